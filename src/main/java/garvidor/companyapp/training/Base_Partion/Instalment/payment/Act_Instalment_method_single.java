/*
 * Shows one instalment payment method for an order and collects the cheque rows the user must fill
 * before submitting. onCreate reads the method, order and product uuids from the intent and builds
 * the presenter from the injected apiInterface. It then asks the presenter for the method info;
 * GetInfo_show fills the prices and hands the server's cheque rows to the adapter. Tapping a row
 * stores its index in position and opens a picker. The picked or captured image comes back as an
 * EventBus event and is uploaded, and the presenter's upload callbacks write the returned file
 * uuid into that row. tvSubmit checks every row and sends the whole list as one string. On success
 * ResponseSet opens Dialog_Codeoff.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.payment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Ser_InstalmentMehodSingle;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_Check;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment_Single;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Instalment_Set;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import static garvidor.companyapp.training.Component.Number_Formater_Aln.GetMoneyFormat;

public class Act_Instalment_method_single extends BaseActivity implements Act_Instalment_method_single_View, UnauthorizedView {

    /**
     * Filled by the dependency injection call in onCreate. It must be set before the presenter is
     * built, because the presenter receives it in its constructor.
     */
    public RetrofitApiInterface apiInterface;
    public TextView price, exPrice, instalmentPrice, titlePrice;
    public RichText instalmentText;
    private Context context;
    private String method_uuid, order_uuid, product_uuid;
    /**
     * Last response from GetInfo_show. ResponseSet reads the product uuid and earnest money from
     * it, so it relies on the info having loaded first.
     */
    private Ser_InstalmentMehodSingle ser_user_show;
    private ClsSharedPreference sharedPreference;
    private Act_Installment_method_singlePresenter act_profilePresenter;
    /**
     * Request code for the direct camera intent started in onMessageEvent and matched in
     * onActivityResult.
     */
    public static final int PICTURE_RESULT = 122;
    /**
     * MediaStore entry that the camera writes into. It is saved and restored with the instance
     * state, so onActivityResult can still read it if the activity is recreated while the camera
     * is open.
     */
    private Uri imageUri;
    public View nextButton,rootView;
    public View progressBar;
    public RecyclerView recyclerView;
    /**
     * Reassigned from adapter.getData() before every change, so the adapter's list is the one that
     * counts and this field only holds a reference to it.
     */
    private List<Obj_Check> listinfo;
    private Adapter_Instalment_check_create adapter_instalment_check_create;
    /**
     * Index of the row last tapped. Uploads from the EventBus event and percent updates are
     * applied to this row.
     */
    private int position;
    /**
     * Set in showWait_upload and cleared in removeWait_upload and both failure callbacks. While it
     * is true, getImageforUploadImage only shows a toast.
     */
    private boolean uploadingFile = false;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;

    /**
     * Wraps the base context with ViewPump so its interceptors apply to every view this activity
     * inflates.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only imageUri is kept across recreation; the rows are fetched again by getInfo in
        // onCreate.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so a pending camera result still finds its target uri.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");
        setContentView(R.layout.activity_instalment_method_single);
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_instalment_payment(this);
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        method_uuid = getIntent().getStringExtra("method_uuid");
        product_uuid = getIntent().getStringExtra("product_uuid");
        order_uuid = getIntent().getStringExtra("order_uuid");
        // This activity is passed twice, once as the screen view and once as the unauthorized view
        // that SetLogOut serves.
        act_profilePresenter = new Act_Installment_method_singlePresenter(apiInterface, this, this);
        // The adapter must exist before getInfo, because GetInfo_show pushes the server's rows
        // into it.
        createAdapter();
        getInfo();
        EasyImage.configuration(context);
    }

    /**
     * Starts the list empty. The row click listener records the tapped index before opening the
     * picker, so later upload events know which row they belong to.
     */
    private void createAdapter() {
        listinfo = new ArrayList<>();
        adapter_instalment_check_create = new Adapter_Instalment_check_create(context);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(lm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter_instalment_check_create.setData(listinfo);
        recyclerView.setAdapter(adapter_instalment_check_create);
        adapter_instalment_check_create.onClickListener((item, pos) -> {
            position = pos;
            getImageforUploadImage();

        });

    }

    /**
     * Both the retry and try-connection buttons end in getInfo. The next button ends in tvSubmit.
     */
    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        loadingLayout =findViewById(R.id.rlLoading);
        nextButton = findViewById(R.id.tvNext);
        progressBar = findViewById(R.id.pb_payment);
        rootView = findViewById(R.id.root);
        recyclerView = findViewById(R.id.rvList);
        price = findViewById(R.id.tvPrice);
        exPrice = findViewById(R.id.tvExPrice);
        instalmentPrice = findViewById(R.id.tvPriceInstalment);
        instalmentText = findViewById(R.id.tvTextInstalment);
        titlePrice = findViewById(R.id.tvTitlePrice);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> onTryConnectionClick(view));
        findViewById(R.id.tvRetry).setOnClickListener(view -> onRetryClick(view));
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.tvNext).setOnClickListener(view -> onSubmitClick(view));

    }

    private void onSubmitClick(View view) {
        tvSubmit();
    }

    private void onBackClick(View view) {
        iv_back();
    }

    private void onRetryClick(View view) {
        onTryConnectionClick(view);
    }

    private void onTryConnectionClick(View view) {
        tvAll_tryconnection(view);
    }


    /**
     * The rows are serialised by Global.convertListObjToString and travel as a single string
     * parameter of instalmentSet.
     */
    private String createCheckString(List<Obj_Check> list) {
        return Global.convertListObjToString(list);
    }

    /**
     * When storage permission is not needed, the picker sheet opens at once. Otherwise read
     * permission is checked first, then write. A missing one is requested and the method returns
     * without opening the sheet, so the user taps the row again after granting, because
     * onRequestPermissionsResult only shows a toast.
     */
    public void getImageforUploadImage() {
        if (!uploadingFile) {
            if (!Global.checkNotNeedPermissionStorage()) {
                if (!checkPermissionReadEx()) {
                    requestPermissionReadEx();
                } else if (!Global.checkNotNeedPermissionStorage()) {
                    if (!checkPermissionWriteEx()) {
                        requestPermissionWriteEx();
                    } else {
                        BottomSheet_Import_Loader mBottomSheetDialog = new BottomSheet_Import_Loader();
                        Bundle bundle = new Bundle();
                        // The same type value is matched in onMessageEvent before launching the
                        // camera and in onImagePicked before posting the upload event.
                        bundle.putInt("type", 1458);
                        mBottomSheetDialog.setArguments(bundle);
                        mBottomSheetDialog.show(getSupportFragmentManager(), mBottomSheetDialog.getTag());
                    }
                } else {
                    BottomSheet_Import_Loader mBottomSheetDialog = new BottomSheet_Import_Loader();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1458);
                    mBottomSheetDialog.setArguments(bundle);
                    mBottomSheetDialog.show(getSupportFragmentManager(), mBottomSheetDialog.getTag());
                }
            } else {
                BottomSheet_Import_Loader mBottomSheetDialog = new BottomSheet_Import_Loader();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1458);
                mBottomSheetDialog.setArguments(bundle);
                mBottomSheetDialog.show(getSupportFragmentManager(), mBottomSheetDialog.getTag());
            }
        } else {
            Toast.makeText(context, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }

    }

    private boolean checkPermissionReadEx() {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Besides returning the result, this shows a toast when write permission is missing, before
     * the request dialog.
     */
    private boolean checkPermissionWriteEx() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            Toast.makeText(context, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    /**
     * Request codes 1, 2 and 3 written in binary and matched by the switch in
     * onRequestPermissionsResult.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 0b0001;
    private final int PERMISSION_READ_REQUEST_CODE = 0b0010;
    private final int PERMISSION_CAMERA = 0b0011;

    /**
     * Offline, only the no-wifi layout is shown and no request is made. Online, the stored token
     * and user uuid go with the method and order uuids; product_uuid is not sent here.
     */
    public void getInfo() {
        if (Global.NetworkConnection()) {
            act_profilePresenter.GetInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), method_uuid, order_uuid, 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    public void iv_back() {
        finish();
    }

    /**
     * Rows are checked in order and the first failing one stops the submit with its own snackbar.
     * For example, with three rows where row 2 has no file, the snackbar names row 2 and nothing
     * is sent. An empty list skips validation and sends the serialised empty list.
     */
    public void tvSubmit() {
        if (Global.NetworkConnection()) {
            listinfo = adapter_instalment_check_create.getData();
            for (int i = 0; i < listinfo.size(); i++) {
                Obj_Check obj_check = listinfo.get(i);
                if (!validate(i + 1, obj_check.getCheck_holder_name(), obj_check.getCheck_number(), obj_check.getFile_uuid())) {
                    return;
                }
            }

            String list_string = createCheckString(listinfo);
            act_profilePresenter.instalmentSet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), method_uuid, order_uuid, list_string);

        } else {
            Toast.makeText(context, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run as cheque number, then holder name, then file, so only the first problem of a row
     * is reported. pos is one-based. A number or name must be at least 3 characters: "12" fails
     * and "123" passes. The null test comes first so the string calls cannot throw.
     */
    private boolean validate(int pos, String checkHolderName, String checkNumber, String fileUuid) {
        if (checkNumber == null || checkNumber.isEmpty() || (checkNumber.length() < 3)) {
            Snackbar.make(rootView, "در چک یا سفته " + pos + " شماره چک یا سفته  را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            return false;
        } else if (checkHolderName == null || checkHolderName.isEmpty() || (checkHolderName.length() < 3)) {
            Snackbar.make(rootView, "در چک یا سفته " + pos + " نام صاحب چک یا سفته را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            return false;
        } else if (fileUuid == null || fileUuid.length() == 0) {
            Snackbar.make(rootView, "در چک یا سفته " + pos + " تصویر چک یا سفته را آپلود کنید", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * The row's file_uuid is cleared before the request. A row with an upload in progress, or one
     * that failed, then fails validation until GetProfile_upload stores a new uuid.
     */
    public void uploadImage(int pos, File file, Context context) {
        if (Global.NetworkConnection()) {
            listinfo = adapter_instalment_check_create.getData();
            listinfo.get(pos).setFile_uuid(null);
            adapter_instalment_check_create.setData(listinfo);
            adapter_instalment_check_create.notifyDataSetChanged();
            act_profilePresenter.uploadImage(pos, sharedPreference.get_api_token(), sharedPreference.get_uuid(), file, 0);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this.context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.context, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                // The return stops the switch from falling into the next case.
                return;
            }
            case PERMISSION_READ_REQUEST_CODE: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this.context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.context, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case PERMISSION_CAMERA: {
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this.context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.context, "دسترسی به استفاده از دوربین برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * The loading layout is the only full-screen state shown while the info request runs.
     */
    @Override
    public void showWait_show() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_show() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * The retry layout is shown on transport failure; its button calls getInfo again.
     */
    @Override
    public void onFailure_show(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Instalment_Single ser) {

    }

    @Override
    public void onServerFailure(Ser_Instalment_Single ser) {

    }

    /**
     * The title is chosen by comparing the type with "product". The prices are formatted with
     * GetMoneyFormat. The adapter's rows are replaced with the server's checks; the listinfo field
     * picks them up at its next getData call.
     */
    @Override
    public void GetInfo_show(Ser_InstalmentMehodSingle ser) {
        ser_user_show = ser;
        titlePrice.setText(ser.getData().getType().equals("product") ? "هزینه دوره" : "هزینه محصول");
        // A non-empty max upload size must be numeric, or parseInt throws NumberFormatException.
        // The stored value is later compared with the file length divided by 1000.
        if(ser.getData().getMax_upload_size().length()>0) {
            sharedPreference.set_max_size_upload(Integer.parseInt(ser.getData().getMax_upload_size()));
        }
        price.setText(GetMoneyFormat(ser.getData().getProduct_price()) + " تومان");
        // The old price appears struck through only when the server sends one. Otherwise exPrice
        // keeps its layout visibility.
        if (ser.getData().getProduct_ex_price() != null) {
            exPrice.setVisibility(View.VISIBLE);
            exPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            exPrice.setText(GetMoneyFormat(ser.getData().getProduct_ex_price()) + " تومان");
        }
        instalmentPrice.setText(GetMoneyFormat(ser.getData().getEarnest_money()) + " تومان");
        instalmentText.setRichText(ser.getData().getDescription(), context);
        adapter_instalment_check_create.setData(ser.getData().getChecks());
        adapter_instalment_check_create.notifyDataSetChanged();
    }

    @Override
    public void onServerFailure_show(Ser_InstalmentMehodSingle t) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void ResponseUpdate(Ser_Instalment_Set ser) {

    }

    @Override
    public void onFailureEdit(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureEdit(Ser_Instalment_Set t) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * While the set request is pending, the next button is INVISIBLE, so it cannot be tapped
     * again.
     */
    @Override
    public void showWaitEdit() {
        nextButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void removeWaitEdit() {
        progressBar.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * On success, the request uuid from this response and the product uuid and earnest money from
     * the stored info open Dialog_Codeoff. A type extra is passed on from this activity's own
     * intent. This activity stays open until a buy_done event finishes it.
     */
    @Override
    public void ResponseSet(Ser_Instalment_Set ser) {
        if (ser.isStatus()) {
            startActivity(new Intent(context, Dialog_Codeoff.class)
                    .putExtra("installment_request_uuid", ser.getInstallment_request_uuid())
                    .putExtra("uuid_value", ser_user_show.getData().getProduct_uuid())
                    .putExtra("price", ser_user_show.getData().getEarnest_money())
                    .putExtra("type_param", getIntent().getStringExtra("type_param_dialog_codeoff")));
        } else{
            Toast.makeText(context, ""+ser.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void GetFaild(Ser_Instalment_Set ser) {
        // If ser itself is null, the getMessage call throws and the catch only prints the stack
        // trace.
        try {
            Toast.makeText(context, "" + ser.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The server is told about the logout, but the local session is cleared without waiting for
     * the answer. The app then restarts at Splash in a fresh task that clears this one, and this
     * activity finishes.
     */
    @Override
    public void SetLogOut() {
        act_profilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_logout() {


    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Each logout result, whether failure, server failure or success, clears the session again and
     * restarts Splash in a cleared task, since SetLogOut may already have left.
     */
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
    public void onServerFailure_logout(Ser_Status_Change t) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the upload as running, which blocks the picker, and turns on the loading state of the
     * target row.
     */
    @Override
    public void showWait_upload(int pos) {
        Toast.makeText(context, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        listinfo = adapter_instalment_check_create.getData();
        listinfo.get(pos).setLoadingUplaod(true);
        adapter_instalment_check_create.setData(listinfo);
        adapter_instalment_check_create.notifyDataSetChanged();

    }

    /**
     * Clears the running flag and the row's loading state so the picker can be opened again.
     */
    @Override
    public void removeWait_upload(int pos) {
        uploadingFile = false;
        listinfo = adapter_instalment_check_create.getData();
        listinfo.get(pos).setLoadingUplaod(false);
        adapter_instalment_check_create.setData(listinfo);
        adapter_instalment_check_create.notifyDataSetChanged();

    }

    /**
     * Only the flag is reset. The row keeps the null file_uuid set in uploadImage, so it still
     * fails validation.
     */
    @Override
    public void onFailure_upload(int pos, String t) {
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    @Override
    public void onServerFailure_upload(int pos, Ser_Upload_File t) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_LONG).show();
        uploadingFile = false;

    }

    /**
     * A successful status with a file uuid stores that uuid and a new Obj_File holding the server
     * path in the row. A successful status with no uuid leaves the row cleared with no message.
     */
    @Override
    public void GetProfile_upload(int pos, Ser_Upload_File ser) {
        if (ser.isStatus()) {
            if (ser.getFile_uuid() != null) {
                listinfo = adapter_instalment_check_create.getData();
                listinfo.get(pos).setFile_uuid(ser.getFile_uuid());
                Obj_File obj_file = new Obj_File();
                obj_file.setPath(ser.getPath());
                listinfo.get(pos).setFile(obj_file);
                adapter_instalment_check_create.setData(listinfo);
                adapter_instalment_check_create.notifyDataSetChanged();
            }


        } else {
            Toast.makeText(context, "خطا در آپلود", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The progress value has no row index, so it is applied to position, the row last tapped.
     */
    @Override
    public void showWait_percent(int t) {
        listinfo = adapter_instalment_check_create.getData();
        listinfo.get(position).setPercent(t);
        adapter_instalment_check_create.setData(listinfo);
        adapter_instalment_check_create.notifyDataSetChanged();
    }

    /**
     * upload_check_instalment carries a File that is uploaded into the row at position. buy_done
     * closes the screen. intent_camera carries an int, and only the value the picker was opened
     * with launches the camera.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            EventModel eventModel = (EventModel) event;
            if (eventModel.getType() == EventModel.TYPE_MODEL.upload_check_instalment) {
                uploadImage(position, (File) eventModel.getObject(), context);
            }else if(eventModel.getType()== EventModel.TYPE_MODEL.buy_done)
            {
                finish();
            }
            else if (eventModel.getType() == EventModel.TYPE_MODEL.intent_camera) {
                if ((int) eventModel.getObject() == 1458) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "MyPicture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Photo taken on " + System.currentTimeMillis());
                    // The camera gets an inserted MediaStore entry as its output target.
                    // onActivityResult resolves that uri back to a File through FileUtils.
                    imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(cameraIntent, PICTURE_RESULT);
                }

            }
        }

    }

    /**
     * Every result goes to EasyImage first, for images it picked, and then the PICTURE_RESULT
     * check handles the direct camera intent. Both paths apply the same size limit and post the
     * same upload event, so the upload always runs through onMessageEvent.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        EasyImage.handleActivityResult(requestCode, resultCode, returnedIntent, (Activity) context, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // Integer division turns bytes into thousands. With a limit of 500, a 499,999 byte
                // file gives 499 and passes, while 500,000 bytes gives 500 and is rejected.
                long size = imageFile.length() / 1000;
                if (size < sharedPreference.get_max_size_upload()) {
                    if (type == 1458) {
                        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_check_instalment, imageFile));
                    }
                } else {
                    Toast.makeText(context, R.string.max_size_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();

            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera shot may leave a file behind, so it is deleted here.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(context);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
        if (requestCode == PICTURE_RESULT && resultCode == RESULT_OK) {
            // This relies on imageUri still being set; after recreation it comes from the state
            // restored in onCreate.
            File fileCom = FileUtils.getFile(context, imageUri);
            long size = fileCom.length() / 1000;
            if (size < sharedPreference.get_max_size_upload()) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_check_instalment, fileCom));
            } else {
                Toast.makeText(context, R.string.max_size_error, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The presenter is told before super.onDestroy, so it can stop its work while this view
        // still exists.
        act_profilePresenter.onDestroy();
        super.onDestroy();
    }
}
