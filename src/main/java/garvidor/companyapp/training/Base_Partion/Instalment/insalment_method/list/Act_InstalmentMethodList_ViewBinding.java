/*
 * Binds the Act_InstalmentMethodList layout by writing required views, found by id under a root
 * view, into the activity's fields. Three views get debounced click listeners that call back into
 * the activity. Those three views are kept in private fields so unbind, which may be called only
 * once, can clear their listeners after nulling the activity's fields.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_InstalmentMethodList_ViewBinding implements Unbinder {
  private Act_InstalmentMethodList target;

  private View ivBackView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  @UiThread
  public Act_InstalmentMethodList_ViewBinding(Act_InstalmentMethodList target) {
    // Relies on the activity's content already being inflated, since the decor view is the lookup
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_InstalmentMethodList_ViewBinding(final Act_InstalmentMethodList target, View source) {
    this.target = target;

    View view;
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // A missing id or a view of another class makes this throw IllegalStateException, whose
    // message includes the quoted field description.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    // Fetched as a plain View with no class check, unlike the typed lookups above.
    target.pv_loadingbt = Utils.findRequiredView(source, R.id.pv_loadingbt, "field 'pv_loadingbt'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_back();
      }
    });
    // This view and tvRetry both invoke the same no-argument handler, so the activity cannot tell
    // which one was clicked.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_InstalmentMethodList target = this.target;
    // A null target means unbind already ran, and calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rvList = null;
    target.tv_title = null;
    target.rlMain = null;
    target.tvNoitem = null;
    target.pv_loadingbt = null;

    // Clearing each listener stops the view from keeping the captured activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
