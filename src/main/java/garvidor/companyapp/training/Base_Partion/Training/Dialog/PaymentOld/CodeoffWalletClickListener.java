/*
 * Routes a click to one of three methods on Dialog_Codeoffe_walletOld, chosen by the integer fixed
 * when the listener is built, so one listener class can serve several buttons of the wallet
 * dialog.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

import android.view.View;

public final class CodeoffWalletClickListener implements View.OnClickListener {
    public final int clickType;
    public final Dialog_Codeoffe_walletOld dialog;

    public CodeoffWalletClickListener(Dialog_Codeoffe_walletOld dialog_Codeoffe_walletOld, int i) {
        this.clickType = i;
        this.dialog = dialog_Codeoffe_walletOld;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        Dialog_Codeoffe_walletOld dialog_Codeoffe_walletOld = this.dialog;
        // Type 0 runs iv_exit and 1 runs tvOkOff; any other value, such as 2, runs tvNext.
        switch (i) {
            case 0:
                dialog_Codeoffe_walletOld.iv_exit(view);
                return;
            case 1:
                dialog_Codeoffe_walletOld.tvOkOff(view);
                return;
            default:
                dialog_Codeoffe_walletOld.tvNext(view);
                return;
        }
    }
}
