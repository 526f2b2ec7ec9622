/*
 * Shows a server-defined popup in an activity laid out like a dialog. The Popup model arrives as
 * JSON in the "popup" extra and is parsed with Gson; its description, button text and optional
 * cover image then fill the layout. Submitting logs an analytics event, records in shared
 * preferences that this popup was acted on (according to the "from" extra), runs the popup's
 * action through LinkIntentProvider and closes. A forced popup hides its close button and ignores
 * back presses, so submit is the only way out.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import ir.dorravo.analytics.MetrixAnalytics;

import java.util.HashMap;

import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_Popup extends AppCompatActivity {
    public ImageView thumbnailImage;
    public TextView descriptionText;
    public TextView submitButton;
    public View closeButton;
    public View imageCard;
    private Context contInst;
    private Popup popup;
    /**
     * Decides which preference records the submit: "main" stores the popup's updated_at, "message"
     * stores its message_id, and any other value or null stores nothing.
     */
    private String from;
    private ClsSharedPreference sharedPreference;

    public static void onSubmitClick(Dialog_Popup host, View view) {
        host.initSubmit();
    }

    public static void onCloseClick(Dialog_Popup host, View view) {
        host.ivClose();
    }

    private void _bindViews() {
        thumbnailImage = (ImageView) findViewById(R.id.imgThumbnail);
        descriptionText = (TextView) findViewById(R.id.txtDescription);
        submitButton = (TextView) findViewById(R.id.tv_submit);
        closeButton = (View) findViewById(R.id.ivClose);
        imageCard = (View) findViewById(R.id.cv_image);
        // Only close is wired here; the submit listener is attached in initAction, after the popup
        // has been parsed.
        findViewById(R.id.ivClose).setOnClickListener(new PopupClickListener(this, 1));
    }

    private void initSubmit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", popup.getTitle());
        // The title is the event's only parameter.
        MetrixAnalytics.newEvent("poiqi", params);
        if (from != null && from.equals("main")) {
            sharedPreference.set_popup_Updated_at(popup.getUpdated_at());
        } else if (from != null && from.equals("message")) {
            sharedPreference.set_popup2_message_id(popup.getMessage_id());
        }
        // The action runs before finish, using the activity as context.
        new LinkIntentProvider(contInst).link_intent(popup.getActionType(), popup.getActionValue());
        finish();
    }

    public void ivClose() {
        finish();
    }

    private void initAction() {
        Bundle bundle = getIntent().getExtras();
        String popupData = bundle.getString("popup", "");
        // The popup field is the state that initSubmit and onBackPressed read later.
        popup = new Gson().fromJson(popupData, Popup.class);

        sharedPreference = new ClsSharedPreference(this);

        // Visibility is decided by the file's path, but the loaded URL is the preference base URL
        // followed by the cover value.
        if (popup.getFile() != null && popup.getFile().getPath() != null) {
            imageCard.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(sharedPreference.get_file_url() + popup.getFile().getCover())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(thumbnailImage);
        } else {
            imageCard.setVisibility(View.GONE);
        }

        descriptionText.setText(popup.getDescription());
        submitButton.setText(popup.getButtonText());
        submitButton.setOnClickListener(new PopupClickListener(this, 0));
        if (popup.isIs_force()) {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // For a forced popup the back press is swallowed and the activity stays open.
        if (!popup.isIs_force()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_popup);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        _bindViews();

        contInst = Dialog_Popup.this;
        // Orientation is reset only below API 26.
        if (Build.VERSION.SDK_INT < 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        from = getIntent().getStringExtra("from");
        // Depends on _bindViews having run above, because it writes to the bound views.
        initAction();
    }
}
