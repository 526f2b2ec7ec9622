/*
 * Bridges two callbacks to Act_WalletCharge: product row clicks from a list, through Interface_T,
 * and purchase completion from IabHelper. Each is forwarded to a static handler with the stored
 * activity.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import util.IabHelper;
import util.IabResult;
import util.Purchase;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_Pay_Cafebazaar;

import webinar.model.Interface_T;

public final class WalletChargePurchaseListener implements Interface_T, IabHelper.OnIabPurchaseFinishedListener {
  public final Act_WalletCharge activity;

  public WalletChargePurchaseListener(Act_WalletCharge activity) {
    this.activity = activity;
  }

  public final void onClick(int pos, Object item) {
    // The item must be an Obj_Pay_Cafebazaar; any other type fails the cast with a
    // ClassCastException.
    Act_WalletCharge.onProductClick(this.activity, pos, (Obj_Pay_Cafebazaar)item);
  }

  public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
    Act_WalletCharge.mHelper_onIabPurchaseFinished(this.activity, result, purchase);
  }
}
