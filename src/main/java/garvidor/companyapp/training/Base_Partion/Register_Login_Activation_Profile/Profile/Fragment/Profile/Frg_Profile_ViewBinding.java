/*
 * Binds the profile fragment's form and status views to fields on the fragment and routes taps on
 * nineteen views to its handler methods. The constructor takes a root view and looks up each id
 * under it with required lookups. It writes typed views into the fragment's fields and attaches a
 * click listener to each tappable view, keeping that view in a private field. unbind reverses both
 * steps and throws if the binding was already cleared. Four handlers are shared by two views each:
 * photo_profile, uploadNationalCard, tvAll_tryconnection and onClickNumberPay.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import CustomView.CircleProgressBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Frg_Profile_ViewBinding implements Unbinder {
  private Frg_Profile target;

  /**
   * One private View per tappable view, kept so unbind can remove its listener; each listener
   * captures the fragment, so one left attached keeps the fragment reachable from that view.
   */
  private View tvReagentCodeView;

  private View ivUserView;

  private View ivDeletePicView;

  private View ivInsertPicView;

  private View tvGenderView;

  private View tvBirthdayView;

  private View tvSubmitView;

  private View ivNationalCardView;

  private View llEmptyNationalCodeView;

  private View tvAllTryConnectionView;

  private View tvRetryView;

  private View tvQuizPassedView;

  private View ivDeleteNationalCardView;

  private View ivCancelUploadView;

  private View ivShareView;

  private View tvScoreHistoryView;

  private View tvScoreConvertView;

  private View ivCopyView;

  private View tvEditView;

  /**
   * There is no single-argument form here, unlike the activity binding: the caller must pass the
   * inflated root that holds every id below, or the first missing id throws.
   */
  @UiThread
  public Frg_Profile_ViewBinding(final Frg_Profile target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // The field cl_main is filled from the rl_main id as a LinearLayout; if the layout changes
    // that id's view type, this cast throws at bind time.
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'cl_main'", LinearLayout.class);
    // Views that are both fields and click targets are found once as a plain View. castView then
    // checks the type for the field, while the untyped view keeps the listener.
    view = Utils.findRequiredView(source, R.id.tv_reagent_code, "field 'tv_reagent_code' and method 'onClickNumberPay'");
    target.tv_reagent_code = Utils.castView(view, R.id.tv_reagent_code, "field 'tv_reagent_code'", TextView.class);
    tvReagentCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClickNumberPay takes no argument, so it cannot tell this tap from the iv_copy tap
        // bound further down.
        target.onClickNumberPay();
      }
    });
    // The field name ivProfile differs from its iv_user id; the quoted description uses the field
    // name, so errors point at the fragment member.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivProfile' and method 'photo_profile'");
    target.ivProfile = Utils.castView(view, R.id.iv_user, "field 'ivProfile'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so photo_profile can tell this tap from the iv_insert_pic tap,
        // which calls the same method.
        target.photo_profile(clicked);
      }
    });
    // cp_progress, like the other display-only views, is a typed field with no listener and so no
    // private view field.
    target.cp_progress = Utils.findRequiredViewAsType(source, R.id.cp_progress, "field 'cp_progress'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_pic, "field 'iv_delete_pic' and method 'iv_delete_pic'");
    target.iv_delete_pic = Utils.castView(view, R.id.iv_delete_pic, "field 'iv_delete_pic'", ImageView.class);
    ivDeletePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // iv_delete_pic calls its handler with no argument, unlike the two photo_profile taps.
        target.iv_delete_pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insert_pic, "field 'iv_insert_pic' and method 'photo_profile'");
    target.iv_insert_pic = Utils.castView(view, R.id.iv_insert_pic, "field 'iv_insert_pic'", ImageView.class);
    ivInsertPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.photo_profile(clicked);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'tv_gender'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_gender(clicked);
      }
    });
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    // The edit fields are only looked up and stored; this class never reads or writes their text.
    target.edtReagentCodeFriend = Utils.findRequiredViewAsType(source, R.id.edtReagentCodeFriend, "field 'edtReagentCodeFriend'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.edtCard = Utils.findRequiredViewAsType(source, R.id.edtCard, "field 'edtCard'", EditText.class);
    target.edtShaba = Utils.findRequiredViewAsType(source, R.id.edtShaba, "field 'edtShaba'", EditText.class);
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    target.edtPersonalId = Utils.findRequiredViewAsType(source, R.id.edtPersonalId, "field 'edtPersonalId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'tvBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvBirthday(clicked);
      }
    });
    // The spinner fields are named for state and city but are looked up from the sp_state and
    // sp_city ids, so a renamed id must be changed here too.
    target.state_selector = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'state_selector'", Spinner.class);
    target.city_selector = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'city_selector'", Spinner.class);
    target.pb_city = Utils.findRequiredViewAsType(source, R.id.pb_city, "field 'pb_city'", AVLoadingIndicatorView.class);
    // pb_provices is the loading indicator found under the pb_provinces_supply_tools_seller id.
    target.pb_provices = Utils.findRequiredViewAsType(source, R.id.pb_provinces_supply_tools_seller, "field 'pb_provices'", AVLoadingIndicatorView.class);
    target.tv_retryState = Utils.findRequiredViewAsType(source, R.id.tv_retryState, "field 'tv_retryState'", TextView.class);
    target.tv_retryCity = Utils.findRequiredViewAsType(source, R.id.tv_retryCity, "field 'tv_retryCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    // There is no castView step here: the found View is assigned directly, so the layout may use
    // any view class for tvSubmit.
    target.tvSubmit = view;
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvSubmit();
      }
    });
    // These three lookups are required but untyped, so only their presence in the layout is
    // checked.
    target.avLoading = Utils.findRequiredView(source, R.id.AVLoading, "field 'avLoading'");
    target.rlRoot = Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
    target.llFillNationalCard = Utils.findRequiredView(source, R.id.llFillNationalCard, "field 'llFillNationalCard'");
    // ivNationalCard and llEmptyNationalCode both call uploadNationalCard with the clicked view,
    // so the image and the empty placeholder reach the same handler.
    view = Utils.findRequiredView(source, R.id.ivNationalCard, "field 'ivNationalCard' and method 'uploadNationalCard'");
    target.ivNationalCard = Utils.castView(view, R.id.ivNationalCard, "field 'ivNationalCard'", ImageView.class);
    ivNationalCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadNationalCard(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEmptyNationalCode, "field 'llEmptyNationalCode' and method 'uploadNationalCard'");
    target.llEmptyNationalCode = view;
    llEmptyNationalCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadNationalCard(clicked);
      }
    });
    target.tvPercentNationalCard = Utils.findRequiredViewAsType(source, R.id.tvPercentNationalCard, "field 'tvPercentNationalCard'", TextView.class);
    target.progressNationalCard = Utils.findRequiredViewAsType(source, R.id.progressNationalCard, "field 'progressNationalCard'", CircleProgressBar.class);
    target.tvScoreData = Utils.findRequiredViewAsType(source, R.id.tvScoreData, "field 'tvScoreData'", TextView.class);
    // From here on, views are bound for clicks only. The fragment holds no field for them, and a
    // missing id is reported by the quoted method name.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvAll_tryconnection(clicked);
      }
    });
    // tvRetry shares tvAll_tryconnection with the view above; the clicked argument is the only way
    // the handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvAll_tryconnection(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuizPassed, "method 'tvQuizPassed'");
    tvQuizPassedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Called without the view, as are ivDeleteNationalCard and tv_edit below.
        target.tvQuizPassed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteNationalCard, "method 'ivDeleteNationalCard'");
    ivDeleteNationalCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivDeleteNationalCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    ivCancelUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClickIvCancel_upload receives the tapped view; its quoted method name is what a
        // missing ivCancel_upload id reports.
        target.onClickIvCancel_upload(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'iv_share'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_share(clicked);
      }
    });
    // The tvScoreHistory id is routed to a handler named tvScore, not to one matching its id.
    view = Utils.findRequiredView(source, R.id.tvScoreHistory, "method 'tvScore'");
    tvScoreHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvScore(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScoreConvert, "method 'tvScoreConvert'");
    tvScoreConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvScoreConvert(clicked);
      }
    });
    // iv_copy reuses onClickNumberPay, the same no-argument handler as the tv_reagent_code tap, so
    // the two taps cannot be told apart.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClickNumberPay'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNumberPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'tv_edit'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Profile target = this.target;
    // target acts as the bound flag: it is read, checked and nulled first, so a second unbind
    // throws before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound; the order carries no meaning, since none of
    // them is read here.
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.cl_main = null;
    target.tv_reagent_code = null;
    target.ivProfile = null;
    target.cp_progress = null;
    target.iv_delete_pic = null;
    target.iv_insert_pic = null;
    target.edtName = null;
    target.tv_gender = null;
    target.edtFamily = null;
    target.edtReagentCodeFriend = null;
    target.tv_phone = null;
    target.edtPostalCode = null;
    target.edtAddress = null;
    target.rlBgUpload = null;
    target.rl_upload = null;
    target.pv_uploadImage = null;
    target.tv_progress_percentage = null;
    target.edtCard = null;
    target.edtShaba = null;
    target.edtNationalCode = null;
    target.edtPersonalId = null;
    target.tvBirthday = null;
    target.state_selector = null;
    target.city_selector = null;
    target.pb_city = null;
    target.pb_provices = null;
    target.tv_retryState = null;
    target.tv_retryCity = null;
    target.tvSubmit = null;
    target.avLoading = null;
    target.rlRoot = null;
    target.llFillNationalCard = null;
    target.ivNationalCard = null;
    target.llEmptyNationalCode = null;
    target.tvPercentNationalCard = null;
    target.progressNationalCard = null;
    target.tvScoreData = null;

    // Removing each listener drops an anonymous class that captured the fragment. Nulling the view
    // field afterwards leaves this binding holding no views either.
    tvReagentCodeView.setOnClickListener(null);
    tvReagentCodeView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ivDeletePicView.setOnClickListener(null);
    ivDeletePicView = null;
    ivInsertPicView.setOnClickListener(null);
    ivInsertPicView = null;
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    // tvSubmitView and llEmptyNationalCodeView are the same objects as the fragment's tvSubmit and
    // llEmptyNationalCode nulled above; only their listeners are removed here.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivNationalCardView.setOnClickListener(null);
    ivNationalCardView = null;
    llEmptyNationalCodeView.setOnClickListener(null);
    llEmptyNationalCodeView = null;
    // Each listener is removed before its field is nulled, because that field is this binding's
    // only remaining reference to the view.
    tvAllTryConnectionView.setOnClickListener(null);
    tvAllTryConnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvQuizPassedView.setOnClickListener(null);
    tvQuizPassedView = null;
    ivDeleteNationalCardView.setOnClickListener(null);
    ivDeleteNationalCardView = null;
    ivCancelUploadView.setOnClickListener(null);
    ivCancelUploadView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvScoreHistoryView.setOnClickListener(null);
    tvScoreHistoryView = null;
    tvScoreConvertView.setOnClickListener(null);
    tvScoreConvertView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
