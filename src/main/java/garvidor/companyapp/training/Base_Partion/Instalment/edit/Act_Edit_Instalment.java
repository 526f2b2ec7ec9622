/*
 * Shows the check entries of one instalment request for editing, lets the user attach an image to
 * each entry, and sends the edited list back. onCreate binds views, builds the presenter and an
 * empty adapter, then getInfo asks the presenter for the request named by
 * installment_request_uuid, and the presenter reports back through the view callbacks (showWait_*,
 * Response, onFailure_*, onServerFailure_*). Tapping an entry stores its index in position and
 * opens an image source chooser; a chosen or captured image returns as an upload_check_instalment
 * event, which onMessageEvent uploads for that index. tvSubmit validates every entry and sends the
 * whole list as one string, and a successful update posts update_installment_check and closes the
 * screen. The adapter's list is the state that every callback reads, changes and writes back.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.edit;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Ser_InstalmentMehodSingle;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_Check;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment_Single;
import garvidor.companyapp.training.Base_Partion.Instalment.payment.Act_Installment_method_singlePresenter;
import garvidor.companyapp.training.Base_Partion.Instalment.payment.Act_Instalment_method_single_View;
import garvidor.companyapp.training.Base_Partion.Instalment.payment.Adapter_Instalment_check_create;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Instalment_Set;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TViewItem;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Edit_Instalment extends BaseActivity implements Act_Instalment_method_single_View, UnauthorizedView {

    /**
     * Request code for the camera capture that onMessageEvent starts; onActivityResult only treats
     * a result as that capture when this code matches.
     */
    public static final int PICTURE_RESULT = 122;
    public View nextButton;
    public View paymentProgress;
    public RelativeLayout noWifiLayout;
    /**
     * Filled by inject_edit_instalment in onCreate, so it must stay before the presenter is built
     * there, since the presenter receives it.
     */
    public RetrofitApiInterface retrofitApiInterface;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public View rootView;
    public RecyclerView recyclerView;
    public View mainLayout;
    private ClsSharedPreference sharedPreference;
    private Context context;
    /**
     * Created in onCreate and used for every server call: loading, uploads, the update and logout.
     */
    private Act_Installment_method_singlePresenter act_profilePresenter;
    private Adapter_Instalment_check_create adapter_instalment_check_create;
    private List<Obj_Check> listinfo;
    /**
     * MediaStore row the camera writes into. It is saved in onSaveInstanceState and restored in
     * onCreate so that onActivityResult can still find the photo if the activity is recreated
     * while the camera is open.
     */
    private Uri imageUri;
    /**
     * Set true by showWait_upload and false by removeWait_upload and both upload failure
     * callbacks; while it is true, getImageforUploadImage refuses to open the chooser, so at most
     * one upload runs at a time.
     */
    private boolean uploadingFile = false;
    private String installment_request_uuid;
    /**
     * Request codes that onRequestPermissionsResult switches on to choose its message.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private final int PERMISSION_CAMERA = 3;
    /**
     * Index of the entry last tapped. uploadImage and showWait_percent act on this index, so it
     * must not change while an upload is running, which the uploadingFile guard keeps true.
     */
    private int position;

    /**
     * Static accessors let the image callback class reach the context and stored preferences.
     */
    public static Context getActivityContext(Act_Edit_Instalment activity) {
        return activity.context;
    }

    public static ClsSharedPreference getSharedPreference(Act_Edit_Instalment activity) {
        return activity.sharedPreference;
    }

    public static void setPosition(Act_Edit_Instalment activity, int position) {
        activity.position = position;
    }

    @Override
    public void onFailure_upload(int position, String t) {
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    @Override
    public void onServerFailure_upload(int position, Ser_Upload_File ser_upload_file) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Must run after setContentView. Each of the four buttons gets its own listener holding this
     * activity and a distinct index.
     */
    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        loadingLayout = findViewById(R.id.rlLoading);
        nextButton = findViewById(R.id.tvNext);
        paymentProgress = findViewById(R.id.pb_payment);
        rootView = findViewById(R.id.root);
        recyclerView = findViewById(R.id.rvList);
        mainLayout = findViewById(R.id.llMain);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new InstalmentEditClickListener(this, 0));
        findViewById(R.id.tvRetry).setOnClickListener(new InstalmentEditClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new InstalmentEditClickListener(this, 2));
        findViewById(R.id.tvNext).setOnClickListener(new InstalmentEditClickListener(this, 3));
    }

    private boolean checkPermissionReadEx() {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Unlike the read check, this also shows a toast when the permission is missing.
     */
    private boolean checkPermissionWriteEx() {
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        } else {
            Toast.makeText(context, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Starts the adapter on an empty list and must run before getInfo, because Response writes
     * into this adapter. A tap records the entry's index first, so the later upload targets that
     * entry.
     */
    private void createAdapter() {
        listinfo = new ArrayList<>();
        adapter_instalment_check_create = new Adapter_Instalment_check_create(context);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter_instalment_check_create.setData(listinfo);
        recyclerView.setAdapter(adapter_instalment_check_create);
        adapter_instalment_check_create.onClickListener(new TViewItem<Obj_Check>() {
            @Override
            public void onClick(Obj_Check item, int position) {
                setPosition(Act_Edit_Instalment.this, position);
                getImageforUploadImage();
            }
        });
    }

    /**
     * Serializes the entries through Global.convertListObjToString; the presenter's update call
     * receives that string.
     */
    private String createCheckString(List<Obj_Check> listcheck) {
        return Global.convertListObjToString(listcheck);
    }

    private void onTryConnectionClick(View view) {
        tvAll_tryconnection(view);
    }

    private void onRetryClick(View view) {
        tvAll_tryconnection(view);
    }

    private void onBackClick(View view) {
        iv_back();
    }

    private void onSubmitClick(View view) {
        tvSubmit();
    }

    /**
     * Static forwarders let the click listeners reach the private click handlers.
     */
    public static void onTryConnectionAction(Act_Edit_Instalment activity, View view) {
        activity.onTryConnectionClick(view);
    }

    public static void onRetryAction(Act_Edit_Instalment activity, View view) {
        activity.onRetryClick(view);
    }

    public static void onBackAction(Act_Edit_Instalment activity, View view) {
        activity.onBackClick(view);
    }

    public static void onSubmitAction(Act_Edit_Instalment activity, View view) {
        activity.onSubmitClick(view);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * The checks run in order (check number, holder name, image uuid), and the first failure shows
     * a snackbar and returns false. Both text fields need at least 3 characters. Example: entry 2
     * with number "12" fails the first check and the message names item 2, even if its holder name
     * is valid.
     */
    private boolean validate(int position, String holder_name, String check_number, String file_uuid) {
        if (check_number == null || check_number.isEmpty() || check_number.length() < 3) {
            Snackbar.make(rootView, "در چک یا سفته " + position + " شماره چک یا سفته  را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            return false;
        } else if (holder_name == null || holder_name.isEmpty() || holder_name.length() < 3) {
            Snackbar.make(rootView, "در چک یا سفته " + position + " نام صاحب چک یا سفته را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            return false;
        } else if (file_uuid == null || file_uuid.length() == 0) {
            Snackbar.make(rootView, "در چک یا سفته " + position + " تصویر چک یا سفته را آپلود کنید", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void GetFaild(Ser_Instalment_Set ser_instalment_set) {
        // The try keeps a null response or message from crashing; the failure is only logged.
        try {
            Toast.makeText(context, "" + ser_instalment_set.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetInfo_show(Ser_InstalmentMehodSingle serInstalmentMehodSingle) {

    }

    @Override
    public void GetProfile_upload(int position, Ser_Upload_File ser_upload_file) {
        // A false status shows an error toast. If the status is true but the uuid is null, nothing
        // changes, and the entry keeps the null uuid that uploadImage set, so validate blocks
        // submit until another upload succeeds.
        if (!ser_upload_file.isStatus()) {
            Toast.makeText(context, "خطا در آپلود", Toast.LENGTH_SHORT).show();
        } else {
            if (ser_upload_file.getFile_uuid() != null) {
                // Writes the new file uuid and a file object with the server path into the entry
                // at the upload's own position, then redraws the list.
                listinfo = adapter_instalment_check_create.getData();
                listinfo.get(position).setFile_uuid(ser_upload_file.getFile_uuid());
                Obj_File fil = new Obj_File();
                fil.setPath(ser_upload_file.getPath());
                listinfo.get(position).setFile(fil);
                adapter_instalment_check_create.setData(listinfo);
                adapter_instalment_check_create.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_upload_file) {
        // Clears the stored session and starts Splash in a new, cleared task, so no screen of the
        // old session stays on the back stack.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Instalment_Single serInstalmentMehodSingle) {

        // Stores the size limit that both image paths compare against file length divided by 1000.
        // Example: "500" stores 500, so a 600,000-byte image gives 600 and is refused.
        if (serInstalmentMehodSingle.getData().getMax_upload_size().length() > 0) {
            sharedPreference.set_max_size_upload(Integer.parseInt(serInstalmentMehodSingle.getData().getMax_upload_size()));
        }

        // Replaces the empty starting list with the server's entries, then shows the main layout
        // that onCreate hid.
        adapter_instalment_check_create.setData(serInstalmentMehodSingle.getData().getList());
        adapter_instalment_check_create.notifyDataSetChanged();
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void ResponseSet(Ser_Instalment_Set ser_instalment_set) {

    }

    @Override
    public void ResponseUpdate(Ser_Instalment_Set ser_instalment_set) {
        // On success the update_installment_check event tells subscribers elsewhere to refresh
        // before this screen closes; on failure the screen stays open with the server's message.
        if (ser_instalment_set.isStatus()) {
            Toast.makeText(context, "" + ser_instalment_set.getMessage(), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_installment_check, null));
            finish();
        } else {
            Toast.makeText(context, "" + ser_instalment_set.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request but clears the local session and leaves right away, without
        // waiting for the reply.
        act_profilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();

        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Nothing opens while an upload runs. When Global.checkNotNeedPermissionStorage() is true, the
     * chooser opens with no permission checks; otherwise read and then write permission must be
     * granted, and a missing one is requested and the method returns, so the user has to tap
     * again. The type value 1459 given to the sheet is the same value that onMessageEvent and the
     * image callback test, so all three must match.
     */
    public void getImageforUploadImage() {
        if (!uploadingFile) {
            if (!Global.checkNotNeedPermissionStorage()) {
                if (checkPermissionReadEx()) {
                    if (!Global.checkNotNeedPermissionStorage()) {
                        if (checkPermissionWriteEx()) {
                            BottomSheet_Import_Loader mBottomSheetImage_chooser = new BottomSheet_Import_Loader();
                            Bundle bundl = new Bundle();
                            bundl.putInt("type", 1459);
                            mBottomSheetImage_chooser.setArguments(bundl);
                            mBottomSheetImage_chooser.show(getSupportFragmentManager(), mBottomSheetImage_chooser.getTag());
                        } else {
                            requestPermissionWriteEx();
                        }
                    } else {
                        BottomSheet_Import_Loader mBottomSheetImage_chooser = new BottomSheet_Import_Loader();
                        Bundle bundl = new Bundle();
                        bundl.putInt("type", 1459);
                        mBottomSheetImage_chooser.setArguments(bundl);
                        mBottomSheetImage_chooser.show(getSupportFragmentManager(), mBottomSheetImage_chooser.getTag());
                    }
                } else {
                    requestPermissionReadEx();
                }
            } else {
                BottomSheet_Import_Loader mBottomSheetImage_chooser = new BottomSheet_Import_Loader();
                Bundle bundl = new Bundle();
                bundl.putInt("type", 1459);
                mBottomSheetImage_chooser.setArguments(bundl);
                mBottomSheetImage_chooser.show(getSupportFragmentManager(), mBottomSheetImage_chooser.getTag());
            }
        } else
            Toast.makeText(context, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();

    }

    public void getInfo() {
        // Offline, only the no-wifi layout is shown; the retry buttons call this method again
        // through tvAll_tryconnection.
        if (Global.NetworkConnection()) {
            act_profilePresenter.getSingle(sharedPreference.get_api_token(), sharedPreference.get_uuid(), installment_request_uuid, 0);
        } else
            noWifiLayout.setVisibility(View.VISIBLE);

    }

    public void iv_back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage handles its own requests and reports through the callback, while the
        // PICTURE_RESULT branch below handles the camera capture started from onMessageEvent. Both
        // paths post the same upload event.
        EasyImage.handleActivityResult(requestCode, resultCode, data, (Activity) context, new Act_Edit_Instalment_ImageCallback(this));

        if (requestCode == PICTURE_RESULT && resultCode == RESULT_OK) {
            File image = FileUtils.getFile(context, imageUri);
            // Size is measured in units of 1000 bytes and must be strictly below the stored limit.
            // Example: 2,500,000 bytes gives 2500, which passes only if the limit is above 2500.
            long fileSizeInKo = image.length() / 1000;
            if (fileSizeInKo < sharedPreference.get_max_size_upload()) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_check_instalment, image));
            } else {
                Toast.makeText(context, R.string.max_size_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");
        setContentView(R.layout.activity_instalment_method_single);
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_edit_instalment(this);
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        installment_request_uuid = getIntent().getStringExtra("installment_request_uuid");

        mainLayout.setVisibility(View.GONE);
        act_profilePresenter = new Act_Installment_method_singlePresenter(retrofitApiInterface, this, this);
        createAdapter();
        getInfo();
        EasyImage.configuration(context);
    }

    @Override
    public void onFailureEdit(String t) {
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_show(String t) {
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object event) {
        // Runs on the main thread. An upload event uploads its file for the last tapped entry. A
        // camera event with type 1459 creates a MediaStore row and starts the camera writing into
        // it, and the photo comes back in onActivityResult under PICTURE_RESULT.
        if (event instanceof EventModel) {
            if (((EventModel) event).getType() == EventModel.TYPE_MODEL.upload_check_instalment) {
                uploadImage(position, (File) ((EventModel) event).getObject(), context);
            } else if (((EventModel) event).getType() == EventModel.TYPE_MODEL.intent_camera) {
                // The cast assumes this event's object is an Integer.
                if ((int) ((EventModel) event).getObject() == 1459) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "MyPicture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Photo taken on " + System.currentTimeMillis());
                    imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // Create the intent and start the capture image activity
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, PICTURE_RESULT);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result is only reported with a toast; a grant does not reopen the chooser.
        switch (requestCode) {
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();

                }
                break;
            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_CAMERA:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this.context, "دسترسی به استفاده از دوربین برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();

                break;
        }
    }

    @Override
    public void onServerFailure(Ser_Instalment_Single t) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        // Failures of the initial load show the retry layout, whose button calls getInfo again.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureEdit(Ser_Instalment_Set t) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change serApiConstant) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_show(Ser_InstalmentMehodSingle serApiConstant) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitEdit() {
        paymentProgress.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void removeWait_show() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_upload(int position) {
        // Clears the upload guard and the entry's loading flag, using the index the presenter
        // passes back rather than the position field.
        uploadingFile = false;
        listinfo = adapter_instalment_check_create.getData();
        listinfo.get(position).setLoadingUplaod(false);
        adapter_instalment_check_create.setData(listinfo);
        adapter_instalment_check_create.notifyDataSetChanged();
    }

    @Override
    public void showWaitEdit() {
        nextButton.setVisibility(View.INVISIBLE);
        paymentProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void showWait_percent(int p) {
        listinfo = adapter_instalment_check_create.getData();
        listinfo.get(position).setPercent(p);
        adapter_instalment_check_create.setData(listinfo);
        adapter_instalment_check_create.notifyDataSetChanged();
    }

    @Override
    public void showWait_show() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWait_upload(int position) {
        Toast.makeText(context, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        listinfo = adapter_instalment_check_create.getData();
        listinfo.get(position).setLoadingUplaod(true);
        adapter_instalment_check_create.setData(listinfo);
        adapter_instalment_check_create.notifyDataSetChanged();
    }

    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    /**
     * Offline, only a toast is shown. Entries are validated with 1-based numbers, and the first
     * invalid one stops the submit. Example: with three entries where the second has no image
     * uuid, the snackbar names item 2 and nothing is sent.
     */
    public void tvSubmit() {
        if (Global.NetworkConnection()) {
            listinfo = adapter_instalment_check_create.getData();
            for (int i = 0; i < listinfo.size(); i++) {
                Obj_Check objcheck = listinfo.get(i);
                if (!validate(i + 1, objcheck.getCheck_holder_name(), objcheck.getCheck_number(), objcheck.getFile_uuid())) {
                    return;
                }
            }
            String list = createCheckString(listinfo);
            act_profilePresenter.instalmentUpdate(sharedPreference.get_api_token(), sharedPreference.get_uuid(), list);
        } else {
            Toast.makeText(context, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the entry's file uuid before uploading, so a failed upload leaves it empty and
     * validate blocks submit; GetProfile_upload sets it again on success.
     */
    public void uploadImage(int position_, File file, Context context) {
        if (Global.NetworkConnection()) {
            listinfo = adapter_instalment_check_create.getData();
            listinfo.get(position_).setFile_uuid(null);
            adapter_instalment_check_create.setData(listinfo);
            adapter_instalment_check_create.notifyDataSetChanged();
            act_profilePresenter.uploadImage(position_, sharedPreference.get_api_token(), sharedPreference.get_uuid(), file, 0);
        } else Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while the activity is still alive.
        act_profilePresenter.onDestroy();
        super.onDestroy();
    }
}
