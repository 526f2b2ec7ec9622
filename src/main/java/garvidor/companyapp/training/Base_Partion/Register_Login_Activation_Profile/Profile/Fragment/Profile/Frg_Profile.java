/*
 * Shows and edits the signed-in user's profile through ProfilePresenter, which reports each kind
 * of request (show, delete, edit, provinces, cities, uploads, logout) to its own group of
 * callbacks below. A profile load fills the form and then requests provinces. Selecting a province
 * requests its cities, so the spinners end on the stored province and city. Picked images come
 * back as EventModel events into onMessageEvent, and the uploading field sends the shared progress
 * callbacks to the right indicator. All confirm dialogs share the dialogCustom field, and a 401
 * starts a server logout whose every outcome restarts the app at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import CustomView.CircleProgressBar;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.Act_QuizPassed;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The profile tab (Act_Profile_with_fragment, and Act_Main's first tab for a signed-in user): the
 * user's data with avatar and national card upload, province and city, the reagent code and the
 * score. Views are wired through ProfileClickListener, whose index picks the invoke* entry below.
 */
public class Frg_Profile extends BaseFragment implements ProfileView, UnauthorizedView {
    /**
     * Argument key for the caller tag that onCreateView reads.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Tags of the image pickers; Act_Profile_with_fragment answers them with upload events.
     */
    private static final int TYPE_PHOTO = 1451;
    private static final int TYPE_NATIONAL_CARD = 1452;

    /**
     * Set by inject_profile in onCreateView, before the presenter is created with it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RelativeLayout rlNoWifi, rlRetry, rlLoading, rlBgUpload, rl_upload;
    public LinearLayout cl_main;
    public TextView tv_reagent_code, tv_gender, tv_phone, tv_progress_percentage, tvBirthday, tv_retryState,
            tv_retryCity, tvPercentNationalCard, tvScoreData;
    public ImageView ivProfile, iv_delete_pic, iv_insert_pic, ivNationalCard;
    public CircleProgress cp_progress;
    public EditText edtName, edtFamily, edtReagentCodeFriend, edtPostalCode, edtAddress, edtCard, edtShaba,
            edtNationalCode, edtPersonalId;
    public ProgressView pv_uploadImage;
    public Spinner state_selector, city_selector;
    public AVLoadingIndicatorView pb_city, pb_provices;
    public View tvSubmit, avLoading, rlRoot, llFillNationalCard, llEmptyNationalCode;
    public CircleProgressBar progressNationalCard;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private ProfilePresenter profilePresenter;
    /**
     * Holds the most recent confirm dialog; the dismiss and confirm entries act on whichever
     * dialog showConfirm opened last.
     */
    private Dialog_Custom dialogCustom;
    /**
     * The caller tag from newInstance, or "" when the argument is absent; only "main" changes
     * behavior.
     */
    private String from;
    /**
     * Set once by loadDataOnce and never cleared, so later calls do nothing even if the first load
     * found no network.
     */
    private boolean isLoadOnce;
    /**
     * Raised by tv_edit just before the edit screen opens, and consumed by onResume.
     */
    private boolean editOpened;
    /**
     * Which upload the shared progress callbacks belong to: TYPE_PHOTO or TYPE_NATIONAL_CARD.
     */
    private int uploading;
    /**
     * 0 or 1, coming from the gender chooser or from the profile reply; sent unchanged on submit.
     */
    private int gender;
    /**
     * Ids of the province and city chosen now. They start from the profile reply and then follow
     * the spinners; cityId is the value that submit sends.
     */
    private int provinceId;
    private int cityId;
    /**
     * Kept in the same order as the spinner entries, so a spinner position indexes straight into
     * these lists.
     */
    private final List<Ser_Provinces_City.Data> provinces = new ArrayList<>();
    private final List<Ser_Provinces_City.Data> cities = new ArrayList<>();

    /**
     * Passing "main" defers loading until loadDataOnce is called; any other value loads in
     * onCreateView.
     */
    public static Frg_Profile newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        Frg_Profile fragment = new Frg_Profile();
        fragment.setArguments(args);
        return fragment;
    }

    // Entry points of ProfileClickListener, one per index
    public static void invokeDeletePhotoConfirm(Frg_Profile profile, View view) {
        // The dialog is dismissed first, then deletion is requested. The final 0 is passed the
        // same way by the other token-based requests in this class.
        profile.dialogCustom.dismiss();
        profile.profilePresenter.Delete_Photo(profile.sharedPreference.get_api_token(), profile.sharedPreference.get_uuid(), 0);
    }

    /**
     * The cancel entries only close the dialog; they rely on showConfirm having set dialogCustom
     * first.
     */
    public static void invokeDismissCancelDelete(Frg_Profile profile, View view) {
        profile.dialogCustom.dismiss();
    }

    public static void invokeDeleteNationalCard(Frg_Profile profile, View view) {
        profile.dialogCustom.dismiss();
        profile.profilePresenter.deleteNationalCard(profile.sharedPreference.get_api_token(), profile.sharedPreference.get_uuid(), 0);
    }

    public static void invokeDismissDeleteNationalCard(Frg_Profile profile, View view) {
        profile.dialogCustom.dismiss();
    }

    public static void invokePhotoProfile(Frg_Profile profile, View view) {
        profile.photo_profile(view);
    }

    public static void invokeIvShare(Frg_Profile profile, View view) {
        profile.iv_share(view);
    }

    public static void invokeTvGender(Frg_Profile profile, View view) {
        profile.tv_gender(view);
    }

    public static void invokeTvScore(Frg_Profile profile, View view) {
        profile.tvScore(view);
    }

    public static void invokeTvScoreConvert(Frg_Profile profile, View view) {
        profile.tvScoreConvert(view);
    }

    /**
     * Both copy entries lead to the same clipboard copy of the reagent code.
     */
    public static void invokeOnClickNumberPayAlt(Frg_Profile profile, View view) {
        profile.onClickNumberPay();
    }

    public static void invokeOnClickNumberPay(Frg_Profile profile, View view) {
        profile.onClickNumberPay();
    }

    public static void invokeTvEdit(Frg_Profile profile, View view) {
        profile.tv_edit();
    }

    public static void invokeTvBirthday(Frg_Profile profile, View view) {
        profile.tvBirthday(view);
    }

    public static void invokeTvSubmit(Frg_Profile profile, View view) {
        profile.tvSubmit();
    }

    /**
     * Opens the same chooser as invokePhotoProfile, for a second view that has its own index.
     */
    public static void invokePhotoProfileAlt(Frg_Profile profile, View view) {
        profile.photo_profile(view);
    }

    public static void invokeIvCancelDelete(Frg_Profile profile, View view) {
        profile.dialogCustom.dismiss();
    }

    public static void invokeUploadNationalCard(Frg_Profile profile, View view) {
        profile.uploadNationalCard(view);
    }

    public static void invokeTryConnection(Frg_Profile profile, View view) {
        profile.tvAll_tryconnection(view);
    }

    public static void invokeTryConnectionAlt(Frg_Profile profile, View view) {
        profile.tvAll_tryconnection(view);
    }

    public static void invokeIvDeletePic(Frg_Profile profile, View view) {
        profile.iv_delete_pic();
    }

    public static void invokeTvQuizPassed(Frg_Profile profile, View view) {
        profile.tvQuizPassed();
    }

    public static void invokeIvDeleteNationalCard(Frg_Profile profile, View view) {
        profile.ivDeleteNationalCard();
    }

    public static void invokeOnClickIvCancelUpload(Frg_Profile profile, View view) {
        profile.onClickIvCancel_upload(view);
    }

    /**
     * Stops the running upload: the presenter and its requests are dropped and a new one is made.
     */
    public static void invokeCancelUploadConfirm(Frg_Profile profile, View view) {
        profile.dialogCustom.dismiss();
        profile.profilePresenter.onDestroy();
        // As in onCreateView, the new presenter gets this fragment for both of its view arguments,
        // so later requests still report here.
        profile.profilePresenter = new ProfilePresenter(profile.retrofitApiInterface, profile, profile);
        // Both upload overlays are hidden, whichever upload was running.
        profile.removeWait_upload();
        profile.removeWait_uploadNationalCard();
    }

    public static void invokeDismissCancelUpload(Frg_Profile profile, View view) {
        profile.dialogCustom.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_profile, container, false);
        _bindViews(view);
        contInst = requireActivity();
        ((Global) contInst.getApplication()).getGitHubComponent().inject_profile(this);
        sharedPreference = new ClsSharedPreference(contInst);
        profilePresenter = new ProfilePresenter(retrofitApiInterface, this, this);
        // getArguments is null when the fragment was created without newInstance; that case is
        // treated like any caller other than "main".
        from = getArguments() == null ? "" : getArguments().getString(ARG_PARAM1, "");
        // "main" (Act_Main's tab) waits for loadDataOnce; the profile screen's tab loads now.
        if (!from.equals("main")) {
            getInfo();
        }
        return view;
    }

    private void _bindViews(View v) {
        rlNoWifi = v.findViewById(R.id.rlNoWifi);
        rlRetry = v.findViewById(R.id.rlRetry);
        rlLoading = v.findViewById(R.id.rlLoading);
        cl_main = v.findViewById(R.id.rl_main);
        tv_reagent_code = v.findViewById(R.id.tv_reagent_code);
        ivProfile = v.findViewById(R.id.iv_user);
        cp_progress = v.findViewById(R.id.cp_progress);
        iv_delete_pic = v.findViewById(R.id.iv_delete_pic);
        iv_insert_pic = v.findViewById(R.id.iv_insert_pic);
        edtName = v.findViewById(R.id.edtName);
        tv_gender = v.findViewById(R.id.tv_gender);
        edtFamily = v.findViewById(R.id.edtFamily);
        edtReagentCodeFriend = v.findViewById(R.id.edtReagentCodeFriend);
        tv_phone = v.findViewById(R.id.tv_phone);
        edtPostalCode = v.findViewById(R.id.edtPostalCode);
        edtAddress = v.findViewById(R.id.edtAddress);
        rlBgUpload = v.findViewById(R.id.rlBgUpload);
        rl_upload = v.findViewById(R.id.rl_upload);
        pv_uploadImage = v.findViewById(R.id.pv_uploadImage);
        tv_progress_percentage = v.findViewById(R.id.tv_progress_percentage);
        edtCard = v.findViewById(R.id.edtCard);
        edtShaba = v.findViewById(R.id.edtShaba);
        edtNationalCode = v.findViewById(R.id.edtNationalCode);
        edtPersonalId = v.findViewById(R.id.edtPersonalId);
        tvBirthday = v.findViewById(R.id.tvBirthday);
        state_selector = v.findViewById(R.id.sp_state);
        city_selector = v.findViewById(R.id.sp_city);
        pb_city = v.findViewById(R.id.pb_city);
        pb_provices = v.findViewById(R.id.pb_provinces_supply_tools_seller);
        tv_retryState = v.findViewById(R.id.tv_retryState);
        tv_retryCity = v.findViewById(R.id.tv_retryCity);
        tvSubmit = v.findViewById(R.id.tvSubmit);
        avLoading = v.findViewById(R.id.AVLoading);
        rlRoot = v.findViewById(R.id.rlRoot);
        llFillNationalCard = v.findViewById(R.id.llFillNationalCard);
        ivNationalCard = v.findViewById(R.id.ivNationalCard);
        llEmptyNationalCode = v.findViewById(R.id.llEmptyNationalCode);
        tvPercentNationalCard = v.findViewById(R.id.tvPercentNationalCard);
        progressNationalCard = v.findViewById(R.id.progressNationalCard);
        tvScoreData = v.findViewById(R.id.tvScoreData);

        // Each view gets a ProfileClickListener with its own index. The national card image and
        // the empty-card panel share 16, so both start the same action.
        v.findViewById(R.id.tv_reagent_code).setOnClickListener(new ProfileClickListener(this, 10));
        v.findViewById(R.id.iv_user).setOnClickListener(new ProfileClickListener(this, 4));
        v.findViewById(R.id.iv_delete_pic).setOnClickListener(new ProfileClickListener(this, 19));
        v.findViewById(R.id.iv_insert_pic).setOnClickListener(new ProfileClickListener(this, 14));
        v.findViewById(R.id.tv_gender).setOnClickListener(new ProfileClickListener(this, 6));
        v.findViewById(R.id.tvBirthday).setOnClickListener(new ProfileClickListener(this, 12));
        v.findViewById(R.id.tvSubmit).setOnClickListener(new ProfileClickListener(this, 13));
        v.findViewById(R.id.ivNationalCard).setOnClickListener(new ProfileClickListener(this, 16));
        v.findViewById(R.id.llEmptyNationalCode).setOnClickListener(new ProfileClickListener(this, 16));
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ProfileClickListener(this, 17));
        v.findViewById(R.id.tvRetry).setOnClickListener(new ProfileClickListener(this, 18));
        v.findViewById(R.id.tvQuizPassed).setOnClickListener(new ProfileClickListener(this, 20));
        v.findViewById(R.id.ivDeleteNationalCard).setOnClickListener(new ProfileClickListener(this, 21));
        v.findViewById(R.id.ivCancel_upload).setOnClickListener(new ProfileClickListener(this, 22));
        v.findViewById(R.id.iv_share).setOnClickListener(new ProfileClickListener(this, 5));
        v.findViewById(R.id.tvScoreHistory).setOnClickListener(new ProfileClickListener(this, 7));
        v.findViewById(R.id.tvScoreConvert).setOnClickListener(new ProfileClickListener(this, 8));
        v.findViewById(R.id.iv_copy).setOnClickListener(new ProfileClickListener(this, 9));
        v.findViewById(R.id.tv_edit).setOnClickListener(new ProfileClickListener(this, 11));
        // The province and city retry texts call the presenter directly, outside the index scheme;
        // the city retry uses the current provinceId.
        tv_retryState.setOnClickListener(view -> profilePresenter.getProvinces());
        tv_retryCity.setOnClickListener(view -> profilePresenter.getCities(provinceId));
    }

    /**
     * Lets a parent load the tab lazily, at most once per instance.
     */
    public void loadDataOnce() {
        if (!isLoadOnce) {
            isLoadOnce = true;
            getInfo();
        }
    }

    public void getInfo() {
        if (Global.NetworkConnection()) {
            sharedPreference.set_frg_profile(true);
            // The reply arrives in the _show callbacks.
            profilePresenter.GetProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        } else {
            // When offline, nothing is requested; the retry on the no-connection panel calls
            // getInfo again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the edit dialog reloads the names it may have changed.
        if (editOpened) {
            // Cleared before reloading, so each return from the edit screen reloads exactly once.
            editOpened = false;
            getInfo();
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            EventModel model = (EventModel) event;
            if (model.getType() == EventModel.TYPE_MODEL.upload_image_profile) {
                // uploading must be set before the request starts; otherwise the type checks in
                // the percent callbacks would drop the first progress values.
                uploading = TYPE_PHOTO;
                // The event object is cast to File, so an upload event carrying any other type
                // throws ClassCastException.
                profilePresenter.uploadFilePhoto(sharedPreference.get_api_token(), sharedPreference.get_uuid(), (File) model.getObject(), 0);
            } else if (model.getType() == EventModel.TYPE_MODEL.upload_national_card) {
                uploading = TYPE_NATIONAL_CARD;
                profilePresenter.uploadNationalCard(sharedPreference.get_api_token(), sharedPreference.get_uuid(), (File) model.getObject(), 0);
            }
        }
    }

    //////////////   ClickListeners   \\\\\\\\\\\\\\\
    public void photo_profile(View view) {
        showImageChooser(TYPE_PHOTO);
    }

    public void uploadNationalCard(View view) {
        showImageChooser(TYPE_NATIONAL_CARD);
    }

    private void showImageChooser(int type) {
        BottomSheet_Import_Loader bottomSheet = new BottomSheet_Import_Loader();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bottomSheet.setArguments(bundle);
        // Shown through the child fragment manager, so the sheet belongs to this fragment; the
        // type travels as its "type" argument.
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    public void iv_delete_pic() {
        // Nothing is deleted until the dialog's OK button is pressed.
        showConfirm("حذف تصویر", "آیا از حذف تصویر پروفایل اطمینان دارید؟", 0, 1);
    }

    public void ivDeleteNationalCard() {
        // As with the photo, deletion waits for the OK button of the dialog.
        showConfirm("حذف کارت ملی", "آیا از حذف تصویر کارت ملی اطمینان دارید؟", 2, 3);
    }

    public void onClickIvCancel_upload(View view) {
        // The upload keeps running unless the dialog's OK button is pressed.
        showConfirm("لغو آپلود", "آیا از لغو آپلود اطمینان دارید؟", 23, 24);
    }

    private void showConfirm(String title, String message, int okIndex, int cancelIndex) {
        // Each call builds a new dialog and overwrites the field, so the entries dismiss only the
        // latest dialog.
        dialogCustom = new Dialog_Custom(contInst, new ProfileClickListener(this, okIndex), new ProfileClickListener(this, cancelIndex));
        dialogCustom.setTitle(title);
        dialogCustom.setMessag(message);
        dialogCustom.setOkText("بله");
        dialogCustom.setCancelText("انصراف");
        dialogCustom.show();
    }

    public void iv_share(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shares exactly the text shown in the view, so before the profile loads it shares
        // whatever the view holds.
        intent.putExtra(Intent.EXTRA_TEXT, tv_reagent_code.getText().toString());
        startActivity(Intent.createChooser(intent, getString(R.string.share_reagent_code)));
    }

    public void onClickNumberPay() {
        ClipboardManager clipboard = (ClipboardManager) contInst.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the displayed code under the clip label "reagent_code", then shows a toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("reagent_code", tv_reagent_code.getText().toString()));
        Toast.makeText(contInst, "کد معرف کپی شد", Toast.LENGTH_SHORT).show();
    }

    public void tv_gender(View view) {
        new AlertDialog.Builder(contInst)
                .setItems(new String[]{getString(R.string.register_man), getString(R.string.register_woman)}, (dialog, which) -> {
                    // which is the item index: 0 for the first (man) item and 1 for the second. It
                    // is kept locally and is only sent on submit.
                    gender = which;
                    tv_gender.setText(which == 0 ? R.string.register_man : R.string.register_woman);
                })
                .show();
    }

    /**
     * Opens the Jalali picker on today's date; the chosen date is shown and sent as year/month/day.
     */
    public void tvBirthday(View view) {
        PersianCalendar now = new PersianCalendar();
        // monthOfYear counts from zero, hence the +1. Example: picking year 1370, month index 5
        // and day 12 shows "1370/6/12"; months and days are not zero-padded.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (picker, year, monthOfYear, dayOfMonth, str) -> tvBirthday.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth),
                now.getPersianYear(), now.getPersianMonth(), now.getPersianDay());
        // Limits the year to the range from 1300 to the current Persian year, so no future year
        // can be picked.
        datePickerDialog.setYearRange(1300, now.getPersianYear());
        // This picker is shown through the activity's platform fragment manager, not the support
        // one.
        datePickerDialog.show(contInst.getFragmentManager(), "Datepickerdialog");
    }

    public void tvScore(View view) {
        startActivity(new Intent(contInst, ActScoreList.class));
    }

    public void tvScoreConvert(View view) {
        startActivity(new Intent(contInst, ActScoreConvertAndHistory.class));
    }

    public void tvQuizPassed() {
        startActivity(new Intent(contInst, Act_QuizPassed.class));
    }

    public void tv_edit() {
        Intent intent = new Intent(contInst, Dialog_EditProfile.class);
        // The edit screen receives the names and gender as they stand in this form, including text
        // typed but not yet saved.
        intent.putExtra("name", edtName.getText().toString());
        intent.putExtra("family", edtFamily.getText().toString());
        intent.putExtra("gender", gender);
        // Set before startActivity so that onResume, which runs on return, reloads the profile.
        editOpened = true;
        startActivity(intent);
    }

    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    /**
     * Sends every field; edit's parameters are named after another form, so the values go in the
     * order of RetrofitApiInterface.edit (gender, reagent code, shaba, national code, personal id,
     * birthday, card, city, address, postal code).
     */
    public void tvSubmit() {
        // Each name must have at least three characters after trimming. Example: " Al " trims to
        // "Al", which has length 2, so it is refused with a toast.
        if (edtName.getText().toString().trim().length() < 3 || edtFamily.getText().toString().trim().length() < 3) {
            Toast.makeText(contInst, "نام و نام خانوادگی را بررسی کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Validation runs before the network check, so bad names are reported even when offline.
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.errorconnection, Toast.LENGTH_SHORT).show();
            return;
        }
        // cityId is sent as the city spinner last set it, and every text value is trimmed before
        // sending.
        profilePresenter.edit(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                edtName.getText().toString().trim(), edtFamily.getText().toString().trim(), gender,
                edtReagentCodeFriend.getText().toString().trim(), edtShaba.getText().toString().trim(),
                edtNationalCode.getText().toString().trim(), edtPersonalId.getText().toString().trim(),
                tvBirthday.getText().toString().trim(), edtCard.getText().toString().trim(), cityId,
                edtAddress.getText().toString().trim(), edtPostalCode.getText().toString().trim());
    }

    //////////////   ServerCallBacks   \\\\\\\\\\\\\\\
    @Override
    public void showWait_show() {
        // Clears both error panels, so a retry starts from the plain loader.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_show() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_show(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel reloads through getInfo.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetProfile_show(Ser_User_Show body) {
        // The form is filled only from this reply; fields that are absent show as empty text or as
        // the int default.
        Ser_User_Show.Data data = body.getData();
        cl_main.setVisibility(View.VISIBLE);
        edtName.setText(data.getName());
        edtFamily.setText(data.getFamily());
        tv_phone.setText(data.getMobile());
        gender = data.getGender();
        // Gender 0 shows the man label; any other value shows the woman label.
        tv_gender.setText(gender == 0 ? R.string.register_man : R.string.register_woman);
        tvBirthday.setText(data.getDateOfBirth());
        edtNationalCode.setText(data.getNationalCode());
        edtPersonalId.setText(data.getPersonalId());
        edtCard.setText(data.getCardNumber());
        edtShaba.setText(data.getShabaNumber());
        edtAddress.setText(data.getAddress());
        edtPostalCode.setText(data.getPostalCode());
        tv_reagent_code.setText(data.getReagentCode());
        // Converted with String.valueOf, because setText given a bare int would treat it as a
        // resource id.
        tvScoreData.setText(String.valueOf(data.getScore()));
        // Both ids are stored before provinces are requested, so the spinners can select them when
        // the lists arrive.
        provinceId = data.getProvinceId();
        cityId = data.getCityId();

        // Caches name, family, avatar, wallet and gender from this reply in shared preferences.
        sharedPreference.updateUser(data.getName(), data.getFamily());
        sharedPreference.SetPhotoProfile(data.getAvatar());
        sharedPreference.setWallet(data.getWallet());
        sharedPreference.setgender(gender);

        showAvatar(data.getAvatar());
        showNationalCard(data.getNationalCard());
        // Provinces are fetched after every profile load, which in turn refreshes the cities.
        profilePresenter.getProvinces();
    }

    private void showAvatar(String avatar) {
        // Null and empty both count as no image: the delete button is hidden and the placeholder
        // is drawn.
        boolean has = avatar != null && !avatar.isEmpty();
        iv_delete_pic.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            Glide.with(this).load(avatar).into(ivProfile);
        } else {
            ivProfile.setImageResource(R.drawable.ic_user_placeholder);
        }
    }

    private void showNationalCard(String nationalCard) {
        // Only one of the filled-card and empty-card panels is visible; with no card, the old
        // image stays in the hidden view.
        boolean has = nationalCard != null && !nationalCard.isEmpty();
        llFillNationalCard.setVisibility(has ? View.VISIBLE : View.GONE);
        llEmptyNationalCode.setVisibility(has ? View.GONE : View.VISIBLE);
        if (has) {
            Glide.with(this).load(nationalCard).into(ivNationalCard);
        }
    }

    @Override
    public void onServerFailure_show(Ser_User_Show body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_delete() {
        avLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_delete() {
        avLoading.setVisibility(View.GONE);
    }

    /**
     * Delete errors only show a toast; there is no retry panel, and the user can tap delete again.
     */
    @Override
    public void onFailure_delete(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetProfile_delete(Ser_Delete_Image body) {
        // On success the cached photo is cleared too, so shared preferences and the screen agree.
        if (body.isStatus()) {
            sharedPreference.SetPhotoProfile("");
            showAvatar("");
        } else if (body.getMessage() != null) {
            Toast.makeText(contInst, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_delete(Ser_Delete_Image body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitEdit() {
        // INVISIBLE keeps the button's space, so the layout does not shift while the loader shows.
        // The hidden button also takes no taps until removeWaitEdit.
        tvSubmit.setVisibility(View.INVISIBLE);
        avLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitEdit() {
        avLoading.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureEdit(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ResponseEdit(Ser_User_Update body) {
        // Only a true status updates the cached name and gender. They are taken from the form's
        // trimmed text, since this reply carries no profile.
        if (body.isStatus()) {
            Toast.makeText(contInst, "تغییرات با موفقیت ثبت گردید", Toast.LENGTH_SHORT).show();
            sharedPreference.updateUser(edtName.getText().toString().trim(), edtFamily.getText().toString().trim());
            sharedPreference.setgender(gender);
        } else if (body.getMessage() != null) {
            Toast.makeText(contInst, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void GetFaild(Ser_User_Update body) {
        // Shows the server's message when there is one; otherwise nothing is shown.
        if (body != null && body.getMessage() != null) {
            Toast.makeText(contInst, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailureEdit(Ser_User_Update body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitProvinces() {
        // Hides the retry text while a request runs; a failure brings it back, and a click on it
        // repeats getProvinces.
        tv_retryState.setVisibility(View.GONE);
        pb_provices.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitProvinces() {
        pb_provices.setVisibility(View.GONE);
    }

    @Override
    public void onFailureProvinces(String appErrorMessage) {
        // Shows the retry text, which repeats getProvinces when clicked.
        tv_retryState.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the province spinner and selects the user's province; selecting one loads its cities.
     */
    @Override
    public void GetProvinces(Ser_Provinces_City body) {
        // The list is replaced, not appended to, on every profile load.
        provinces.clear();
        provinces.addAll(body.getData());
        state_selector.setAdapter(namesAdapter(provinces));
        state_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a province other than the stored one drops the old city, so indexOf in
                // GetCities does not look for it in the new list.
                if (provinces.get(position).getId() != provinceId) {
                    cityId = 0;
                }
                provinceId = provinces.get(position).getId();
                // Every selection fetches that province's cities, and the results arrive in
                // GetCities.
                profilePresenter.getCities(provinceId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Example: a stored provinceId found at list index 3 selects entry 3; an id that is not in
        // the list selects entry 0.
        state_selector.setSelection(indexOf(provinces, provinceId));
    }

    @Override
    public void onServerFailureProvinces(Ser_Provinces_City body) {
        tv_retryState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitCities() {
        tv_retryCity.setVisibility(View.GONE);
        pb_city.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitCities() {
        pb_city.setVisibility(View.GONE);
    }

    @Override
    public void onFailureCities(String appErrorMessage) {
        // Shows the city retry text, which requests the cities of the current provinceId.
        tv_retryCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetCities(Ser_Provinces_City body) {
        // Cleared so that positions keep matching the new adapter.
        cities.clear();
        cities.addAll(body.getData());
        city_selector.setAdapter(namesAdapter(cities));
        city_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected city's id becomes the value that tvSubmit sends.
                cityId = cities.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Selects the stored city, or entry 0 when cityId is not found in this list.
        city_selector.setSelection(indexOf(cities, cityId));
    }

    @Override
    public void onServerFailureCities(Ser_Provinces_City body) {
        tv_retryCity.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the spinner labels from the names in list order, so position i in the spinner is
     * list.get(i).
     */
    private ArrayAdapter<String> namesAdapter(List<Ser_Provinces_City.Data> list) {
        List<String> names = new ArrayList<>();
        for (Ser_Provinces_City.Data item : list) {
            names.add(item.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(contInst, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * A linear search that returns the first match. A miss or an empty list gives 0, so a
     * non-empty list always gets a usable selection index.
     */
    private int indexOf(List<Ser_Provinces_City.Data> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void showWait_upload() {
        rlBgUpload.setVisibility(View.VISIBLE);
        rl_upload.setVisibility(View.VISIBLE);
        pv_uploadImage.setVisibility(View.VISIBLE);
        // Starts from 0 so that the value left by an earlier upload is not shown.
        cp_progress.setProgress(0);
    }

    @Override
    public void removeWait_upload() {
        // Also called by the upload-cancel entry, not only after replies.
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.setVisibility(View.GONE);
        pv_uploadImage.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_upload(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetProfile_upload(Ser_User_Upload_Image body) {
        if (body.isStatus()) {
            // A successful upload both caches and shows the url returned by the server.
            sharedPreference.SetPhotoProfile(body.getUrl());
            showAvatar(body.getUrl());
        } else if (body.getMessage() != null) {
            Toast.makeText(contInst, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_upload(Ser_User_Upload_Image body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_deleteNationalCard() {
        avLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_deleteNationalCard() {
        avLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_deleteNationalCard(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetProfile_deleteNationalCard(Ser_Delete_Image body) {
        if (body.isStatus()) {
            // Unlike the avatar, the card is not cached in preferences; only the view changes.
            showNationalCard("");
        } else if (body.getMessage() != null) {
            Toast.makeText(contInst, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_deleteNationalCard(Ser_Delete_Image body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_uploadNationalCard() {
        progressNationalCard.setVisibility(View.VISIBLE);
        tvPercentNationalCard.setVisibility(View.VISIBLE);
        // Reset as for the photo upload, before any percent arrives.
        progressNationalCard.setProgress(0);
    }

    @Override
    public void removeWait_uploadNationalCard() {
        progressNationalCard.setVisibility(View.GONE);
        tvPercentNationalCard.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_uploadNationalCard(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetProfile_uploadNationalCard(Ser_User_Upload_Image body) {
        if (body.isStatus()) {
            showNationalCard(body.getUrl());
        } else if (body.getMessage() != null) {
            Toast.makeText(contInst, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_uploadNationalCard(Ser_User_Upload_Image body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_percent(int percentage) {
        // Example: during a national card upload, uploading is TYPE_NATIONAL_CARD, so photo
        // percents are ignored and the avatar ring does not move.
        if (uploading == TYPE_PHOTO) {
            cp_progress.setProgress(percentage);
            // The label is the raw percent followed by a sign; for example, 42 shows "42%".
            tv_progress_percentage.setText(percentage + "%");
        }
    }

    @Override
    public void showWait_percentNationalCard(int percentage) {
        if (uploading == TYPE_NATIONAL_CARD) {
            progressNationalCard.setProgress(percentage);
            tvPercentNationalCard.setText(percentage + "%");
        }
    }

    //////////////   Logout   \\\\\\\\\\\\\\\
    @Override
    public void SetLogOut() {
        // A 401 does not clear the session at once: a server logout for this device is sent first,
        // and every outcome of it leads to toSplash.
        profilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
    }

    private void toSplash() {
        // Clears the stored session; NEW_TASK with CLEAR_TASK then replaces the whole activity
        // stack with Splash.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        contInst.finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // A successful logout and both kinds of failure all end the same way.
        toSplash();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Even a failed logout request ends the session on the device.
        toSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        toSplash();
    }

    /**
     * No logout progress is shown; the screen switches as soon as any result arrives.
     */
    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void onDestroy() {
        // profilePresenter is null if onCreateView never ran.
        if (profilePresenter != null) {
            profilePresenter.onDestroy();
        }
        super.onDestroy();
    }
}
