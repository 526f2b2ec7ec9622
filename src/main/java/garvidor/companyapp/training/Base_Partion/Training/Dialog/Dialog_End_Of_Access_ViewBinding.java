/*
 * Connects a dialog's layout views to its fields and sends taps on the close view to the dialog's
 * ivClose method. The constructor looks up every view, and unbind releases them; unbind may run
 * only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_End_Of_Access_ViewBinding implements Unbinder {
  private Dialog_End_Of_Access target;

  private View ivCloseView;

  @UiThread
  public Dialog_End_Of_Access_ViewBinding(Dialog_End_Of_Access target) {
    // Searches from the window's decor view, so the dialog's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_End_Of_Access_ViewBinding(final Dialog_End_Of_Access target, View source) {
    this.target = target;

    View view;
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.tv_Submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_Submit'", TextView.class);
    // The target field takes any View, so no type cast is done here; a missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivClose'");
    target.ivClose = view;
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_End_Of_Access target = this.target;
    // A second call throws here, before it can reach the listener reference that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.tv_Submit = null;
    target.ivClose = null;
    target.vLoading = null;

    // Removing the listener drops the anonymous class that captures the dialog, so the view no
    // longer holds it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
