/*
 * Forwards a view click to one of two handler methods on a Dialog_Codeoffe_wallet, chosen by an
 * integer fixed when the listener is built.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.view.View;

public final class CodeOffeWalletClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog_Codeoffe_wallet dialog;

    public CodeOffeWalletClickListener(Dialog_Codeoffe_wallet dialog_Codeoffe_wallet, int i) {
        this.action = i;
        this.dialog = dialog_Codeoffe_wallet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog_Codeoffe_wallet dialog_Codeoffe_wallet = this.dialog;
        // Only action 0 calls tvOkOff; every other value, negatives included, falls through to
        // tvNext.
        switch (i) {
            case 0:
                dialog_Codeoffe_wallet.tvOkOff(view);
                return;
            default:
                dialog_Codeoffe_wallet.tvNext(view);
                return;
        }
    }
}
