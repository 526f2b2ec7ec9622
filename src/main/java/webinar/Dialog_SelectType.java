/*
 * Offers two ways to open a webinar address, plus a close control. onCreate gives each of the
 * three views a DialogSelectTypeClickListener holding this dialog and an index. onFirstTypeClick
 * hands the address to whatever app handles ACTION_VIEW. onSecondTypeClick wraps the address in an
 * iframe and starts Act_WebWebinar with that markup and the title. Every handler dismisses the
 * dialog before doing anything else.
 */
package webinar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import garvidor.companyapp.training.R;

import webinar.dialog.DialogSelectTypeClickListener;
import webinar.utils.Act_WebWebinar;

/**
 * Asks how to enter a webinar with its login address: in the browser (first type) or inside the
 * app, in Act_WebWebinar (second type).
 */
public class Dialog_SelectType extends Dialog {

    private final Context context;
    private final String url;
    private final String title;

    public Dialog_SelectType(@NonNull Context context, String url, String title) {
        super(context);
        this.context = context;
        this.url = url;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before the content view is set, so this
        // line must stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_type);
        findViewById(R.id.tv_first_type).setOnClickListener(new DialogSelectTypeClickListener(this, 0));
        findViewById(R.id.tv_second_type).setOnClickListener(new DialogSelectTypeClickListener(this, 1));
        findViewById(R.id.iv_close).setOnClickListener(new DialogSelectTypeClickListener(this, 2));
    }

    public static void onFirstTypeClick(Dialog_SelectType dialog, View v) {
        dialog.dismiss();
        // Uri.parse does not validate the address; if no installed app handles the intent,
        // startActivity throws ActivityNotFoundException.
        dialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.url)));
    }

    /**
     * Act_WebWebinar shows HTML content, so the address goes in as a full-size frame.
     */
    public static void onSecondTypeClick(Dialog_SelectType dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(dialog.context, Act_WebWebinar.class);
        // The markup goes in the extra "data" and the title in "title". The activity is started
        // from the dialog's context, which stays usable after dismiss.
        intent.putExtra("data", "<iframe src=\"" + dialog.url + "\" height=\"100%\"></iframe>");
        intent.putExtra("title", dialog.title);
        dialog.context.startActivity(intent);
    }

    public static void onCloseClick(Dialog_SelectType dialog, View v) {
        dialog.dismiss();
    }
}
