/*
 * Wires the vote dialog's views into fields of a Dialog_vote_product and routes taps on the submit
 * text and the back image to its methods, and unbind reverses this. The constructor runs on the UI
 * thread after the dialog's content is set, because every lookup is required and fails otherwise.
 * unbind may then be called once.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Dialog_vote_product_ViewBinding implements Unbinder {
  private Dialog_vote_product target;

  private View tvSubmitView;
  private View ivBackView;

  @UiThread
  public Dialog_vote_product_ViewBinding(Dialog_vote_product target) {
    // Searches the dialog window's decor view, so the dialog must already have its content view or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_vote_product_ViewBinding(final Dialog_vote_product target, View source) {
    this.target = target;

    View view;
    // tvSubmit is both stored as a field and given a click listener, so the view is looked up once
    // and then cast. A missing id or a wrong type throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // Kept here so unbind can detach the listener after the target's field has been cleared.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit();
      }
    });
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back receives the tapped view, unlike tvSubmit, which takes no argument.
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_vote_product target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.rateBar = null;
    target.AVLoading = null;
    target.edtContent = null;

    // Removing the listeners drops their reference to the dialog through the captured target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
