/*
 * Sends a support question or reply in one or two steps, coordinating two presenters. If a file
 * was chosen and has not been uploaded yet, submit starts UploadMessagePresenter.uploadFile;
 * Upload_Message stores the returned file_uuid and calls sendQuestion, whose
 * SendSupportMessagePresenter reply opens Dialog_Ok and closes this screen. Upload and send both
 * go through showWait and removeWait, which set the busy flag that blocks choosing a file or
 * submitting during a request. Because file_uuid is kept after a successful upload, a retry after
 * a failed send skips the upload.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_Record_Voice_New;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.UploadMessagePresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.UploadMessageView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends a support question of a course ("product_uuid"), or a reply to one ("question_uuid"),
 * through question-subscription/set-question. "type" is "text", or the kind of the attached file
 * ("voice" recorded with Act_Record_Voice_New, "pdf", "zip", "video" picked from the device),
 * which is uploaded first; its file_uuid goes with the text.
 */
public class Act_SendSupportMessage extends BaseActivity implements UploadMessageView, SendSupportMessageView, UnauthorizedView {

    /**
     * Request codes that tell onActivityResult whether the result came from the system file
     * chooser or from the voice recorder.
     */
    private static final int FILE_SELECT_CODE = 0;
    private static final int FILE_VOICE = 5;

    @Inject
    public RetrofitApiInterface retrofitInterface;

    public TextView titleText, fileText, percentText, submitText;
    public EditText descriptionEdit;
    public AVLoadingIndicatorView loadingView;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private UploadMessagePresenter uploadMessagePresenter;
    private SendSupportMessagePresenter sendPresenter;
    private String type;
    private String product_uuid;
    private String question_uuid;
    /**
     * Null until a file is picked or recorded; in submit it decides between sending text only and
     * uploading first.
     */
    private Uri fileUri;
    /**
     * Empty means nothing has been uploaded; Upload_Message fills it, and once filled, submit
     * sends straight away.
     */
    private String file_uuid = "";
    /**
     * True from every showWait until the matching removeWait, covering both upload and send.
     */
    private boolean busy;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_support_message);
        contInst = this;
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_send_support_message(this);
        sharedPreference = new ClsSharedPreference(contInst);
        uploadMessagePresenter = new UploadMessagePresenter(retrofitInterface, this, contInst);
        sendPresenter = new SendSupportMessagePresenter(retrofitInterface, this, this);

        type = getIntent().getStringExtra("type");
        // With no "type" extra the screen works as text-only, and the file button is hidden below.
        if (type == null) {
            type = "text";
        }
        product_uuid = getIntent().getStringExtra("product_uuid");
        question_uuid = getIntent().getStringExtra("question_uuid");
        titleText.setText(R.string.send_message);
        fileText.setVisibility(type.equals("text") ? View.GONE : View.VISIBLE);
    }

    private void _bindViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        descriptionEdit = (EditText) findViewById(R.id.et_description);
        fileText = (TextView) findViewById(R.id.tv_file);
        percentText = (TextView) findViewById(R.id.tv_progress_percentage);
        submitText = (TextView) findViewById(R.id.tv_submit);
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.AVLoading);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        fileText.setOnClickListener(v -> chooseFile());
        submitText.setOnClickListener(v -> submit());
    }

    private void chooseFile() {
        // Blocks a new file choice while an upload or send is running.
        if (busy) {
            Toast.makeText(contInst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Voice is recorded in its own screen, not picked from storage.
        if (type.equals("voice")) {
            startActivityForResult(new Intent(contInst, Act_Record_Voice_New.class), FILE_VOICE);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Restricts the chooser to the MIME type of the requested kind; any other type allows all
        // files.
        if (type.equals("pdf")) {
            intent.setType("application/pdf");
        } else if (type.equals("zip")) {
            intent.setType("application/zip");
        } else if (type.equals("video")) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
        }
        // Restricts the chooser to content that can be opened as a stream for upload.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.send_message)), FILE_SELECT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, so any earlier choice is kept.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == FILE_VOICE) {
            // The recorder returns its file as a URI string in "myUriVoice", and the "size_voice"
            // extra becomes the button label.
            fileUri = Uri.parse(data.getStringExtra("myUriVoice"));
            fileText.setText(data.getStringExtra("size_voice"));
        } else if (requestCode == FILE_SELECT_CODE && data.getData() != null) {
            fileUri = data.getData();
            // The URI's last path segment is shown as the label.
            fileText.setText(fileUri.getLastPathSegment());
        }
    }

    private void submit() {
        if (busy) {
            Toast.makeText(contInst, "در حال ارسال . منتظر بمانید", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // A message needs text or a file; a file alone is enough.
        if (descriptionEdit.getText().toString().trim().isEmpty() && fileUri == null) {
            Toast.makeText(contInst, "متن پیام را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // A chosen file that has not been uploaded is uploaded first, and the send happens in
        // Upload_Message; otherwise the message goes out now with the current file_uuid.
        if (fileUri != null && file_uuid.isEmpty()) {
            uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), fileUri,
                    type.equals("voice") ? "voice" : type, "message", 0);
        } else {
            sendQuestion();
        }
    }

    private void sendQuestion() {
        // Sends the text as typed, not trimmed. file_uuid stays empty when there is no file, and
        // question_uuid is null when the screen was opened without one.
        sendPresenter.SendQuestion(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                descriptionEdit.getText().toString(), file_uuid, product_uuid, question_uuid, 0);
    }

    @Override
    public void showWait_send() {
        // Send waits reuse showWait so the busy flag also covers sending.
        showWait();
    }

    @Override
    public void removeWait_send() {
        removeWait();
    }

    @Override
    public void Response_send(Ser_Message response) {
        // On success, the confirmation dialog opens with type 1 and this screen closes, so the
        // message cannot be sent twice.
        Intent dialog = new Intent(contInst, Dialog_Ok.class);
        dialog.putExtra("type", 1);
        startActivity(dialog);
        finish();
    }

    @Override
    public void onServerFailure_send(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_send(String appErrorMessage) {
        // A failed send shows the same toast as any other failure.
        onFailure(appErrorMessage);
    }

    @Override
    public void showWait() {
        busy = true;
        loadingView.setVisibility(View.VISIBLE);
        submitText.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // Clearing busy after every reply or error lets the user submit again after a failure.
        busy = false;
        loadingView.setVisibility(View.GONE);
        submitText.setVisibility(View.VISIBLE);
    }

    @Override
    public void Create_Message(Ser_Message_Store response) {
    }

    @Override
    public void onServerFailure(Ser_Message_Store response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_upload() {
        // Upload waits also show the percentage text that showWait_percent keeps updating, for
        // example "42%" for 42.
        showWait();
        percentText.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_upload() {
        removeWait();
        percentText.setVisibility(View.GONE);
    }

    @Override
    public void showWait_percent(int percent) {
        percentText.setText(percent + "%");
    }

    /**
     * The file is on the server: its uuid is sent with the text.
     */
    @Override
    public void Upload_Message(Ser_Upload_File response) {
        // If the send that follows fails, file_uuid stays set, so the next submit skips the
        // upload.
        file_uuid = response.getFile_uuid();
        sendQuestion();
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File response) {
        // A failed upload leaves file_uuid empty, so the next submit uploads the file again.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_upload(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
    }

    private void logoutAndRedirect() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void SetLogOut() {
        // The logout goes through the upload presenter, reading uuid and token before
        // logoutAndRedirect clears them.
        uploadMessagePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        logoutAndRedirect();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    protected void onDestroy() {
        // Both presenters hold their own pending requests, so both are disposed.
        uploadMessagePresenter.onDestroy();
        sendPresenter.onDestroy();
        super.onDestroy();
    }
}
