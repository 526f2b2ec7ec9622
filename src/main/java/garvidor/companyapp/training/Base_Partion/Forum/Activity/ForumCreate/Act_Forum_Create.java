/*
 * Runs one screen for writing a forum question, an answer to a message, or a channel comment, with
 * at most one image, video or recorded-voice attachment. onCreate reads intent extras to pick the
 * mode and to decide which attachment kinds are offered. The submit button validates the form,
 * then either uploads the attachment through ForumCreatePresenter first or posts the message
 * directly. The presenter reports back through the view callbacks at the end: a good upload stores
 * file_uuid and calls submitMessage, and a good post opens Dialog_Ok and closes this screen. The
 * attachment references, file_uuid and uploadingFile are shared between the picker results, the
 * upload callbacks and submit.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Hashtags;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_Record_Voice_New;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Forum_Create extends AppCompatActivity implements ForumCreateView, UnauthorizedView {

    public TextView titleText;
    public EditText titleEdit, descriptionEdit;
    public TextView categoryText, submitText;
    public TextView hashtagLabel;
    public RecyclerView hashtagList;
    /**
     * Snapshot of the adapter's hashtag entries, taken at submit time in question mode only.
     */
    private List<Obj_Hashtags> hashtags;
    public  AVLoadingIndicatorView loadingIndicator;

    /**
     * Filled by the injection call in onCreate, which must run before the presenter is built with
     * it.
     */
    public RetrofitApiInterface apiInterface;
    private ForumCreatePresenter forumCreatePresenter;

    /**
     * Request code for Dialog_SelectCategory. onActivityResult tests it before anything else, so
     * any result carrying this code is treated as a category pick.
     */
    private static final int CATEGORY = 1;
    private Context contInst;
    /**
     * An empty category_uuid makes validate reject a question. tags is sent as it stands in
     * channel mode, while question mode builds its own comma-joined string.
     */
    private String category_uuid = "", tags = "";

    /**
     * Set in onCreate, so getInstance returns the most recently created instance of this screen.
     */
    public static Act_Forum_Create act_forum_create;

    public static Act_Forum_Create getInstance() {
        return act_forum_create;
    }

    private Adapter_Add_Hashtag adapter_add_hashtag;
    private List<Obj_Hashtags> obj_hashtags;
    private Obj_Hashtags obj_hashtag;
    private LinearLayoutManager mLayoutManager;
    /**
     * An empty type means question mode, and "answer" and "channel" select the other two modes.
     * The two uuids come from the intent in those modes.
     */
    private String type = "", messageTitle_uuid = "", message_uuid = "";

    public ConstraintLayout fileLayout;
    public TextView fileSizeText, uploadWarnText, deleteFileText;
    public ImageView mediaIcon;

    public ProgressBar uploadProgress;

    private ClsSharedPreference sharedPreference;


    /**
     * Each flag is true when its intent extra is missing, because the extras default to 1.
     */
    private boolean send_audio , send_video , send_image ;




    /**
     * Request code for the system document picker. The MEDIA_ values identify entries in the type
     * dialog and choose the picker's MIME filter.
     */
    private final static int FILE_SELECT_CODE = 0;
    public static final int MEDIA_IMAGE = 1;
    public static final int MEDIA_VIDEO = 2;
    public static final int MEDIA_BOTH = 3;
    public static final int MEDIA_VOICE = 4;
    private int typeselect = MEDIA_IMAGE;

    /**
     * Request code for the voice recorder screen, checked in onActivityResult.
     */
    private static final int FILE_voice = 5;

    /**
     * Display text for the recording's size, as supplied by the recorder.
     */
    private String size_voice;


    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;
    /**
     * Size in bytes of the current pick. It is divided by 1000 before being compared with the
     * configured upload maximum.
     */
    private long sizeFile = 0;
    /**
     * uriFile holds a picked image or video and myUriImage holds a recorded voice. Each result
     * branch clears the other, so at most one is set after a pick.
     */
    private Uri uriFile = null, myUriImage = null;
    /**
     * Server id of the uploaded attachment. It is sent with the message and stays empty when there
     * is no attachment.
     */
    private String file_uuid = "";

    /**
     * True between showWait_upload and removeWait_upload. While it is set, submit, picking a file
     * and deleting the attachment are all refused.
     */
    private boolean uploadingFile=false;

    /**
     * Remembers the media type last asked for, even when a permission check stops the picker from
     * opening.
     */
    private int pendingMediaType = MEDIA_BOTH;


    /**
     * Looks up every view field and wires the click listeners. It must run after setContentView
     * and before setConfigs or any mode setup touches these fields.
     */
    private void _bindViews() {
        titleEdit = findViewById(R.id.et_title);
        descriptionEdit = findViewById(R.id.et_description);
        categoryText = findViewById(R.id.tv_category);
        hashtagList = findViewById(R.id.rv_hashtag);
        titleText = findViewById(R.id.tv_title);
        loadingIndicator = findViewById(R.id.AVLoading);
        submitText = findViewById(R.id.tv_submit);
        hashtagLabel = findViewById(R.id.tv_hashtag);
        fileLayout = findViewById(R.id.cl_file);
        mediaIcon = findViewById(R.id.iv_media_question);
        uploadWarnText = findViewById(R.id.tv_warn_upload_file_question);
        fileSizeText = findViewById(R.id.tv_size_file);
        deleteFileText = findViewById(R.id.delete_file);
        uploadProgress = findViewById(R.id.progressView_horizontal);

        // Each listener goes through a private handler to the public action method, the same path
        // the static entry points take.
        findViewById(R.id.iv_back).setOnClickListener(v -> handleBackClick(v));
        findViewById(R.id.tv_category).setOnClickListener(v -> handleCategoryClick(v));
        findViewById(R.id.tv_submit).setOnClickListener(v -> handleSubmitClick(v));
        findViewById(R.id.cl_file).setOnClickListener(v -> handleFileClick(v));
        findViewById(R.id.delete_file).setOnClickListener(v -> handleDeleteFileClick(v));
    }

    // Static entry points called by the shared click listeners.
    public static void onBackClick(Act_Forum_Create host, View v) {
        host.handleBackClick(v);
    }

    public static void onCategoryClick(Act_Forum_Create host, View v) {
        host.handleCategoryClick(v);
    }

    public static void onSubmitClick(Act_Forum_Create host, View v) {
        host.handleSubmitClick(v);
    }

    public static void onFileClick(Act_Forum_Create host, View v) {
        host.handleFileClick(v);
    }

    public static void onDeleteFileClick(Act_Forum_Create host, View v) {
        host.handleDeleteFileClick(v);
    }

    /**
     * The handlers ignore the clicked view and only forward to back, tv_category, tv_submit,
     * onClickFile or onClickDeleteFile.
     */
    private void handleBackClick(View view) {
        back();
    }

    private void handleCategoryClick(View view) {
        tv_category();
    }

    private void handleSubmitClick(View view) {
        tv_submit();
    }

    private void handleFileClick(View view) {
        onClickFile();
    }

    private void handleDeleteFileClick(View view) {
        onClickDeleteFile();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_create);
        _bindViews();

        contInst = this;
        act_forum_create = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_forum_create(this);
        // The activity is passed both as the screen view and as the unauthorized view, so every
        // presenter callback lands in this class.
        forumCreatePresenter = new ForumCreatePresenter(apiInterface, this, contInst, this);
        setConfigs();

        // Allowed attachment types from the intent extras
        send_image = getIntent().getIntExtra("send_image", 1) == 1;
        send_video = getIntent().getIntExtra("send_video", 1) == 1;
        send_audio = getIntent().getIntExtra("send_audio", 1) == 1;

// Hide the file section when no attachment type is allowed
        if (!send_image && !send_audio && !send_video) {
            fileLayout.setVisibility(View.GONE);
        }


        // Without a type extra the screen is in question mode. A type value other than "answer" or
        // "channel" leaves type empty and hides nothing, so it also behaves as question mode but
        // with no preset category.
        if (getIntent().getStringExtra("type") != null) {
            String type1 = getIntent().getStringExtra("type");
            if (type1.equals("answer")) {
                titleEdit.setVisibility(View.GONE);
                categoryText.setVisibility(View.GONE);
                hashtagList.setVisibility(View.GONE);
                hashtagLabel.setVisibility(View.GONE);

                type = type1;
                // Answer mode swaps the header and button texts and needs both the thread id and
                // the id of the message being answered.
                titleText.setText("\u0627\u0641\u0632\u0648\u062f\u0646 \u067e\u0627\u0633\u062e");
                submitText.setText("\u0627\u0631\u0633\u0627\u0644 \u067e\u0627\u0633\u062e");
                // message_uuid may come back null when the extra is absent; submitMessage replaces
                // null with an empty string.
                messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
                message_uuid = getIntent().getStringExtra("message_uuid");
            } else if (type1.equals("channel")) {
                titleEdit.setVisibility(View.GONE);
                categoryText.setVisibility(View.GONE);
                hashtagList.setVisibility(View.GONE);
                hashtagLabel.setVisibility(View.GONE);

                type = type1;
                // Channel mode hides the same fields as answer mode but only reads the thread id.
                titleText.setText("\u0627\u0641\u0632\u0648\u062f\u0646 \u0646\u0638\u0631");
                submitText.setText("\u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631");
                messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
            }
        } else {
            titleText.setText("\u0627\u0641\u0632\u0648\u062f\u0646 \u0633\u0648\u0627\u0644");
            // Category preset by the caller. The category dialog can replace it later.
            category_uuid = getIntent().getStringExtra("category_uuid");
        }

        createAdapter();


    }


    /**
     * Reads the first entry of Splash.GetConfigs and hides the hashtag views when its type is 1
     * and its status is 0. Any exception, such as an empty list, is caught and leaves the hashtags
     * visible.
     */
    private void setConfigs(){
        try {
            if(((Obj_Configs) Splash.GetConfigs(contInst).get(0)).getType()==1&&((Obj_Configs) Splash.GetConfigs(contInst).get(0)).getStatus()==0 ){
                hashtagLabel.setVisibility(View.GONE);
                hashtagList.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @SuppressLint("WrongConstant")
    public void createAdapter() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        hashtagList.setHasFixedSize(true);
        hashtagList.setNestedScrollingEnabled(true);
        hashtagList.setLayoutManager(mLayoutManager);
        adapter_add_hashtag = new Adapter_Add_Hashtag(contInst);
        obj_hashtag = new Obj_Hashtags();
        obj_hashtags = new ArrayList<>();
        obj_hashtag.setNumber("");
        obj_hashtags.add(obj_hashtag);
        adapter_add_hashtag.setData(obj_hashtags);
        hashtagList.setAdapter(adapter_add_hashtag);
    }

    public void back() {
        finish();
    }

    /**
     * The chosen category comes back in onActivityResult under request code CATEGORY.
     */
    public void tv_category() {
        Intent intent1 = new Intent(contInst, Dialog_SelectCategory.class);
        startActivityForResult(intent1, CATEGORY);
    }

    /**
     * Checks run in this order: network, then validate, then the upload guard. If an attachment is
     * set it is uploaded first, and Upload_Message then posts the message. Any exception is
     * printed and ignored.
     */
    public void tv_submit() {
        try {
            if (Global.NetworkConnection()) {
                if (validate()) {
                    // Stops a second upload from starting while one is still running.
                    if (uploadingFile) {
                        Toast.makeText(contInst, "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f . \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The picked image or video takes precedence over a voice recording. After any
                    // pick only one of them is non-null.
                    if (uriFile != null) {
                        forumCreatePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uriFile, "video", "message", 0);
                    } else if (myUriImage != null) {
                        forumCreatePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), myUriImage, "voice", "message", 0);
                    } else {
                        submitMessage();
                    }

                }
            } else {
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses the presenter call by mode and sends file_uuid, which is empty when nothing was
     * uploaded. The numeric arguments are passed as they stand.
     */
    private void submitMessage() {
        String tag = "";
        if (type.equals("answer")) {
            // Turns a missing answer target into an empty string before the request is sent.
            if (message_uuid == null)
                message_uuid = "";

            forumCreatePresenter.Answer_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), descriptionEdit.getText().toString(), file_uuid, messageTitle_uuid, message_uuid, 4, 0);
        } else if (type.equals("channel")) {
            forumCreatePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), descriptionEdit.getText().toString(), titleEdit.getText().toString(), file_uuid, category_uuid, "", messageTitle_uuid, 1, 1, tags, 0);

        } else {

            // Joins the entries' numbers with commas. For example, "a" then "b" gives "a,b". An
            // empty first entry is skipped, so "" then "x" gives "x", but "x" then "" gives "x,".
            // The seeded single empty entry gives "".
            hashtags = adapter_add_hashtag.getData();
            if (hashtags.size() > 0) {
                for (int i = 0; i < hashtags.size(); i++) {
                    if (!tag.equals("")) {
                        tag = tag + "," + hashtags.get(i).getNumber();
                    } else {
                        tag = hashtags.get(i).getNumber();
                    }

                }
            }


            forumCreatePresenter.Create_Message_Forum(sharedPreference.get_uuid(), sharedPreference.get_api_token(), descriptionEdit.getText().toString(), titleEdit.getText().toString(), file_uuid, category_uuid, 1, 4, tag, 0);
        }
    }

    /**
     * Shows a toast for the first failing rule and returns false. Question mode needs a title, a
     * description of at least 3 characters and a category. Answer and channel modes only need the
     * description, so "ab" fails and "abc" passes.
     */
    public boolean validate() {
        boolean valid = true;

        String title = titleEdit.getText().toString();
        String description = descriptionEdit.getText().toString();
        // This local copy hides the field of the same name inside validate.
        String category_uuid = this.category_uuid;

        if (!type.equals("answer") && !type.equals("channel")) {
            if (title.isEmpty() || title.length() < 1) {
                Toast.makeText(contInst, "\u0644\u0637\u0641\u0627 \u0639\u0646\u0648\u0627\u0646 \u0633\u0648\u0627\u0644 \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            } else if (description.isEmpty() || description.length() < 3) {
                Toast.makeText(contInst, "\u0644\u0637\u0641\u0627 \u0645\u062a\u0646 \u0633\u0648\u0627\u0644 \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            } else if (category_uuid.isEmpty() || category_uuid.equals("")) {
                Toast.makeText(contInst, "\u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        } else {
            if (description.isEmpty() || description.length() < 3) {
                Toast.makeText(contInst, "\u0644\u0637\u0641\u0627 \u0645\u062a\u0646 \u0633\u0648\u0627\u0644 \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * While an upload is running, a toast replaces the type dialog.
     */
    public void onClickFile() {
        if (uploadingFile) {
            Toast.makeText(contInst, "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f . \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            return;
        }
        showChooseTypeDialog();

    }

    /**
     * During an upload, a delete tap is ignored without any message.
     */
    public void onClickDeleteFile() {
        if (uploadingFile) {
            return;
        }

        deletefile();

    }


    /**
     * Puts the attachment area back in its empty look. The hint shows the upload maximum divided
     * by 1000, the same scale the size checks use.
     */
    private void deletefile() {
        deleteFileText.setVisibility(View.GONE);
        fileSizeText.setVisibility(View.VISIBLE);
        fileSizeText.setHint("\u062d\u062f\u0627\u06a9\u062b\u0631 \u062d\u062c\u0645 \u0641\u0627\u06cc\u0644 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc : " + sharedPreference.get_max_size_upload() / 1000 + " \u0645\u06af\u0627\u0628\u0627\u06cc\u062a");
        fileLayout.setBackground(getResources().getDrawable(R.drawable.shape_border_dashline));
        uploadWarnText.setText("\u0641\u0627\u06cc\u0644 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0622\u067e\u0644\u0648\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
        uploadWarnText.setTextColor(getResources().getColor(R.color.gray_afafaf));
        mediaIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));

        //reset
        uriFile = null;
        // Clearing all three means the next submit posts without an attachment and does not reuse
        // an earlier upload id.
        myUriImage = null;
        file_uuid = "";

    }


    /* dialog --------------------------------------------------------------------------------------*/
    private void showChooseTypeDialog() {
        // The labels and the type codes are built in step, so the dialog's index maps straight
        // into arrayList1. For example, with images off, index 0 is MEDIA_VIDEO and index 1 is
        // MEDIA_VOICE.
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> arrayList1 = new ArrayList<>();

        if (send_image) {
            arrayList.add("\u0641\u0627\u06cc\u0644 \u062a\u0635\u0648\u06cc\u0631(\u0639\u06a9\u0633)");
            arrayList1.add(MEDIA_IMAGE);
        }
        if (send_video) {
            arrayList.add("\u0641\u0627\u06cc\u0644 \u0648\u06cc\u062f\u06cc\u0648\u06cc\u06cc");
            arrayList1.add(MEDIA_VIDEO);
        }
        if (send_audio) {
            arrayList.add("\u0641\u0627\u06cc\u0644 \u0635\u0648\u062a\u06cc");
            arrayList1.add(MEDIA_VOICE);
        }

        // When all three kinds are off, onCreate hides the file section, so this message only
        // covers other ways of reaching the dialog.
        if (arrayList.isEmpty()) {
            snack("\u06af\u0632\u06cc\u0646\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");
            return;
        }

        final CharSequence[] charSequenceItems = arrayList.toArray(new CharSequence[0]);
        new AlertDialog.Builder(contInst).setTitle("\u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0648\u0639 \u0641\u0627\u06cc\u0644")
                .setItems(charSequenceItems, (dialog, which) -> handleTypeSelected(arrayList1, dialog, which)).show();
    }


    /**
     * Image and video go to the system document picker, while voice opens the recorder screen,
     * whose result returns under FILE_voice.
     */
    private void handleTypeSelected(List<Integer> list, DialogInterface dialog, int which) {
        int selectedType = list.get(which);
        if (selectedType == MEDIA_IMAGE || selectedType == MEDIA_VIDEO) {
            showFileChooser(selectedType);
        } else if (selectedType == MEDIA_VOICE) {
            Intent intent1 = new Intent(contInst, Act_Record_Voice_New.class);
            startActivityForResult(intent1, FILE_voice);
        }

    }



    /**
     * Each gate that fails (wake-lock permission, then read and write storage when Global reports
     * they are needed, then network) requests or reports and returns without opening the picker.
     */
    private void showFileChooser(int type) {
        pendingMediaType = type;
        if (!checkPermissionWakeLock()) {
            requestPermissionWakeLock();
            return;
        }

        if (!Global.checkNotNeedPermissionStorage()) {
            if (!checkPermissionReadEx()) {
                requestPermissionReadEx();
                return;
            }
            if (!checkPermissionWriteEx()) {
                requestPermissionWriteEx();
                return;
            }
        }

        if (!Global.NetworkConnection()) {
            snack("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f!");
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        switch (type) {
            case MEDIA_IMAGE:
                intent.setType("image/*");
                break;
            case MEDIA_VIDEO:
                intent.setType("video/*");
                break;
            default:
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                break;
        }

        // Thrown when no installed app can handle ACTION_OPEN_DOCUMENT.
        try {
            startActivityForResult(intent, FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            snack("\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0641\u0627\u06cc\u0644 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f.");
        }
    }

    /**
     * Needs a view with id root in this layout to anchor the Snackbar.
     */
    private void snack(String message) {
        Snackbar.make(findViewById(R.id.root), message, Snackbar.LENGTH_SHORT).show();
    }

    /*--------------------------------------------------------------------------------------------------------------*/
            /* per -----------------------------------------------*/

    private boolean checkPermissionWriteEx() {
        // Each check returns whether the permission is already granted. Each request asks the
        // system with its own request code.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.PERMISSION_WRITE_REQUEST_CODE);
    }

    private boolean checkPermissionReadEx() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, this.PERMISSION_READ_REQUEST_CODE);
    }

    private boolean checkPermissionWakeLock() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }
    /*-----------------------------------------------------------------------*/

    //result
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A category result is applied whatever its result code, and it is skipped only when it
        // carries no data.
        if (requestCode == CATEGORY) {
            if (data == null)
                return;
            try {
                categoryText.setText(data.getStringExtra("title"));
                category_uuid = data.getStringExtra("uuid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A recorder result replaces any picked image or video. Its size string, byte
                // count and URI string all come from the recorder's extras.
                if (resultCode == Activity.RESULT_OK && requestCode == FILE_voice) {
                    size_voice = data.getStringExtra("size_voice");
                    sizeFile = data.getLongExtra("size", 0);
                    myUriImage = Uri.parse(data.getStringExtra("myUriVoice"));

                    uriFile = null;
                    // The filled look is applied before the size check, and deletefile reverts it
                    // in the too-large branch.
                    fileLayout.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                    deleteFileText.setVisibility(View.VISIBLE);
                    // The check is strict. For example, with a maximum of 10000, a 12,000,000-byte
                    // recording gives 12000 and is rejected.
                    if (sharedPreference.get_max_size_upload() > sizeFile / 1000) {


                        uploadWarnText.setTextColor(getResources().getColor(R.color.gray_a3a3a3));

                        fileSizeText.setVisibility(View.GONE);
                        // Shows a fixed file name together with the recorder's size text.
                        uploadWarnText.setText(   "\u0646\u0627\u0645 \u0641\u0627\u06cc\u0644 : my_voice\n"  + " \u062d\u062c\u0645 \u0641\u0627\u06cc\u0644 : " + size_voice);
                        mediaIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_addedvoice_file));
                    } else {
                        deletefile();
                        Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();

                    }
                } else if (resultCode == Activity.RESULT_OK && requestCode == FILE_SELECT_CODE) {
                    ContentResolver cR = getContentResolver();
                    if (data != null && data.getData() != null) {
                        // Both file references are cleared before the new pick is checked. A
                        // rejected pick therefore also drops any earlier attachment, and the
                        // attachment layout is reset to its empty state.
                        deletefile();
                        uriFile = null;
                         myUriImage = null;
                        Uri ImageUri = data.getData();
                        // The MIME type comes from the ContentResolver, and a null type gets the
                        // format error.
                        String type = cR.getType(ImageUri);
                        if (type != null) {
                            // The size is read from the file at the resolved path. File.length
                            // returns 0 when the path names no existing file.
                            File imageFile = new File("" + FileUtils.getDocumentFilePath((Activity) contInst, ImageUri));
                            sizeFile = imageFile.length();

                                // Only MIME types containing "video" or "image" are accepted, and
                                // anything else gets an error Snackbar.
                                if (type.contains("video") || type.contains("image")) {
                                    // Equal sizes are rejected. For example, with a maximum of
                                    // 5000, a 5,000,000-byte file gives 5000, which is not
                                    // greater.
                                    if (sharedPreference.get_max_size_upload() > (imageFile.length() / 1000)) {

                                         // Only an accepted pick sets uriFile. The rest of this
                                         // block switches the attachment area to show the file
                                         // name and its readable size.
                                         uriFile = ImageUri;
                                        uploadWarnText.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
                                        mediaIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_added_file));
                                        fileLayout.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                                        deleteFileText.setVisibility(View.VISIBLE);
                                        uploadWarnText.setText(imageFile.getName() + "\n" + " \u062d\u062c\u0645 \u0641\u0627\u06cc\u0644 : " + Global.humanReadableByteCount(imageFile.length(), false));
                                        uploadWarnText.setVisibility(View.VISIBLE);
                                        fileSizeText.setVisibility(View.GONE);
                                        mediaIcon.setVisibility(View.VISIBLE);
                                        uploadProgress.setVisibility(View.GONE);

                                    } else {
                                        Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Snackbar.make(findViewById(R.id.root), "\u0646\u0648\u0639 \u0641\u0627\u06cc\u0644 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0627\u06cc\u062f \u0639\u06a9\u0633\u06cc \u06cc\u0627 \u062a\u0635\u0648\u06cc\u0631\u06cc \u0628\u0627\u0634\u062f.", Snackbar.LENGTH_SHORT).show();
                                }
                            }else {
                                Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.error_format), Snackbar.LENGTH_SHORT).show();
                            }
                    }else {
                        Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

        /* presenter --------------------------------------------------------------------------------------------------*/

    @Override
    public void SetLogOut() {
        // Asks the server to log out, then at once clears the local session and restarts at Splash
        // without waiting for the reply.
        forumCreatePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so the user cannot return to this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {

        try {
            sharedPreference.logoutUser();
            Intent i = new Intent(contInst, Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(i);
            Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {

        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showWait() {
        loadingIndicator.setVisibility(View.VISIBLE);
        submitText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        loadingIndicator.setVisibility(View.GONE);
        submitText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Message_Store ser_user_register) {
        try {
            Intent intent = new Intent(contInst, Dialog_Ok.class);
            if (type.equals("answer"))
                intent.putExtra("type", 2);
            else if (type.equals("channel"))
                intent.putExtra("type", 3);
            else
                intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailure(Ser_Message_Store ser_user_register) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_upload() {
        uploadingFile=true;
        uploadProgress.setVisibility(View.VISIBLE);
        mediaIcon.setVisibility(View.GONE);
        uploadWarnText.setVisibility(View.GONE);
        deleteFileText.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.VISIBLE);
        submitText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_upload() {
        uploadingFile=false;
        uploadProgress.setVisibility(View.GONE);
        mediaIcon.setVisibility(View.VISIBLE);
        uploadWarnText.setVisibility(View.VISIBLE);
        if(uriFile!=null||myUriImage!=null)
            deleteFileText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_upload(String t) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        loadingIndicator.setVisibility(View.GONE);
        submitText.setVisibility(View.VISIBLE);
    }

    @Override
    public void Upload_Message(Ser_Upload_File ser_user_register) {
        if (ser_user_register != null && ser_user_register.isStatus()) {
            file_uuid = ser_user_register.getFile_uuid();
            submitMessage();
        } else {
            uploadProgress.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.GONE);
            submitText.setVisibility(View.VISIBLE);
            Toast.makeText(contInst, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u067e\u0644\u0648\u062f \u0641\u0627\u06cc\u0644", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File ser_user_register) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        loadingIndicator.setVisibility(View.GONE);
        submitText.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        forumCreatePresenter.onDestroy();
        super.onDestroy();
    }



}
