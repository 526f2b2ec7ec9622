/*
 * Binds the score conversion and history activity's loading, no-connection, retry, two lists,
 * empty-text, title, score and submit views onto fields of the target, and wires four clickable
 * views to its submit, back and reconnect handlers. Each clickable view is held in its own field
 * here, so unbind can detach its listener after nulling the target's fields. The one-argument
 * constructor binds from the window's decor view, so the content view must already be set. A
 * missing or wrongly typed view makes construction throw.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class ActScoreConvertAndHistory_ViewBinding implements Unbinder {
  private ActScoreConvertAndHistory target;

  /**
   * Listener holders. Each of the four is set once in the constructor and cleared in unbind.
   */
  private View view6;

  private View view7;

  private View view2;

  private View view4;

  @UiThread
  public ActScoreConvertAndHistory_ViewBinding(ActScoreConvertAndHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActScoreConvertAndHistory_ViewBinding(final ActScoreConvertAndHistory target, View source) {
    this.target = target;

    View view;
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rvListConvert = Utils.findRequiredViewAsType(source, R.id.rvListConvert, "field 'rvListConvert'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up once and used twice: it is cast into the tvSubmit field and given the submit click
    // handler, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    // castView checks the type after the lookup and throws if the view with this id is not a
    // TextView.
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit();
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    // Only the base View type is required here.
    target.AVLoading = Utils.findRequiredView(source, R.id.AVLoading, "field 'AVLoading'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The retry button and the try-connection button call the same handler, which takes no
    // argument, so the target cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActScoreConvertAndHistory target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rvList = null;
    target.rvListConvert = null;
    target.tvNoitem = null;
    target.tv_title = null;
    target.tvSubmit = null;
    target.tvScore = null;
    target.AVLoading = null;

    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
