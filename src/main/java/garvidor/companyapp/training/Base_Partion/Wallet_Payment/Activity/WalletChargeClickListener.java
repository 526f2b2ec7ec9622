/*
 * Routes view clicks on the wallet charge screen to static handlers of Act_WalletCharge. It picks
 * the handler by an integer action code fixed at construction, and passes the activity and the
 * clicked view straight through.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.view.View;

public final class WalletChargeClickListener implements View.OnClickListener {
  public final Act_WalletCharge activity;
  public final int action;

  public WalletChargeClickListener(Act_WalletCharge activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  public final void onClick(View view) {
    switch(this.action) {
      case 0:
          Act_WalletCharge.tvSubmit(activity, view);
          break;
      case 1:
          Act_WalletCharge.onClickAction(activity, view);
          break;
      case 2:
          Act_WalletCharge.RetryWalletProduct(activity, view);
          break;
      case 3:
          Act_WalletCharge.tryConnection(activity, view);
          break;
      // Any code other than 0 to 3, including a negative one, lands here.
      default:
          Act_WalletCharge.tryConnectionRetry(activity, view);
          break;
    }
  }
}
