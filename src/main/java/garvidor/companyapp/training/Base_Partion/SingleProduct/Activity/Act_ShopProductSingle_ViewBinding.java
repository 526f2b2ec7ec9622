/*
 * Binds the views of an Act_ShopProductSingle product page by id into thirty-three of the
 * activity's fields and attaches click listeners that forward to its handler methods; unbind
 * reverses both. Some views, such as ll_fav, llExist and tv_add_bascket, are both stored in a
 * field and given a listener. For these the same View object is also kept in a private field so
 * unbind can detach the listener. Others, such as iv_packet, llFaq and iv_back, are click-only.
 * Lookups run in the constructor in the order written, and the first missing or wrongly typed view
 * throws and stops the binding.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Act_ShopProductSingle_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null to mark the binding as cleared.
   */
  private Act_ShopProductSingle target;

  /**
   * One private View per click listener, twelve in all, held only so unbind can remove each
   * listener.
   */
  private View llFavView;
  private View llCommentView;
  private View llExistView;
  private View llVoteView;
  private View tvAddBascketView;
  private View buttonToggleView;
  private View tvBuyInstallmentView;
  private View ivPacketView;
  private View llFaqView;
  private View tvAllTryconnectionView;
  private View tvRetryView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs, or the first required lookup throws.
   */
  @UiThread
  public Act_ShopProductSingle_ViewBinding(Act_ShopProductSingle target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when its id is absent and fails the cast
   * when the view has another class. The quoted text names the field or method so the error shows
   * which binding failed.
   */
  @UiThread
  public Act_ShopProductSingle_ViewBinding(final Act_ShopProductSingle target, View source) {
    this.target = target;

    View view;
    target.cl_add_basket = Utils.findRequiredViewAsType(source, R.id.cl_add_basket, "field 'cl_add_basket'", ConstraintLayout.class);
    target.rv_attributes = Utils.findRequiredViewAsType(source, R.id.rv_attributes, "field 'rv_attributes'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_fav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tv_fav'", CustomTextView.class);
    target.tv_exist = Utils.findRequiredViewAsType(source, R.id.tv_exist, "field 'tv_exist'", CustomTextView.class);
    // A single lookup serves both the ll_fav field and its listener, so the field, llFavView and
    // the clicked view are one object.
    view = Utils.findRequiredView(source, R.id.ll_fav, "field 'll_fav' and method 'll_fav'");
    target.ll_fav = Utils.castView(view, R.id.ll_fav, "field 'll_fav'", LinearLayout.class);
    llFavView = view;
    // Debouncing ignores a second click that arrives before the listener's posted reset runs, so a
    // double tap calls ll_fav only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'll_comment'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_comment();
      }
    });
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    // The field name differs from the id: mViewPager holds view_pager_slider.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_parent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tv_parent'", CustomTextView.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
    target.tv_title_offer_product = Utils.findRequiredViewAsType(source, R.id.tv_title_offer_product, "field 'tv_title_offer_product'", CustomTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CustomTextView.class);
    target.rv_suggested = Utils.findRequiredViewAsType(source, R.id.rv_suggested, "field 'rv_suggested'", RecyclerView.class);
    // Clicks on llExist call sw_exist, not a method named after the view.
    view = Utils.findRequiredView(source, R.id.llExist, "field 'llExist' and method 'sw_exist'");
    target.llExist = Utils.castView(view, R.id.llExist, "field 'llExist'", LinearLayout.class);
    llExistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sw_exist();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vote, "field 'll_vote' and method 'll_vote'");
    target.ll_vote = Utils.castView(view, R.id.ll_vote, "field 'll_vote'", LinearLayout.class);
    llVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_vote();
      }
    });
    target.loading_exist = Utils.findRequiredViewAsType(source, R.id.loading_exist, "field 'loading_exist'", AVLoadingIndicatorView.class);
    // tvbutton_toggle holds the tv_more_desc text, while button_toggle below holds the
    // llbutton_toggle layout, whose clicks call Expand.
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tv_more_desc, "field 'tvbutton_toggle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bascket, "field 'tv_add_bascket' and method 'tv_add_bascket'");
    target.tv_add_bascket = Utils.castView(view, R.id.tv_add_bascket, "field 'tv_add_bascket'", CustomTextView.class);
    tvAddBascketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_bascket();
      }
    });
    view = Utils.findRequiredView(source, R.id.llbutton_toggle, "field 'button_toggle' and method 'Expand'");
    target.button_toggle = Utils.castView(view, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    buttonToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Expand();
      }
    });
    target.ll_sizeAndColor = Utils.findRequiredViewAsType(source, R.id.ll_sizeAndColor, "field 'll_sizeAndColor'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.loading_addbasket = Utils.findRequiredViewAsType(source, R.id.loading_addbasket, "field 'loading_addbasket'", AVLoadingIndicatorView.class);
    // loadingBuyInstallment and clBuyInstallment are fetched with findRequiredView and no cast, so
    // they only need to exist and can be of any View class.
    target.loadingBuyInstallment = Utils.findRequiredView(source, R.id.loadingBuyInstallment, "field 'loadingBuyInstallment'");
    view = Utils.findRequiredView(source, R.id.tvBuyInstallment, "field 'tvBuyInstallment' and method 'buyInstallment'");
    target.tvBuyInstallment = Utils.castView(view, R.id.tvBuyInstallment, "field 'tvBuyInstallment'", TextView.class);
    tvBuyInstallmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyInstallment();
      }
    });
    target.clBuyInstallment = Utils.findRequiredView(source, R.id.clBuyInstallment, "field 'clBuyInstallment'");
    // iv_packet, llFaq, the two retry views and iv_back are click-only; they reach the activity
    // only through their handler methods.
    view = Utils.findRequiredView(source, R.id.iv_packet, "method 'iv_packet'");
    ivPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_packet();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFaq, "method 'llFaq'");
    llFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llFaq();
      }
    });
    // tvAll_tryconnection and tvRetry both call clicktvAll_tryconnection, and the clicked view is
    // not passed on, so the handler cannot tell which one was tapped.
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
    Act_ShopProductSingle target = this.target;
    // A second call finds target null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is reset to null, including the views that also carry
    // listeners, so the activity keeps no references to the old views.
    target.cl_add_basket = null;
    target.rv_attributes = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.tv_fav = null;
    target.tv_exist = null;
    target.ll_fav = null;
    target.ll_comment = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.indicator = null;
    target.tv_name = null;
    target.tv_parent = null;
    target.rt_desc = null;
    target.loadingIndicator = null;
    target.tv_price = null;
    target.tv_title_offer_product = null;
    target.tvCount = null;
    target.rv_suggested = null;
    target.llExist = null;
    target.ll_vote = null;
    target.loading_exist = null;
    target.tvbutton_toggle = null;
    target.tv_add_bascket = null;
    target.button_toggle = null;
    target.ll_sizeAndColor = null;
    target.ll_desc = null;
    target.loading_addbasket = null;
    target.loadingBuyInstallment = null;
    target.tvBuyInstallment = null;
    target.clBuyInstallment = null;

    // Detaching the listeners breaks the link from each view back to the captured activity, and
    // nulling the holders releases the views from this binding.
    llFavView.setOnClickListener(null);
    llFavView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llExistView.setOnClickListener(null);
    llExistView = null;
    llVoteView.setOnClickListener(null);
    llVoteView = null;
    tvAddBascketView.setOnClickListener(null);
    tvAddBascketView = null;
    buttonToggleView.setOnClickListener(null);
    buttonToggleView = null;
    tvBuyInstallmentView.setOnClickListener(null);
    tvBuyInstallmentView = null;
    ivPacketView.setOnClickListener(null);
    ivPacketView = null;
    llFaqView.setOnClickListener(null);
    llFaqView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
