/*
 * Binds the back view of a Dialog_Map object to its iv_back method and detaches it on unbind. Only
 * one view is looked up and no target fields are set, so unbind only checks the target and removes
 * that single listener.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Map_ViewBinding implements Unbinder {
  private Dialog_Map target;

  private View view67;

  @UiThread
  public Dialog_Map_ViewBinding(Dialog_Map target) {
    // Lookup runs under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Map_ViewBinding(final Dialog_Map target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iv_back takes no argument, so the clicked view is dropped.
        target.iv_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Map target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view67.setOnClickListener(null);
    view67 = null;
  }
}
