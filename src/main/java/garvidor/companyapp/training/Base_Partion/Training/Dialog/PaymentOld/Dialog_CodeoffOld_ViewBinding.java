/*
 * Connects a Dialog_CodeoffOld object to the views of its layout, and later releases them. The
 * constructor looks up each view by resource ID under a root view and stores it in a target field.
 * It also wires three click handlers to the target's tvNext, tvOkOff and iv_exit methods. The
 * three clickable views are also kept in fields of this class, so unbind can remove their
 * listeners, including iv_exit, which has no field on the target. Binding comes first, and unbind
 * may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Dialog_CodeoffOld_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings are already
   * released.
   */
  private Dialog_CodeoffOld target;

  /**
   * Views that carry a click listener are held here so unbind can detach them; view66 is the only
   * handle on the exit view.
   */
  private View view67;

  private View view65;

  private View view66;

  @UiThread
  public Dialog_CodeoffOld_ViewBinding(Dialog_CodeoffOld target) {
    // The lookup runs under the window's decor view, so the layout must already be set on the
    // window; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_CodeoffOld_ViewBinding(final Dialog_CodeoffOld target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the ID is missing under
    // source or the view is not of the given class, so a layout mismatch shows up at bind time.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // tvNext backs both a field and a click method, so it is found once, cast for the field, and
    // also kept in view67 for the listener.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'tvNext'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view67 = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted after an earlier click, so a double tap reaches tvNext once.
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
    // These three are stored without a cast, so any view class in the layout is accepted for them.
    target.ivTopImage = Utils.findRequiredView(source, R.id.ivTopImage, "field 'ivTopImage'");
    target.rlBoxDiscount = Utils.findRequiredView(source, R.id.rlBoxDiscount, "field 'rlBoxDiscount'");
    target.tv_discount = Utils.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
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
    Dialog_CodeoffOld target = this.target;
    // A second unbind throws here, because the first one cleared the target before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its hold on the views; detaching the listeners below
    // breaks the reverse link, since each anonymous listener captured the target.
    target.root = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.tvPersentOff = null;
    target.tvPriceOff = null;
    target.pb_payment = null;
    target.edtOff = null;
    target.tvOkOff = null;
    target.pb_do = null;
    target.ivTopImage = null;
    target.rlBoxDiscount = null;
    target.tv_discount = null;

    view67.setOnClickListener(null);
    view67 = null;
    view65.setOnClickListener(null);
    view65 = null;
    view66.setOnClickListener(null);
    view66 = null;
  }
}
