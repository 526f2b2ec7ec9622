/*
 * Serves as both the in-app billing setup callback and the inventory query callback for
 * Act_WalletCharge. It forwards each result to a static handler together with the activity and the
 * SKU list captured at construction, so the same list reaches both steps.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import java.util.List;

import util.IabHelper;
import util.IabResult;
import util.Inventory;

public final class WalletChargeInventoryListener implements IabHelper.OnIabSetupFinishedListener, IabHelper.QueryInventoryFinishedListener {
  public final List skus;
  public final Act_WalletCharge activity;

  public WalletChargeInventoryListener(Act_WalletCharge activity, List skus) {
    this.activity = activity;
    this.skus = skus;
  }

  public final void onIabSetupFinished(IabResult result) {
    Act_WalletCharge.mHelper_onIabSetupFinished(this.activity, this.skus, result);
  }

  public final void onQueryInventoryFinished(IabResult result, Inventory _inventory) {
    Act_WalletCharge.mHelper_onQueryInventoryFinished(this.activity, this.skus, result, _inventory);
  }
}
