/*
 * Binds a payment fragment's price, discount, wallet balance and shop views into its fields. Taps
 * on three views go to the fragment's tvNext, tvOkOff and tvRetryWallet methods, and each receives
 * the tapped view. Only the two-argument constructor exists, so the caller supplies the inflated
 * root view to search. unbind must be called once, after which all of the fragment's view fields
 * are null.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Fragment_Cash_Payment_ViewBinding implements Unbinder {
  private Fragment_Cash_Payment target;

  private View tvNextView;

  private View tvOkOffView;

  private View tvRetryWalletView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws during
   * construction, naming the field from the description string.
   */
  @UiThread
  public Fragment_Cash_Payment_ViewBinding(final Fragment_Cash_Payment target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'tvNext'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNext(p0);
      }
    });
    target.tvPersentOff = Utils.findRequiredViewAsType(source, R.id.tvPersentOff, "field 'tvPersentOff'", TextView.class);
    target.tvPriceOff = Utils.findRequiredViewAsType(source, R.id.tvPriceOff, "field 'tvPriceOff'", TextView.class);
    target.pb_payment = Utils.findRequiredViewAsType(source, R.id.pb_payment, "field 'pb_payment'", AVLoadingIndicatorView.class);
    target.edtOff = Utils.findRequiredViewAsType(source, R.id.edtOff, "field 'edtOff'", EditText.class);
    // Switch is the framework switch widget, so a layout using a different switch class fails the
    // cast here.
    target.scUseWallet = Utils.findRequiredViewAsType(source, R.id.scUseWallet, "field 'scUseWallet'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tvOkOff, "field 'tvOkOff' and method 'tvOkOff'");
    target.tvOkOff = Utils.castView(view, R.id.tvOkOff, "field 'tvOkOff'", TextView.class);
    tvOkOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOkOff(p0);
      }
    });
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tvWallet, "field 'tvWallet'", TextView.class);
    // Unlike pb_do in the wallet dialog, this field is bound as a plain View with no type check.
    target.pb_do = Utils.findRequiredView(source, R.id.pb_do, "field 'pb_do'");
    target.loadingWallet = Utils.findRequiredView(source, R.id.loadingWallet, "field 'loadingWallet'");
    // tvRetryWallet is held as a plain View on the fragment and is also kept here so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tvRetryWallet, "field 'tvRetryWallet' and method 'tvRetryWallet'");
    target.tvRetryWallet = view;
    tvRetryWalletView = view;
    // Debouncing stops back-to-back taps from calling tvRetryWallet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRetryWallet(p0);
      }
    });
    target.llShop = Utils.findRequiredView(source, R.id.llShop, "field 'llShop'");
    target.llShop2 = Utils.findRequiredView(source, R.id.llShop2, "field 'llShop2'");
    target.llWalletSwitch = Utils.findRequiredView(source, R.id.llWalletSwitch, "field 'llWalletSwitch'");
    target.vWalletSwitch = Utils.findRequiredView(source, R.id.vWalletSwitch, "field 'vWalletSwitch'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Cash_Payment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the guard above.
    this.target = null;

    target.tvPrice = null;
    target.tvNext = null;
    target.tvPersentOff = null;
    target.tvPriceOff = null;
    target.pb_payment = null;
    target.edtOff = null;
    target.scUseWallet = null;
    target.tvOkOff = null;
    target.tvWallet = null;
    target.pb_do = null;
    target.loadingWallet = null;
    target.tvRetryWallet = null;
    target.llShop = null;
    target.llShop2 = null;
    target.llWalletSwitch = null;
    target.vWalletSwitch = null;

    // All three listeners are cleared because each one captures the fragment, and leaving any of
    // them would keep the fragment reachable from its view.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvOkOffView.setOnClickListener(null);
    tvOkOffView = null;
    tvRetryWalletView.setOnClickListener(null);
    tvRetryWalletView = null;
  }
}
