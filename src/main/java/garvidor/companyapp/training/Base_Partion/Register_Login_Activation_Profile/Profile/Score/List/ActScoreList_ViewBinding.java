/*
 * Binds the score list activity's loading, no-connection, retry, two lists, empty-text, title and
 * score views onto fields of the target, and wires the back, try-connection, retry and
 * score-to-wallet views to handlers. Views that only receive clicks are not stored on the target.
 * Their references live in this binding until unbind removes their listeners. Binding must happen
 * once the layout is in place, and unbind is valid just once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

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

public class ActScoreList_ViewBinding implements Unbinder {
  private ActScoreList target;

  private View view6;

  private View view2;

  private View view4;

  private View view5;

  @UiThread
  public ActScoreList_ViewBinding(ActScoreList target) {
    // The decor view covers the whole window, so ids from the activity's content view are found
    // through it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActScoreList_ViewBinding(final ActScoreList target, View source) {
    this.target = target;

    View view;
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rvListHelper = Utils.findRequiredViewAsType(source, R.id.rvListHelper, "field 'rvListHelper'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view6 = view;
    // Debouncing ignores repeat taps until the listener re-enables on the main thread, so one
    // quick double tap on back leads to a single iv_back call.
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
    // Shares clicktvAll_tryconnection with the try-connection button, so either button triggers
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // Click-only binding: the card is not assigned to any target field and is only given the
    // cvChangeScoreToWallet handler.
    view = Utils.findRequiredView(source, R.id.cvChangeScoreToWallet, "method 'cvChangeScoreToWallet'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvChangeScoreToWallet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActScoreList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes repeated unbind calls throw rather than clear the
    // fields twice.
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rvListHelper = null;
    target.rvList = null;
    target.tvNoitem = null;
    target.tv_title = null;
    target.tvScore = null;

    // Listeners are removed before the holder fields are cleared, since the holders are the
    // binding's only handles to these views.
    view6.setOnClickListener(null);
    view6 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
