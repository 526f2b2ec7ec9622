/*
 * Binds the views of an Act_HomeWork_Single screen into that activity's fields and connects four
 * clickable views to its handler methods, following ButterKnife's Unbinder contract. The
 * constructor finds each required view by id under a root view and assigns it to the target's
 * field. It then attaches debounced click listeners whose callbacks forward to the target. The
 * four clickable views are kept in private fields so unbind can later detach their listeners.
 * unbind may run only once, and afterwards every bound field on the target is null.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Single;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Act_HomeWork_Single_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the binding as already released.
   */
  private Act_HomeWork_Single target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvAllTryconnectionView;

  private View tvRetryView;

  private View tvSendQuestionView;

  private View ivBackView;

  @UiThread
  public Act_HomeWork_Single_ViewBinding(Act_HomeWork_Single target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_HomeWork_Single_ViewBinding(final Act_HomeWork_Single target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class, and the quoted text names the field in that message. tvTitle comes from the
    // id tv_title, while tvTitleHomeWork below comes from the separate id tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", CustomTextView.class);
    target.pvLoadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pvLoadingbt'", ProgressView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cvItem, "field 'cvItem'", CardView.class);
    target.tvTitleHomeWork = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitleHomeWork'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tvStatusTime, "field 'tvStatusTime'", TextView.class);
    target.tvCounterRoz = Utils.findRequiredViewAsType(source, R.id.tvCounterRoz, "field 'tvCounterRoz'", TextView.class);
    target.tvCounterHours = Utils.findRequiredViewAsType(source, R.id.tvCounterHours, "field 'tvCounterHours'", TextView.class);
    target.tvCounterMin = Utils.findRequiredViewAsType(source, R.id.tvCounterMin, "field 'tvCounterMin'", TextView.class);
    target.tvCounterSec = Utils.findRequiredViewAsType(source, R.id.tvCounterSec, "field 'tvCounterSec'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichText.class);
    // Looked up without a type check, so any view class is accepted for this id.
    target.llCountDowner = Utils.findRequiredView(source, R.id.llCountDowner, "field 'llCountDowner'");
    target.tvTypeFile = Utils.findRequiredViewAsType(source, R.id.tvTypeFile, "field 'tvTypeFile'", TextView.class);
    target.tvTimeFile = Utils.findRequiredViewAsType(source, R.id.tvTimeFile, "field 'tvTimeFile'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tvPlay, "field 'tvPlay'", TextView.class);
    target.clBottomView = Utils.findRequiredViewAsType(source, R.id.clBottomView, "field 'clBottomView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity. Each
    // callback captures the final target parameter, not the field that unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    // The retry view and the try-connection view call the same no-argument handler, so the handler
    // cannot tell them apart.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSendQuestion, "method 'tv_add_conversation'");
    tvSendQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_add_conversation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_HomeWork_Single target = this.target;
    // A second call fails here instead of dereferencing the listener views, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the view tree, so the target must
    // not touch these views after unbind.
    target.tvTitle = null;
    target.rvList = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tvNoitem = null;
    target.pvLoadingbt = null;
    target.clMain = null;
    target.cvItem = null;
    target.tvTitleHomeWork = null;
    target.tvStatus = null;
    target.tvStatusTime = null;
    target.tvCounterRoz = null;
    target.tvCounterHours = null;
    target.tvCounterMin = null;
    target.tvCounterSec = null;
    target.tvContent = null;
    target.llCountDowner = null;
    target.tvTypeFile = null;
    target.tvTimeFile = null;
    target.ivIcon = null;
    target.tvPlay = null;
    target.clBottomView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which itself
    // holds the activity.
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvSendQuestionView.setOnClickListener(null);
    tvSendQuestionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
