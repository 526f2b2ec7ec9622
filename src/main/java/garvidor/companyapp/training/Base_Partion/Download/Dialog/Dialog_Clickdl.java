/*
 * A dialog-style screen offers download actions for one file and reports the chosen action back to
 * the screen that launched it. onCreate reads the file id, file name and a status code from the
 * launching intent, then shapes the menu from that status. Each button ends the screen through one
 * of the onClick methods. All of them except exit return RESULT_OK with a "type_do" code and the
 * "id_file" extra. The same scale animation runs on open, on every close and on back.
 */
package garvidor.companyapp.training.Base_Partion.Download.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import dialog_click.DialogClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_Clickdl extends AppCompatActivity {


    private ClsSharedPreference sharedpref;
    public TextView safeDlLabel;
    public TextView deleteCompleteText;
    public TextView titleText;
    public ConstraintLayout pauseLayout;
    public ConstraintLayout deleteLayout;
    public ConstraintLayout closeDownloadLayout;
    public ConstraintLayout startLayout;
    public View startView;
    public View pauseView;
    public View deleteView;
    private Context contInst;
    /**
     * Status read from the "statu_dl" extra, default 0. 0 and 1 pick the safe-download label and
     * are flipped by onClickSafeDl. 3 switches the menu to its delete-complete form. Any other
     * value leaves the layout's default texts.
     */
    private int status_dl;
    private String nameFile;
    /**
     * Id passed back unchanged in every result as "id_file". It is null if the launching intent
     * did not carry it.
     */
    private String file_id;

    // Entry points used by DialogClickListener to reach the private click handlers
    public static void invokeSafeDl(Dialog_Clickdl clickdl, View view) {
        clickdl.dispatchSafeDl(view);
    }

    public static void invokeDeleteComplete(Dialog_Clickdl clickdl, View view) {
        clickdl.dispatchDeleteComplete(view);
    }

    public static void invokeExit(Dialog_Clickdl clickdl, View view) {
        clickdl.dispatchExit(view);
    }

    public static void invokeStartDl(Dialog_Clickdl clickdl, View view) {
        clickdl.dispatchStartDl(view);
    }

    public static void invokeDelete(Dialog_Clickdl clickdl, View view) {
        clickdl.dispatchDelete(view);
    }


    private void _bindViews() {
        TextView startDlText = findViewById(R.id.tvDialogclickDl_startdl);
        safeDlLabel = findViewById(R.id.tvDialogclickDl_safedl);
        TextView deleteText = findViewById(R.id.tvDialogclickDl_delete);
        deleteCompleteText = findViewById(R.id.tvDialogclickDl_deletecomplete);
        titleText = findViewById(R.id.tv_title);
        ConstraintLayout mainLayout = findViewById(R.id.cl_DialogclickMain);
        pauseLayout = findViewById(R.id.cl_pause_dl);
        deleteLayout = findViewById(R.id.cl_delet_dl);
        closeDownloadLayout = findViewById(R.id.cl_close_download);
        startLayout = findViewById(R.id.cl_start_dl);
        startView = findViewById(R.id.v_start_dl);
        pauseView = findViewById(R.id.v_pause_dl);
        deleteView = findViewById(R.id.v_delete_dl);

        // Each text view gets a listener with its own code: 0 start, 1 safe download, 2 delete, 3
        // delete-complete, 4 exit.
        findViewById(R.id.tvDialogclickDl_startdl).setOnClickListener(new DialogClickListener(this,0));
        findViewById(R.id.tvDialogclickDl_safedl).setOnClickListener(new DialogClickListener(this,1));
        findViewById(R.id.tvDialogclickDl_delete).setOnClickListener(new DialogClickListener(this,2));
        findViewById(R.id.tvDialogclickDl_deletecomplete).setOnClickListener(new DialogClickListener(this,3));
        findViewById(R.id.tvDialogclickDl_exit).setOnClickListener(new DialogClickListener(this,4));
    }


    private void dispatchStartDl(View view) {
        onClickStartDl(view);
    }

    private void dispatchSafeDl(View view) {
        onClickSafeDl(view);
    }

    private void dispatchDelete(View view) {
        onClickDelete(view);
    }

    private void dispatchDeleteComplete(View view) {
        onClickDeletedownComplete(view);
    }

    private void dispatchExit(View view) {
        onClickfinsih(view);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context through ViewPump lets that library take part in view inflation
        // for this activity; it has to happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller receives the default RESULT_CANCELED, the
        // same outcome as the exit button.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    public void onClickDelete(View v) {
        Intent intent = new Intent();
        intent.putExtra("type_do", 3);
        intent.putExtra("id_file", file_id);
        // -1 is Activity.RESULT_OK; type_do 3 marks delete, and type_do 4 below marks
        // delete-complete.
        setResult(-1, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    public void onClickDeletedownComplete(View v) {
        Intent intent = new Intent();
        intent.putExtra("type_do", 4);
        intent.putExtra("id_file", file_id);
        setResult(-1, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    public void onClickSafeDl(View v) {
        // The status is toggled before it is returned: a dialog opened with 1 sends back
        // status_file 0, and one opened with 0 sends back 1. Other values are returned unchanged.
        if (status_dl == 0) {
            status_dl = 1;
        } else if (status_dl == 1) {
            status_dl = 0;
        }

        Intent intent = new Intent();
        intent.putExtra("type_do", 2);
        intent.putExtra("id_file", file_id);
        intent.putExtra("status_file", status_dl);
        setResult(-1, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    public void onClickStartDl(View v) {
        Intent intent = new Intent();
        // type_do 1 marks a start request; unlike the safe-download path, no status is attached.
        intent.putExtra("type_do", 1);
        intent.putExtra("id_file", file_id);
        setResult(-1, intent);
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Closes without calling setResult, so the caller sees RESULT_CANCELED and no "type_do" extra.
     */
    public void onClickfinsih(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The open animation is the same pair of scale animations used on every close.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_clickdownload);
        // The window fills the screen width and takes only the height its content needs.
        getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Taps outside the window do not close it; only a button or back ends the screen.
        setFinishOnTouchOutside(false);
        _bindViews();
        // Portrait is requested only below API 26; on 26 and above the orientation is left as it
        // is.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        contInst = this;
        sharedpref = new ClsSharedPreference(Dialog_Clickdl.this);
        Intent intent = getIntent();
        // The incoming key is "statu_dl", while the outgoing result uses "status_file"; callers
        // must use both spellings exactly.
        status_dl = getIntent().getIntExtra("statu_dl", 0);
        file_id = getIntent().getStringExtra("id_file");
        nameFile = intent.getStringExtra("name_file");
        titleText.setText(nameFile);
        // Cases 0 and 1 only change the safe-download label. Case 3 shows the delete-complete text
        // and hides the start, pause and delete rows, their separators and the close-download row.
        switch (status_dl) {
            case 0:
                safeDlLabel.setText(getResources().getString(R.string.stop_and_clear));
                break;
            case 1:
                safeDlLabel.setText(getResources().getString(R.string.retrun_safe_downlaod));
                break;

            case 3:
                deleteCompleteText.setVisibility(View.VISIBLE);
                titleText.setText(nameFile);
                startLayout.setVisibility(View.GONE);
                startView.setVisibility(View.GONE);
                pauseLayout.setVisibility(View.GONE);
                pauseView.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
                closeDownloadLayout.setVisibility(View.GONE);
                break;
        }

    }


}
