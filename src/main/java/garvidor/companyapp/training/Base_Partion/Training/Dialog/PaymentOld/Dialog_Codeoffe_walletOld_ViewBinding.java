/*
 * Binds a Dialog_Codeoffe_walletOld object to its layout's views, then releases them on unbind.
 * The constructor resolves each view by resource ID under a root view, writes it into the target's
 * fields, and attaches debounced click listeners that call the target's tvNext, tvOkOff and
 * iv_exit. It differs from the other payment binding in two ways: it also binds llMain, and it
 * leaves root uncast. The three listener views are also held here, so unbind can detach them after
 * nulling the target's fields. Unbind fails when repeated.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Dialog_Codeoffe_walletOld_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is what makes a repeat unbind throw.
   */
  private Dialog_Codeoffe_walletOld target;

  /**
   * These fields exist only so unbind can reach each clickable view; nothing else reads them.
   */
  private View view67;

  private View view65;

  private View view66;

  @UiThread
  public Dialog_Codeoffe_walletOld_ViewBinding(Dialog_Codeoffe_walletOld target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Codeoffe_walletOld_ViewBinding(final Dialog_Codeoffe_walletOld target, View source) {
    this.target = target;

    View view;
    // root is taken as a plain View with no type check, unlike the fields below, which are cast to
    // a named class.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The same found view serves the tvNext field and the tvNext handler; it is cast once and also
    // remembered in view67.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'tvNext'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view67 = view;
    // Debounced, so a second tap before the main thread's posted re-enable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNext(p0);
      }
    });
    target.tvPersentOff = Utils.findRequiredViewAsType(source, R.id.tvPersentOff, "field 'tvPersentOff'", TextView.class);
    target.tvPriceOff = Utils.findRequiredViewAsType(source, R.id.tvPriceOff, "field 'tvPriceOff'", TextView.class);
    // llMain must be a LinearLayout in the layout, or the cast check throws IllegalStateException
    // naming the field.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.pb_payment = Utils.findRequiredViewAsType(source, R.id.pb_payment, "field 'pb_payment'", AVLoadingIndicatorView.class);
    target.edtOff = Utils.findRequiredViewAsType(source, R.id.edtOff, "field 'edtOff'", EditText.class);
    // The same one-lookup pattern applies to tvOkOff, whose listener view is kept in view65.
    view = Utils.findRequiredView(source, R.id.tvOkOff, "field 'tvOkOff' and method 'tvOkOff'");
    target.tvOkOff = Utils.castView(view, R.id.tvOkOff, "field 'tvOkOff'", TextView.class);
    view65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOkOff(p0);
      }
    });
    target.pb_do = Utils.findRequiredViewAsType(source, R.id.pb_do, "field 'pb_do'", AVLoadingIndicatorView.class);
    // These three are bound as plain views, with no class check.
    target.ivTopImage = Utils.findRequiredView(source, R.id.ivTopImage, "field 'ivTopImage'");
    target.rlBoxDiscount = Utils.findRequiredView(source, R.id.rlBoxDiscount, "field 'rlBoxDiscount'");
    target.tv_discount = Utils.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    // iv_exit has a handler but no field on the target, so view66 is the only reference unbind can
    // use to detach it.
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'iv_exit'");
    view66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_exit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Codeoffe_walletOld target = this.target;
    // The target is read and cleared before any other step, so a repeat call throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any code on the target that reads these fields after unbind sees null.
    target.root = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.tvPersentOff = null;
    target.tvPriceOff = null;
    target.llMain = null;
    target.pb_payment = null;
    target.edtOff = null;
    target.tvOkOff = null;
    target.pb_do = null;
    target.ivTopImage = null;
    target.rlBoxDiscount = null;
    target.tv_discount = null;

    // Removing each listener drops the anonymous object that captured the target, so the views no
    // longer hold it.
    view67.setOnClickListener(null);
    view67 = null;
    view65.setOnClickListener(null);
    view65 = null;
    view66.setOnClickListener(null);
    view66 = null;
  }
}
