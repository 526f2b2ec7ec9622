/*
 * Connects the homework activity's layout to its fields and click handlers. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument one does the lookups
 * and attaches listeners to three views. Those three views are kept so that unbind can detach them
 * after nulling every bound field. unbind is allowed once per binding.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_HomeWork_ViewBinding implements Unbinder {
  private Act_HomeWork target;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  private View ivBackView;

  @UiThread
  public Act_HomeWork_ViewBinding(Act_HomeWork target) {
    // The decor view holds the inflated content only after the activity has set it. Constructed
    // any earlier, the required lookups below would throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_HomeWork_ViewBinding(final Act_HomeWork target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view is not of the requested class. The
    // quoted label only names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", CustomTextView.class);
    target.pvLoadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pvLoadingbt'", ProgressView.class);
    // rlMain is fetched without a type check, so any view class under that id is accepted.
    target.rlMain = Utils.findRequiredView(source, R.id.rlMain, "field 'rlMain'");
    View view;
    // Both the connection prompt and the retry text call the no-argument clicktvAll_tryconnection,
    // so the handler cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The back control gets its own debounced listener, which is stored in ivBackView so that
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_HomeWork target = this.target;
    // Clearing this.target right away makes a second unbind throw here, rather than on ivBackView
    // and the other views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tvNoitem = null;
    target.pvLoadingbt = null;
    target.rlMain = null;

    // Each listener is an anonymous class capturing the activity, so it is detached before the
    // view reference is dropped.
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
