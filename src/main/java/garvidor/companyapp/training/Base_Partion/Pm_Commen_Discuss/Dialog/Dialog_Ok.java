/*
 * Shows a centred, full-width confirmation whose text is picked from the "type" intent extra, and
 * closes when the OK view is clicked.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.DiscussClickListener;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;

/**
 * Dialog screen that confirms a sent message: "type" 1 a question, 2 an answer, 3 a comment. The
 * button closes it.
 */
public class Dialog_Ok extends BaseActivity {

    public TextView messageText;

    // Click entry point used by DiscussClickListener (index 4).
    public static void dispatchClick(Dialog_Ok dialog, View view) {
        // The view argument is ignored; any click routed here finishes the screen.
        dialog.finish();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so the app's inflation interceptors also apply to
        // this screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, height of its content, centred, instead of the usual full-screen activity
        // window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_ok);
        messageText = (TextView) findViewById(R.id.tv_message);
        findViewById(R.id.tv_ok).setOnClickListener(new DiscussClickListener(4, this));

        // A missing extra defaults to 1. Any value other than 2 or 3, for example 0 or 7, shows
        // the question text.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            messageText.setText(R.string.dialog_ok_answer);
        } else if (type == 3) {
            messageText.setText(R.string.dialog_ok_comment);
        } else {
            messageText.setText(R.string.dialog_ok_question);
        }
    }
}
