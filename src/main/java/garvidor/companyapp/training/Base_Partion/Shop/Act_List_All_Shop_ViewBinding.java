/*
 * Looks up the views of an Act_List_All_Shop screen by id, stores fourteen of them in the
 * activity's fields and attaches click listeners to five more. The constructor does all the
 * binding in one pass, and unbind reverses it. unbind clears every field and listener the
 * constructor set, and it can run only once. Four of the five click targets, spread over the
 * default and the "_main" error areas, call the same tvAll_tryconnection method, while iv_back
 * calls Back.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_List_All_Shop_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled here; unbind sets it to null, and that null marks the
   * binding as already cleared.
   */
  private Act_List_All_Shop target;

  /**
   * Click-only views have no field on the activity, so they are kept here for unbind to detach
   * their listeners; there is one field per listener, five in all.
   */
  private View ivBackView;
  private View tvAllTryconnectionView;
  private View tvRetryView;
  private View tvAllTryconnectionMainView;
  private View tvRetryMainView;

  /**
   * Binds against the window's decor view, so each id is searched in the whole window content; the
   * content view must already be set, or a required view is missing and the lookup throws.
   */
  @UiThread
  public Act_List_All_Shop_ViewBinding(Act_List_All_Shop target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws IllegalStateException whose message quotes the
   * field or method text given, and a view of another class fails the cast, so the layout must
   * hold all these ids with these types.
   */
  @UiThread
  public Act_List_All_Shop_ViewBinding(final Act_List_All_Shop target, View source) {
    this.target = target;

    // Reused holder for each click-only view between its lookup and its listener setup.
    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWif_main = Utils.findRequiredViewAsType(source, R.id.rlNoWif_main, "field 'rlNoWif_main'", RelativeLayout.class);
    target.rlLoading_main = Utils.findRequiredViewAsType(source, R.id.rlLoading_main, "field 'rlLoading_main'", RelativeLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlRetry_main = Utils.findRequiredViewAsType(source, R.id.rlRetry_main, "field 'rlRetry_main'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerCategories = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'recyclerCategories'", RecyclerView.class);
    target.tvNoitemCategories = Utils.findRequiredViewAsType(source, R.id.tvNoitemCategories, "field 'tvNoitemCategories'", TextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_Train_Product, "field 'recyclerProduct'", RecyclerView.class);
    target.tvNoitemTrains = Utils.findRequiredViewAsType(source, R.id.tvNoitemTrains, "field 'tvNoitemTrains'", TextView.class);
    target.tv_subCategory = Utils.findRequiredViewAsType(source, R.id.tv_subCategory, "field 'tv_subCategory'", TextView.class);
    target.tvTitleCategory = Utils.findRequiredViewAsType(source, R.id.tvTitleCategory, "field 'tvTitleCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its posted reset runs,
    // so a fast double tap calls Back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // The retry and try-connection views in both error areas call the same handler, and the
    // clicked view p0 is not passed on, so the handler cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection_main, "method 'tvAll_tryconnection'");
    tvAllTryconnectionMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry_main, "method 'tvAll_tryconnection'");
    tvRetryMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_All_Shop target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any further unbind call fails the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the old views; code that reads
    // them after unbind gets null.
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlNoWif_main = null;
    target.rlLoading_main = null;
    target.ll_main = null;
    target.rlRetry = null;
    target.rlRetry_main = null;
    target.tv_title = null;
    target.recyclerCategories = null;
    target.tvNoitemCategories = null;
    target.recyclerProduct = null;
    target.tvNoitemTrains = null;
    target.tv_subCategory = null;
    target.tvTitleCategory = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener, which captures target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvAllTryconnectionMainView.setOnClickListener(null);
    tvAllTryconnectionMainView = null;
    tvRetryMainView.setOnClickListener(null);
    tvRetryMainView = null;
  }
}
