/*
 * Lets the user attach files to a homework answer, upload each one, and then submit a message that
 * lists the uploaded files' server ids for the homework whose uuid arrives in the launching
 * intent. Picked files become UploadFile items in a three-column grid. Upload progress and results
 * come back from SendHomeWorkPresenter through the SendHomeWorkView callbacks, and the matching
 * item is found by id. A file counts as uploaded once its fileUuid is set, and validation blocks
 * submission until every listed file has one. A successful submit posts an EventBus update and
 * closes the screen.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Send;

import CustomView.RtlGridLayoutManager;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.Base_Partion.HomeWork.adapter.FilesAdapter;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.UploadFile;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_SendHomeWork extends AppCompatActivity implements SendHomeWorkView {
    /**
     * Request code for the document picker; onActivityResult handles only this code.
     */
    private static final int FILE_SELECT_CODE = 0;
    private String question_uuid;
    public static boolean uploadingFile = false;
    private Context context;
    private SendHomeWorkPresenter uploadMessagePresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * Public so that Act_SendHomeWork_MembersInjector can assign it directly; it is still null
     * until onCreate runs the component injection.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    public EditText descriptionEditText;
    public TextView submitView, fileSizeView;
    public RecyclerView filesRecyclerView;
    public AVLoadingIndicatorView loadingIndicator;

    private String description;
    private Dialog_Custom dialogAlert;
    private FilesAdapter filesAdapter;
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;
    /**
     * Backing list handed to FilesAdapter; the rest of the class reads and changes items through
     * filesAdapter.getUploadFiles().
     */
    private List<UploadFile> uploadFiles = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_homework);
        ((Global) getApplication()).getGitHubComponent().inject_SendHomeWork(this);
        _bindViews();
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        uploadMessagePresenter = new SendHomeWorkPresenter(retrofitApi, this, this);
        // Requires the launching intent to carry a "homework_uuid" extra; it is sent as the last
        // argument of Create_Message on submit.
        question_uuid = getIntent().getExtras().getString("homework_uuid");
        // The stored maximum is compared in kilobytes in addFileToList, so dividing by 1000 gives
        // the megabyte figure in the hint: a maximum of 20000 shows 20.
        fileSizeView.setHint("حداکثر حجم فایل انتخابی : " + sharedPreference.get_max_size_upload() / 1000 + " مگابایت");
        initAdapter();
    }

    @Override
    public void showWait() {
        loadingIndicator.setVisibility(View.VISIBLE);
        // Hiding the submit button while waiting stops a second submit from starting until
        // removeWait runs.
        submitView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        loadingIndicator.setVisibility(View.INVISIBLE);
        submitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_percent(int percent, UploadFile uploadFile) {
        setProgressToItem(percent, uploadFile);
    }

    @Override
    public void showWait_upload(UploadFile uploadFile) {
        // Each new upload restarts the item's percent at zero before it is marked UPLOADING.
        setProgressToItem(0, uploadFile);
        setStatusToItem(UploadFile.Status.UPLOADING, uploadFile);
    }

    @Override
    public void removeWait_upload(UploadFile uploadFile) {
        setStatusToItem(UploadFile.Status.COMPLETED, uploadFile);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_upload(String t, UploadFile uploadFile) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        setStatusToItem(UploadFile.Status.FAILED, uploadFile);
    }

    @Override
    public void onServerFailure(Ser_Message body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File body, UploadFile uploadFile) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        setStatusToItem(UploadFile.Status.FAILED, uploadFile);
    }

    @Override
    public void onFinish() {
    }

    /**
     * Must run before anything touches the view fields, because onCreate uses fileSizeView and
     * filesRecyclerView right after this call.
     */
    private void _bindViews() {
        TextView progressView = findViewById(R.id.tv_progress_percentage);
        descriptionEditText = findViewById(R.id.et_description_upload_question);
        submitView = findViewById(R.id.tv_submit);
        fileSizeView = findViewById(R.id.tv_size_file);
        loadingIndicator = findViewById(R.id.AVLoading);
        filesRecyclerView = findViewById(R.id.files_recycler_view);
        findViewById(R.id.tvAddFile).setOnClickListener(this::onAddFileClick);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onSubmitClick);
    }

    /**
     * Linear scan by id that updates only the first matching item and refreshes that row; if no
     * item has the id, nothing changes.
     */
    private void setStatusToItem(UploadFile.Status status, UploadFile uploadFile) {
        for (int i = 0; i < filesAdapter.getItemCount(); i++) {
            if (filesAdapter.getUploadFiles().get(i).getId().equals(uploadFile.getId())) {
                filesAdapter.getUploadFiles().get(i).setStatus(status);
                filesAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void setProgressToItem(int percent, UploadFile uploadFile) {
        for (int i = 0; i < filesAdapter.getItemCount(); i++) {
            if (filesAdapter.getUploadFiles().get(i).getId().equals(uploadFile.getId())) {
                filesAdapter.getUploadFiles().get(i).setPercent(percent);
                filesAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Stores the server's file_uuid on the matching item; validation treats a non-null fileUuid as
     * proof that the file was uploaded.
     */
    private void setPathToItem(Ser_Upload_File path, UploadFile uploadFile) {
        for (int i = 0; i < filesAdapter.getItemCount(); i++) {
            if (filesAdapter.getUploadFiles().get(i).getId().equals(uploadFile.getId())) {
                filesAdapter.getUploadFiles().get(i).setFileUuid(path.getFile_uuid());
                filesAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void initAdapter() {
        // Three columns, laid out vertically, using the app's right-to-left grid manager.
        filesRecyclerView.setLayoutManager(new RtlGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        filesAdapter = new FilesAdapter(uploadFiles, this);
        filesRecyclerView.setAdapter(filesAdapter);
    }

    /**
     * Cancels by id through the presenter and puts the item back to PENDING so it can be uploaded
     * again.
     */
    public void stopUploading(UploadFile uploadFile) {
        cancelUpload(uploadFile);
        setStatusToItem(UploadFile.Status.PENDING, uploadFile);
    }

    private void addFileToList(Uri fileUri) {
        // A null MIME type from the content resolver makes the file unusable here, and the else
        // branch asks the user to pick it another way.
        String mime = getContentResolver().getType(fileUri);
        if (mime != null) {
            File file = new File("" + FileUtils.getDocumentFilePath((Activity) context, fileUri));
            // Bytes divided by 1000 give kilobytes, compared with the stored maximum: with a
            // maximum of 20000, a 25,000,000-byte file gives 25000 and is rejected with a toast.
            if (file.length() / 1000 > sharedPreference.get_max_size_upload()) {
                Toast.makeText(context, "حداکثر حجم فایل انتخابی : " + sharedPreference.get_max_size_upload() / 1000 + " مگابایت", Toast.LENGTH_SHORT).show();
                return;
            }
            // The display name is the size text from Global.humanReadableByteCount, then "-", then
            // the file name.
            String name = Global.humanReadableByteCount(file.length(), false) + "-" + file.getName();
            UploadFile uploadFile = new UploadFile(fileUri, name, mime);
            filesAdapter.getUploadFiles().add(uploadFile);
            filesAdapter.notifyItemInserted(filesAdapter.getUploadFiles().size() - 1);
        } else {
            Toast.makeText(context, "روش دیگری را برای انتخاب فایل امتحان کنید", Toast.LENGTH_SHORT).show();
        }
    }

    public void uploadFile(UploadFile uploadFile) {
        // Only starts the upload; its progress and result come back through showWait_upload,
        // showWait_percent, Upload_Message, removeWait_upload and the failure callbacks.
        uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uploadFile, "message", 0);
    }

    private void cancelUpload(UploadFile uploadFile) {
        uploadMessagePresenter.cancelUpload(uploadFile.getId());
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }

    private boolean checkPermissionReadEx() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWriteEx() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWakeLock() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Asks for one permission per tap in this order: WAKE_LOCK, then read storage, then write
     * storage when Global says storage permission is needed. Each missing one is requested and the
     * method returns. onRequestPermissionsResult only shows a toast, so the user must tap again to
     * reach the picker.
     */
    private void showFileChooser() {
        if (checkPermissionWakeLock()) {
            if (!Global.checkNotNeedPermissionStorage()) {
                if (!checkPermissionReadEx()) {
                    requestPermissionReadEx();
                    return;
                }
            }
            if (!Global.checkNotNeedPermissionStorage()) {
                if (!checkPermissionWriteEx()) {
                    requestPermissionWriteEx();
                    return;
                }
            }

            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns content URIs that can be opened.
            // EXTRA_MIME_TYPES limits the picker to the listed archive, PDF, image, video and
            // audio types.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.setType("application/zip");
            intent.setType("application/pdf");
            intent.setType("application/x-rar-compressed");
            String[] mimetypes = {"application/zip","application/rar","application/x-rar-compressed", "application/pdf", "image/*", "video/*", "audio/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            // With multiple selection allowed, the result comes back either as ClipData or as a
            // single data URI, and onActivityResult handles both.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            try {
                startActivityForResult(Intent.createChooser(intent, "فایلی را انتخاب کنید"), FILE_SELECT_CODE);
            } catch (ActivityNotFoundException ex) {
                // No app on the device can handle the document picker intent.
                Snackbar.make(findViewById(R.id.root), "لطفا یک نرم افزار مدیریت فایل نصب کنید.", Snackbar.LENGTH_SHORT).show();
            }
        } else {
            requestPermissionWakeLock();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILE_SELECT_CODE:
                if (resultCode == RESULT_OK) {
                    // The file-count limit is checked before each item. With a limit of 3 and 2
                    // files listed, picking 3 adds the first and then shows the limit toast and
                    // stops. A file rejected for size or MIME type does not raise the count, so
                    // the next pick is still tried.
                    if (data.getClipData() != null) {
                        int count = data.getClipData().getItemCount();
                        for (int i = 0; i < count; i++) {
                            Uri fileUri = data.getClipData().getItemAt(i).getUri();
                            if (filesAdapter.getItemCount() < sharedPreference.get_max_size_count()) {
                                addFileToList(fileUri);
                            } else {
                                Toast.makeText(context, "حداکثر " + sharedPreference.get_max_size_count() + " فایل", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                    } else if (data.getData() != null) {
                        Uri fileUri = data.getData();
                        if (filesAdapter.getItemCount() < sharedPreference.get_max_size_count()) {
                            addFileToList(fileUri);
                        } else {
                            Toast.makeText(context, "حداکثر " + sharedPreference.get_max_size_count() + " فایل", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }


    /**
     * Builds a JSON array with one {"file_uuid": ...} object per listed file, in list order; with
     * no files it returns "[]". validation calls this only after it has checked that every
     * fileUuid is non-null.
     */
    public String getFiles() {

        JSONArray jsonArray = new JSONArray();
        if (filesAdapter.getUploadFiles().size() > 0) {
            for (int i = 0; i < filesAdapter.getUploadFiles().size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("file_uuid", filesAdapter.getUploadFiles().get(i).getFileUuid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }

        return jsonArray.toString();
    }

    private void showdialog() {
        // The second listener closes only the dialog and stays on the page; the first,
        // onExitConfirm, leaves the screen.
        dialogAlert = new Dialog_Custom(context, this::onExitConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAlert.dismiss();
            }
        });
        dialogAlert.setMessag("آیا مطمئن برای خروج از صفحه هستید ؟");
        dialogAlert.setOkText("بلی");
        dialogAlert.setTitle("خروج از صفحه");
        dialogAlert.setCancelText("نه");
        dialogAlert.show();
    }


    @Override
    public void onBackPressed() {
        // With files listed, leaving needs confirmation; otherwise the presenter is released and
        // the activity finishes at once, without calling super.
        if (filesAdapter.getItemCount() > 0)
            showdialog();
        else {
            uploadMessagePresenter.onDestroy();
            finish();
        }

    }

    private void validation() {
        description = descriptionEditText.getText().toString();
        // Submission needs either some text or at least one file; if both are empty a toast asks
        // for the message text.
        if (description.length() == 0 && filesAdapter.getItemCount() == 0) {
            Toast.makeText(context, "لطفا متن پیام خود را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else {
            // Stops at the first file that has no fileUuid yet and names it with a one-based
            // index, so the third item is reported as file 3.
            for (int x = 0; x < filesAdapter.getItemCount(); x++) {
                if (filesAdapter.getUploadFiles().get(x).getFileUuid() == null) {
                    Toast.makeText(context, "لطفا فایل ها انتخاب شده را آپلود نمایید(فایل" + (x + 1) + ")", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The message is created only when Global.NetworkConnection() reports a connection;
            // otherwise a toast asks the user to check the network.
            if (Global.NetworkConnection())
                uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description, getFiles(), question_uuid);
            else
                Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each branch only shows a toast for granted or denied and does not reopen the picker;
     * grantResults is checked for length first because it can be empty.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی WAKE_LOCK برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void Create_Message(Ser_Message body) {
        // On success the server's message is shown if it is non-empty, otherwise a default
        // confirmation. The EventBus event lets subscribers refresh the single-homework screen,
        // and then this screen closes.
        if (body.isStatus()) {
            if (body.getMessage() != null && body.getMessage().length() > 0) {
                Toast.makeText(context, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "پیام شما ثبت شد", Toast.LENGTH_SHORT).show();
            }
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_homework_single_screen, null));
            finish();
        } else {
            Toast.makeText(context, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Upload_Message(Ser_Upload_File body, UploadFile uploadFile) {
        // Success only records the file_uuid; the COMPLETED status is set separately through
        // removeWait_upload.
        if (body.isStatus()) {
            setPathToItem(body, uploadFile);
        } else {
            setStatusToItem(UploadFile.Status.FAILED, uploadFile);
            Toast.makeText(context, "خطا در اپلود فایل", Toast.LENGTH_SHORT).show();
        }
    }


    public void rlSubmit() {
        validation();
    }

    // Static entry points called by the shared click listeners.
    public static void invokeAddFileClick(Act_SendHomeWork host, View v) {
        host.onAddFileClick(v);
    }

    public static void invokeBackClick(Act_SendHomeWork host, View v) {
        host.onBackClick(v);
    }

    public static void invokeSubmitClick(Act_SendHomeWork host, View v) {
        host.onSubmitClick(v);
    }

    public static void invokeExitConfirm(Act_SendHomeWork host, View v) {
        host.onExitConfirm(v);
    }

    private void onSubmitClick(View view) {
        rlSubmit();
    }

    public void iv_back() {
        onBackPressed();
    }

    private void onBackClick(View view) {
        iv_back();
    }

    /**
     * The dialog is dismissed before finish, and the presenter is released so its callbacks stop
     * reaching a finishing activity; the scale animation replaces the default exit transition.
     */
    private void onExitConfirm(View view) {
        dialogAlert.dismiss();
        uploadMessagePresenter.onDestroy();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    public void tvAddFile(View v) {
        showFileChooser();
    }

    private void onAddFileClick(View view) {
        tvAddFile(view);
    }

}
