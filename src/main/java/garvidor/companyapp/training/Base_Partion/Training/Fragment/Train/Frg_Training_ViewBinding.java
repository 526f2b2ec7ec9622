/*
 * Ties a Frg_Training object to the views under a root view its caller supplies, and later
 * releases them. The constructor fills forty view fields on the target and attaches fifteen
 * debounced click listeners that call target methods; some views get both a field and a listener,
 * others only a listener. Each listener view is also held in a field here, which is the only
 * reference for the listener-only views, so unbind can detach every listener. Unbind clears the
 * target, nulls each target field, removes the listeners, and fails if called again.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Frg_Training_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it makes a second unbind throw.
   */
  private Frg_Training target;

  /**
   * One field for each view that has a click listener. The declaration order differs from the
   * binding order, and unbind follows the binding order, so match these fields by name, not by
   * position.
   */
  private View view67;

  private View view65;

  private View view74;

  private View view73;

  private View view68;

  private View view69;

  private View view70;

  private View view71;

  private View view72;

  private View view66;

  private View view64;

  private View view60;

  private View view62;

  private View view59;

  private View view63;

  /**
   * There is no window-based constructor here; source must be the inflated root, since every
   * required ID is searched beneath it.
   */
  @UiThread
  public Frg_Training_ViewBinding(final Frg_Training target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the ID is missing
    // under source or the view is not of the given class, so a layout change fails here at bind
    // time.
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    // Field and ID names cross over: rv_list_course takes R.id.rvList, while rvList further down
    // takes R.id.rv_list. Both are RecyclerView, so swapping an ID raises no error but changes
    // which list each field holds.
    target.rv_list_course = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rv_list_course'", RecyclerView.class);
    // A view that backs both a field and a handler is found once, cast for the field, and also
    // kept in its listener field.
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_fav' and method 'iv_fav'");
    target.iv_fav = Utils.castView(view, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    view67 = view;
    // Debounced: a second tap before the main thread runs the re-enable posted after the first is
    // dropped. The library shares that flag across its debouncing listeners, so a tap on one view
    // briefly blocks the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reminder, "field 'iv_reminder' and method 'iv_reminder'");
    target.iv_reminder = Utils.castView(view, R.id.iv_reminder, "field 'iv_reminder'", ImageView.class);
    view65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_reminder();
      }
    });
    target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    target.tv_user_access_count = Utils.findRequiredViewAsType(source, R.id.tv_user_access_count, "field 'tv_user_access_count'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // More renamed pairs: tvNotItem reads R.id.tvNoitem, tvbutton_toggle reads R.id.tvexpandview
    // and button_toggle reads R.id.llbutton_toggle.
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tv_payment' and method 'tv_payment'");
    target.tv_payment = Utils.castView(view, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    view73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_payment();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Stored without a cast, so any view class is accepted for view_middle. The same holds for
    // rlUserResult, rlQuizs, rlQuizsAdvice, vFaq, rlMap, rl_payment_instalment and
    // rl_subscription.
    target.view_middle = Utils.findRequiredView(source, R.id.view_middle, "field 'view_middle'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.rlUserResult = Utils.findRequiredView(source, R.id.rlUserResult, "field 'rlUserResult'");
    target.ll_present = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'll_present'", LinearLayout.class);
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rlQuizs = Utils.findRequiredView(source, R.id.rlQuizs, "field 'rlQuizs'");
    target.rlQuizsAdvice = Utils.findRequiredView(source, R.id.rlQuizsAdvice, "field 'rlQuizsAdvice'");
    view = Utils.findRequiredView(source, R.id.llSupport, "field 'llSupport' and method 'llSupport'");
    // The found view goes to the field uncast, so llSupport, like llHomeWork below, may be any
    // view class.
    target.llSupport = view;
    view68 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSupport();
      }
    });
    target.vFaq = Utils.findRequiredView(source, R.id.vFaq, "field 'vFaq'");
    view = Utils.findRequiredView(source, R.id.llHomeWork, "field 'llHomeWork' and method 'llHomeWork'");
    target.llHomeWork = view;
    view69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llHomeWork();
      }
    });
    target.rlMap = Utils.findRequiredView(source, R.id.rlMap, "field 'rlMap'");
    // tvAddress must be the app's RichText class in the layout, not a plain TextView, or the cast
    // check throws.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", RichText.class);
    target.rl_payment_instalment = Utils.findRequiredView(source, R.id.rl_payment_instalment, "field 'rl_payment_instalment'");
    target.tv_installment_message = Utils.findRequiredViewAsType(source, R.id.tv_installment_message, "field 'tv_installment_message'", TextView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.rl_subscription = Utils.findRequiredView(source, R.id.rl_subscription, "field 'rl_subscription'");
    // From here on the views carry only a handler. The target gets no field for them, and the
    // listener field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.tvQuizs, "method 'tvQuizs'");
    view70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvQuizs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuizsAdvice, "method 'tvQuizsAdvice'");
    view71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvQuizsAdvice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFaq, "method 'tvFaq'");
    view72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvFaq is the only handler in this class that receives the clicked view; the rest take no
        // arguments.
        target.tvFaq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_instalment, "method 'tv_payment_instalment'");
    view66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_payment_instalment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscription, "method 'tv_subscription'");
    view64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_subscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The retry view and the try-connection view share one handler, so both taps reach
    // clicktvAll_tryconnection. Each view keeps its own listener field, so both are detached on
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMapFull, "method 'ivMapFull'");
    view59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMapFull();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tv_add'");
    view63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add();
      }
    });
    // tv_userResult is bound last, but its field view74 is declared third, which is why unbind
    // releases it last.
    view = Utils.findRequiredView(source, R.id.tv_userResult, "method 'tv_userResult'");
    view74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_userResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Training target = this.target;
    // The target is read and cleared before any field is touched, so a repeat call throws instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases its hold on the views; target code that reads them
    // after this sees null.
    target.rl_fav = null;
    target.rv_list_course = null;
    target.iv_fav = null;
    target.iv_reminder = null;
    target.pb_fav = null;
    target.tv_price = null;
    target.tv_display_price = null;
    target.rl_payment = null;
    target.rl_add = null;
    target.tv_user_access_count = null;
    target.rlNoWifi = null;
    target.llMain = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.ll_desc = null;
    target.tv_title = null;
    target.tv_payment = null;
    target.rvList = null;
    target.view_middle = null;
    target.webView = null;
    target.llLoading = null;
    target.rlUserResult = null;
    target.ll_present = null;
    target.tv_present = null;
    target.progressbar = null;
    target.rlQuizs = null;
    target.rlQuizsAdvice = null;
    target.llSupport = null;
    target.vFaq = null;
    target.llHomeWork = null;
    target.rlMap = null;
    target.tvAddress = null;
    target.rl_payment_instalment = null;
    target.tv_installment_message = null;
    target.nested = null;
    target.rl_subscription = null;

    // Removing each listener drops the anonymous object that captured the target, so the views no
    // longer reach it; each listener field is nulled right after its detach.
    view67.setOnClickListener(null);
    view67 = null;
    view65.setOnClickListener(null);
    view65 = null;
    view73.setOnClickListener(null);
    view73 = null;
    view68.setOnClickListener(null);
    view68 = null;
    view69.setOnClickListener(null);
    view69 = null;
    view70.setOnClickListener(null);
    view70 = null;
    view71.setOnClickListener(null);
    view71 = null;
    view72.setOnClickListener(null);
    view72 = null;
    view66.setOnClickListener(null);
    view66 = null;
    view64.setOnClickListener(null);
    view64 = null;
    view60.setOnClickListener(null);
    view60 = null;
    view62.setOnClickListener(null);
    view62 = null;
    view59.setOnClickListener(null);
    view59 = null;
    view63.setOnClickListener(null);
    view63 = null;
    view74.setOnClickListener(null);
    view74 = null;
  }
}
