/*
 * A dialog-styled activity takes text from an EditText and, on submit, posts it on the default
 * EventBus as an EventModel of type search_pdf, then closes. Empty input shows a toast and keeps
 * the dialog open. The window is full width, as tall as its content, centered, and not closed by
 * touches outside it.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;
import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

public class Dialog_Search_Pdf
        extends BaseActivity {


    private Context contInst;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public EditText contentEdit;


    /**
     * Despite its name, forwards to submit handling, the same path the tvSubmit view's listener is
     * given.
     */
    public static void onCloseClick(Dialog_Search_Pdf instance, View view) {
        instance.onSubmitClick(view);
    }

    private void _bindViews() {
        TextView submitView = (TextView) findViewById(R.id.tvSubmit);
        contentEdit = (EditText) findViewById(R.id.edtContent);
        findViewById(R.id.tvSubmit).setOnClickListener(new DispatchClickListener(8, this));
    }

    private void onSubmitClick(View view) {
        tvSubmit();
    }


    private int last;




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the window size and gravity before the content is set, so the activity appears as a
        // centered full-width panel.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_search);
        this.setFinishOnTouchOutside(false);
        _bindViews();
        // Portrait is locked only below Android O; on O and later the orientation request is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        contInst = Dialog_Search_Pdf.this;

    }

    public void tvSubmit() {

        // length() counts characters, so only empty text is rejected; a single space passes and is
        // posted.
        if (contentEdit.length() > 0) {

            // Subscribers get the raw text, and nothing here checks that it is a page number;
            // finish runs only after a successful post.
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.search_pdf,contentEdit.getText().toString()));

            finish();

        } else {
            Toast.makeText(contInst, "شماره صفحه را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
