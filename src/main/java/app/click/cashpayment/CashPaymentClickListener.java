/*
 * Routes a click to one of three handlers on the cash-payment fragment, chosen by an integer fixed
 * at construction, so one listener class can serve several views.
 */
package app.click.cashpayment;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Fragment.Fragment_Cash_Payment;

public final class CashPaymentClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment_Cash_Payment fragment;
    public CashPaymentClickListener(Fragment_Cash_Payment fragment, int type) { this.type = type; this.fragment = fragment; }
    @Override
    public final void onClick(View v) {
        // Type 0 calls tvOkOff and 1 calls tvRetryWallet; every other value, including negatives,
        // falls through to tvNext.
        switch (type) {
            case 0:
                fragment.tvOkOff(v);
                break;
            case 1:
                fragment.tvRetryWallet(v);
                break;
            default:
                fragment.tvNext(v);
        }
    }
}
