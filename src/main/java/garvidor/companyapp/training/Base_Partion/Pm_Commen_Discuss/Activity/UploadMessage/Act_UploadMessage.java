/*
 * Lets the user compose a message whose kind comes from the "type" extra ("text", "voice" or
 * "video") and submits it through UploadMessagePresenter. A text message goes straight to
 * Create_Message. For voice or video, a file must be chosen first: a recording returned by
 * Act_Record_Voice_New, or an image or video document from the system picker. That file is
 * size-checked against the limit in ClsSharedPreference and sent with uploadFile, and a successful
 * Upload_Message callback feeds the returned file uuid into Create_Message. The presenter reports
 * back through the view callbacks below, which drive the progress bar and the static uploadingFile
 * flag; that flag turns picking, deleting, back navigation and resubmission into a cancel dialog
 * while an upload is running.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_Record_Voice_New;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_UploadMessage extends AppCompatActivity implements UploadMessageView, UnauthorizedView {
    /**
     * Request code for the document picker; onActivityResult tells it apart from FILE_voice, the
     * code used for the recorder screen.
     */
    private static final int FILE_SELECT_CODE = 0;
    private static final int FILE_voice = 5;
    /**
     * Set in onCreate to the most recently created instance and returned by getInstance.
     */
    private static Act_UploadMessage act_uploadMessage;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;
    /**
     * Static, so it is shared by every instance of this screen. showWait_upload sets it, and
     * removeWait_upload and cancelUpload clear it.
     */
    public static boolean uploadingFile = false;
    public RetrofitApiInterface retrofitApi;
    public ProgressView uploadProgressView;
    public EditText descriptionEdit;

    public ProgressBar horizontalProgress;

    public TextView warnUploadFileText;
    public TextView titleText;
    public ImageView questionMediaImage;
    public TextView fileSizeText;
    public TextView deleteFileText;
    public ConstraintLayout fileLayout;
    public RelativeLayout uploadLayout;
    public TextView submitText;
    public AVLoadingIndicatorView loadingIndicator;
    public Switch publicPrivateSwitch;
    public ConstraintLayout publicPrivateLayout;
    private String description;
    private Context continst;
    private ClsSharedPreference sharedPreference;
    private UploadMessagePresenter uploadMessagePresenter;
    private Animation animationGoTop, animationGoBottom;
    /**
     * Recomputed on every validation call from the switch: 1 when checked, 0 otherwise. It is then
     * passed to Create_Message on both the text path and the post-upload path.
     */
    private int kind = 1;
    private String product_uuid;
    private String webinar_uuid;
    /**
     * Read from the extras with a default of 0. The value 2 selects the question wording in
     * onCreate and Dialog_Ok type 1 in Create_Message; any other value gets the comment wording
     * and type 3.
     */
    private int type_product;
    /**
     * Empty for text messages; otherwise taken from the upload response before Create_Message is
     * sent.
     */
    private String file_uuid;
    private int percent;
    /**
     * Message kind from the launching intent; checkTypeOfQuestion, TypeQuestion, validation and
     * onActivityResult all branch on it.
     */
    private String type;
    private Dialog_Custom Dialog_CustomeInst;
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    /**
     * Display text for the recording's size as supplied by the recorder screen; it is shown as-is,
     * not computed here.
     */
    private String size_voice;
    /**
     * Size in bytes of the last recording or picked file; the limit checks divide it by 1000.
     */
    private long sizeFile = 0;
    /**
     * Picked image or video document; validation uploads it with the label "video" and prefers it
     * over myUriImage.
     */
    private Uri uriFile = null;
    /**
     * URI of the recording returned by the recorder screen; validation uploads it with the label
     * "voice" when uriFile is null.
     */
    private Uri myUriImage = null;

    /**
     * Entry point when the file area is tapped. It opens the recorder for "voice" or the picker
     * for "video"; "text" does nothing because its file area is hidden. While an upload runs it
     * only shows a toast.
     */
    private void TypeQuestion(String type) {
        if (!uploadingFile) {
            if (type.equals("voice")) {
                Intent intentVoice = new Intent(Act_UploadMessage.this, Act_Record_Voice_New.class);
                startActivityForResult(intentVoice, FILE_voice);
            } else if (type.equals("video")) {
                showFileChooser();
            }
        } else {
            Toast.makeText(continst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }

    }

    public void rlSubmit() {
        validation();
    }

    /**
     * Must run after setContentView, since every lookup targets the inflated layout. Some views
     * are only looked up into locals and are not kept. The listeners below route each tap to its
     * handler method.
     */
    private void _bindViews() {
        TextView progressPercentageText = (TextView) findViewById(R.id.tv_progress_percentage);
        titleText = (TextView) findViewById(R.id.tv_title);
        questionMediaImage = (ImageView) findViewById(R.id.iv_media_question);
        warnUploadFileText = (TextView) findViewById(R.id.tv_warn_upload_file_question);
        descriptionEdit = (EditText) findViewById(R.id.et_description_upload_question);
        ConstraintLayout rootLayout = (ConstraintLayout) findViewById(R.id.clRoot);
        fileLayout = (ConstraintLayout) findViewById(R.id.cl_file);
        uploadLayout = (RelativeLayout) findViewById(R.id.rl_upload);
        RelativeLayout bgUploadLayout = (RelativeLayout) findViewById(R.id.rlBgUpload);
        uploadProgressView = (ProgressView) findViewById(R.id.pv_uploadImage);
        submitText = (TextView) findViewById(R.id.tv_submit);
        fileSizeText = (TextView) findViewById(R.id.tv_size_file);
        deleteFileText = (TextView) findViewById(R.id.delete_file);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.AVLoading);
        horizontalProgress = (ProgressBar) findViewById(R.id.progressView_horizontal);
        publicPrivateSwitch = (Switch) findViewById(R.id.sw_public_private);
        publicPrivateLayout = (ConstraintLayout) findViewById(R.id.ct_public_private);
        findViewById(R.id.ivCancel_upload).setOnClickListener(view -> onClickIvCancel_upload(view));
        findViewById(R.id.delete_file).setOnClickListener(view -> onClickdelete_file(view));
        findViewById(R.id.iv_back).setOnClickListener(view -> iv_back());
        findViewById(R.id.tv_submit).setOnClickListener(view -> rlSubmit());
        findViewById(R.id.cl_file).setOnClickListener(view -> IvClicked());
    }

    /**
     * Tears down the presenter's work, clears the flag and both URIs so validation will again
     * demand a file, and restores the empty-file look of the upload area.
     */
    private void cancelUpload() {
        uploadMessagePresenter.onDestroy();
        uploadingFile = false;
        uriFile = null;
        myUriImage = null;
        uploadLayout.setVisibility(View.GONE);
        uploadLayout.startAnimation(animationGoBottom);
        horizontalProgress.setVisibility(View.GONE);
        questionMediaImage.setVisibility(View.VISIBLE);
        warnUploadFileText.setVisibility(View.VISIBLE);
        deleteFileText.setVisibility(View.GONE);
        warnUploadFileText.setText("فایل مورد نظر خود را آپلود نمایید");
        questionMediaImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
        fileLayout.setBackground(getResources().getDrawable(R.drawable.shape_border_dashline));
    }

    /**
     * Each of these three checks returns true only when the given permission is currently granted
     * to this activity.
     */
    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWakeLock() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This method print some information based on type question
     *
     * @param type of question
     */
    private void checkTypeOfQuestion(String type) {
        // The stored limit is compared elsewhere against bytes divided by 1000. Here it is divided
        // by 1000 again for this label, so a stored 50000 is shown as 50.
        fileSizeText.setHint("حداکثر حجم فایل انتخابی : " + sharedPreference.get_max_size_upload() / 1000 + " مگابایت");
        // A type other than these three leaves the layout defaults untouched. "text" hides the
        // file area, so only the description is needed.
        switch (type) {
            case "voice":
                titleText.setText("ثبت پیام صوتی");
                warnUploadFileText.setText("فایل مورد نظر خود را آپلود نمایید");
                questionMediaImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
                break;
            case "video":
                titleText.setText("ثبت پیام تصویری");
                warnUploadFileText.setText("فایل مورد نظر خود را آپلود نمایید");
                questionMediaImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
                break;
            case "text":
                titleText.setText("ثبت پیام متنی");
                fileLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Forgets the chosen file and resets the file area and size hint to their empty state. The
     * presenter is torn down as well, so any request it holds is dropped together with the
     * selection.
     */
    private void deletefile() {
        deleteFileText.setVisibility(View.GONE);
        fileSizeText.setVisibility(View.VISIBLE);
        fileSizeText.setHint("حداکثر حجم فایل انتخابی : " + sharedPreference.get_max_size_upload() / 1000 + " مگابایت");
        fileLayout.setBackground(getResources().getDrawable(R.drawable.shape_border_dashline));
        uploadMessagePresenter.onDestroy();
        warnUploadFileText.setText("فایل مورد نظر خود را آپلود نمایید");
        warnUploadFileText.setTextColor(getResources().getColor(R.color.gray_afafaf));
        questionMediaImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
        uriFile = null;
        myUriImage = null;
        uploadMessagePresenter.onDestroy();
    }

    /**
     * The first listener is the confirm action and runs cancelUpload; the second only closes the
     * dialog. Both listeners reach the dialog through the field, which is assigned before either
     * can fire.
     */
    private void dialogCancelUpload() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                cancelUpload();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    /**
     * Confirming runs deletefile; the second button only closes the dialog.
     */
    private void dialog_deleteFile() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                deletefile();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();

    }

    public static Act_UploadMessage getInstance() {
        return act_uploadMessage;
    }


    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }

    /**
     * Outside an upload this link deletes the selection; during one, showWait_upload relabels it
     * and tapping it asks to cancel the upload instead.
     */
    public void onClickdelete_file(View view) {
        if (!uploadingFile) {
            dialog_deleteFile();
        } else {
            dialogCancelUpload();
        }
    }

    /**
     * Same behaviour as onBackPressed: it asks for confirmation while uploading, otherwise closes
     * with the scale animation.
     */
    public void iv_back() {
        if (uploadingFile) {
            showdialog();
        } else {
            Act_UploadMessage.this.finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }

    }

    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(Act_UploadMessage.this, new String[]{Manifest.permission.WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(Act_UploadMessage.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(Act_UploadMessage.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    /**
     * Checks run in a fixed order: wake lock, then read storage, then write storage, then network.
     * The storage checks are skipped when Global.checkNotNeedPermissionStorage is true. At the
     * first permission that is missing, only that one is requested and the method returns.
     * onRequestPermissionsResult only shows a toast, so the user has to tap the file area again
     * once the permission is granted.
     */
    private void showFileChooser() {
        if (checkPermissionWakeLock()) {
            if (Global.checkNotNeedPermissionStorage() || checkPermissionReadEx()) {
                if (Global.checkNotNeedPermissionStorage() || checkPermissionWriteEx()) {
                    if (Global.NetworkConnection()) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);

                        String[] mimeTypes = { "image/*", "video/*" };
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

                        try {
                            startActivityForResult(Intent.createChooser(intent, "فایلی را انتخاب کنید"),
                                    FILE_SELECT_CODE);
                        } catch (ActivityNotFoundException ex) {
                            Snackbar.make(findViewById(R.id.root), "لطفا یک نرم افزار مدیریت فایل نصب کنید.", Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        Snackbar.make(findViewById(R.id.root), "اینترنت خود را چک کنید!", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    requestPermissionWriteEx();
                }
            } else {
                requestPermissionReadEx();
            }
        } else {
            requestPermissionWakeLock();
        }

    }

    /**
     * Same prompt as dialogCancelUpload, but confirming also closes this screen after cancelling
     * the upload.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                cancelUpload();
                Act_UploadMessage.this.finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    /**
     * Runs on submit. The description and kind are read fresh each time. A text message must be
     * non-empty and is created directly. Any other type starts an upload, and the message itself
     * is created only later, in Upload_Message, once the upload succeeds.
     */
    private void validation() {

        description = descriptionEdit.getText().toString();
        if (publicPrivateSwitch.isChecked()) {
            kind = 1;
        } else {
            kind = 0;
        }
        if (type.equals("text")) {
            if (description.length() == 0) {
                Toast.makeText(continst, "لطفا متن پیام خود را وارد نمایید", Toast.LENGTH_SHORT).show();

            } else {
                // Cleared so a text message carries no attachment, even if an earlier upload had
                // set a uuid.
                file_uuid = "";
                if (Global.NetworkConnection()) {
                    // The argument layout is the same as the call in Upload_Message; only
                    // file_uuid differs, being empty here.
                    uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description, "", file_uuid, product_uuid, webinar_uuid, "", "", kind, type_product, "", 0);
                } else {
                    Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Blocks a second upload while one is running; uriFile is tried before myUriImage.
            if (!uploadingFile) {
                if (uriFile != null) {
                    if (Global.NetworkConnection()) {
                        uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uriFile, "video", "message", 0);
                    } else {
                        Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (myUriImage != null) {
                        if (Global.NetworkConnection()) {
                            uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), myUriImage, "voice", "message", 0);
                        } else {
                            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(continst, "فایل مورد نظر خود را انتخاب نمایید", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(continst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void Create_Message(Ser_Message_Store ser) {
        fileSizeText.setVisibility(View.GONE);
        sharedPreference.setReload(true);
        if (type_product == 2) {
            Intent dialog = new Intent(continst, Dialog_Ok.class);
            dialog.putExtra("type", 1);
            startActivity(dialog);
        } else {
            Intent dialog = new Intent(continst, Dialog_Ok.class);
            dialog.putExtra("type", 3);
            startActivity(dialog);
        }

    }

    public void IvClicked() {
        TypeQuestion(type);
    }

    @Override
    public void Responce_logout(Ser_Status_Change result) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The presenter's logout request is sent, but the session is then cleared and Splash
        // opened immediately, without waiting for its callback.
        uploadMessagePresenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(),
                Global.getAndroidDeviceId(),
                Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_UploadMessage.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Upload_Message(Ser_Upload_File res) {
        file_uuid = res.getFile_uuid();
        description = descriptionEdit.getText().toString();
        if (res.isStatus()) {
            uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(), description, "",
                    file_uuid, product_uuid, webinar_uuid, "", "", kind, type_product, "", 0);
        } else {
            horizontalProgress.setProgress(0);
            Toast.makeText(continst, "خطا در اپلود فایل", Toast.LENGTH_SHORT).show();
        }

        fileSizeText.setVisibility(View.GONE);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_question);
        ((Global) getApplication()).getGitHubComponent().inject_upload_question(this);
        _bindViews();

        continst = this;
        act_uploadMessage = Act_UploadMessage.this;
        sharedPreference = new ClsSharedPreference(this);
        uploadMessagePresenter = new UploadMessagePresenter(retrofitApi, this, this);
        // Vertical slide of 120 pixels lasting 500 ms; animationGoBottom is the reverse and is
        // played by cancelUpload.
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);
        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);
        Bundle bundle = getIntent().getExtras();
        type_product = bundle.getInt("type_product", 0);
        type = bundle.getString("type");
        product_uuid = bundle.getString("product_uuid");
        webinar_uuid = bundle.getString("webinar_uuid");
        // Only the submit label and description hint differ between the branches; the
        // public/private row is hidden in both, so the switch keeps its layout default.
        if (type_product == 2) {
            publicPrivateLayout.setVisibility(View.GONE);
            submitText.setText(R.string.questiontext);
            descriptionEdit.setHint(R.string.sabtsoal);
        } else {
            publicPrivateLayout.setVisibility(View.GONE);
            submitText.setText(R.string.sendcomment);
            descriptionEdit.setHint(R.string.sabtcomment);
        }
        checkTypeOfQuestion(type);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Every logout outcome, whether success, failure or server failure, ends the same way: the
        // session is cleared and Splash is started with a new, cleared task.
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_upload(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        horizontalProgress.setProgress(0);

    }

    @Override
    public void onFinish() {
        uploadProgressView.setProgress(100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case PERMISSION_WRITE_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(continst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case PERMISSION_READ_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(continst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(continst, "دسترسی WAKE_LOCK برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }


    }


    @Override
    public void onServerFailure(Ser_Message_Store jsonResponse) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change jsonResponse) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File jsonResponse) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        horizontalProgress.setProgress(0);
    }

    @Override
    public void removeWait() {
        loadingIndicator.setVisibility(View.INVISIBLE);
        submitText.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWait_upload() {
        uploadingFile = false;
    }

    @Override
    public void showWait() {
        loadingIndicator.setVisibility(View.VISIBLE);
        submitText.setVisibility(View.INVISIBLE);
    }


    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWait_percent(int percent) {
        this.percent = percent;
        horizontalProgress.setProgress(percent);
    }

    @Override
    public void showWait_upload() {
        Toast.makeText(continst, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        horizontalProgress.setVisibility(View.VISIBLE);
        horizontalProgress.setProgress(0);
        questionMediaImage.setVisibility(View.GONE);
        warnUploadFileText.setVisibility(View.GONE);
        deleteFileText.setVisibility(View.VISIBLE);
        // From here on, the delete link acts as the cancel control, matching the uploadingFile
        // branch in onClickdelete_file.
        deleteFileText.setText("لغو بارگذاری");

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        ContentResolver cr = getContentResolver();
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_voice) {
                // Extras from the recorder: a display size string, the size in bytes (0 if absent)
                // and the recording URI as a string.
                size_voice = data.getStringExtra("size_voice");
                sizeFile = data.getLongExtra("size", 0);
                myUriImage = Uri.parse(data.getStringExtra("myUriVoice"));
                fileLayout.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                deleteFileText.setVisibility(View.VISIBLE);
                // The size is converted to units of 1000 bytes before the comparison. For example,
                // a limit of 20000 with 15,000,000 bytes gives 15000 < 20000, so the recording is
                // accepted. A missing size extra gives 0 and passes any positive limit.
                if (sharedPreference.get_max_size_upload() > sizeFile / 1000) {
                    warnUploadFileText.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
                    warnUploadFileText.setText("حجم فایل : " + size_voice);
                    fileSizeText.setVisibility(View.GONE);
                    warnUploadFileText.setText("نام فایل : " + "my_voice" + "\n" + " حجم فایل : " + size_voice);
                    questionMediaImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_addedvoice_file));
                } else {
                    // Clearing the URI makes validation ask for a file again instead of uploading
                    // the oversized recording.
                    myUriImage = null;
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                }
            } else if (requestCode == FILE_SELECT_CODE) {
                if (data != null && data.getData() != null) {
                    // Cleared before the new pick is inspected, so a rejected pick leaves no
                    // document selected.
                    uriFile = null;

                    warnUploadFileText.setText("فایل خود را وارد نمایید");

                    Uri uri = data.getData();
                    // A URI the ContentResolver reports no type for is rejected with a format
                    // error.
                    String mimeType = cr.getType(uri);
                    if (mimeType == null) {
                        Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.error_format), Snackbar.LENGTH_SHORT).show();
                    } else {
                        // FileUtils resolves the document to a filesystem path so its length can
                        // be read. File.length returns 0 when no file exists at that path.
                        File file = new File("" + FileUtils.getDocumentFilePath((Activity) continst, uri));
                        sizeFile = file.length();
                        // Picked documents are accepted only on the "video" screen, and only when
                        // their type contains "video" or "image".
                        if (this.type.equals("video")) {
                            if (mimeType.contains("video") || mimeType.contains("image")) {
                                // Same rule as for recordings. With a limit of 20000, a
                                // 25,000,000-byte file gives 25000, fails the check and shows the
                                // max-size snackbar.
                                if (sharedPreference.get_max_size_upload() > file.length() / 1000) {
                                    uriFile = uri;
                                    warnUploadFileText.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
                                    questionMediaImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_added_file));
                                    fileLayout.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                                    deleteFileText.setVisibility(View.VISIBLE);
                                    warnUploadFileText.setText(file.getName() + "\n" + " حجم فایل : " + Global.humanReadableByteCount(file.length(), false));
                                    warnUploadFileText.setVisibility(View.VISIBLE);
                                    fileSizeText.setVisibility(View.GONE);
                                    questionMediaImage.setVisibility(View.VISIBLE);
                                    horizontalProgress.setVisibility(View.GONE);
                                } else {
                                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                                }
                            } else {
                                Snackbar.make(findViewById(R.id.root), ("نوع فایل انتخاب شده باید عکسی یا تصویری باشد."), Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (uploadingFile) {
            showdialog();
        } else {
            Act_UploadMessage.this.finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }
    }

    @Override
    protected void onDestroy() {
        uploadMessagePresenter.onDestroy();
        super.onDestroy();
    }
}
