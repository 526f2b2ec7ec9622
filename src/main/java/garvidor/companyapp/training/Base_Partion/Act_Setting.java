/*
 * Saves the SD card choice in ClsSharedPreference, and its delete action clears both download
 * folders reported by Global's file provider. onCreate binds views and restores saved state before
 * attaching the switch listener. The delete action goes through a two-button Dialog_Custom whose
 * OK handler dismisses it, deletes both folders, then shows a toast. attachBaseContext wraps the
 * context with ViewPump.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Settings screen from the drawer: where downloaded files are stored (the SD card, offered only
 * when the server's config allows it) and deleting every downloaded file. deleteDirectory is also
 * used by Splash to clear the download folders.
 */
public class Act_Setting extends BaseActivity {
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;
    public TextView titleView;
    public View sdLayout;
    public SwitchCompat sdSwitch;
    public TextView deleteFilesView;

    private void _bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        sdLayout = findViewById(R.id.ll_sd_storage);
        sdSwitch = (SwitchCompat) findViewById(R.id.sw_sd_storage);
        deleteFilesView = (TextView) findViewById(R.id.tv_delete_files);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        deleteFilesView.setOnClickListener(v -> showDeleteDialog());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        titleView.setText("تنظیمات");

        // The SD card choice is offered only when the server's config allows it ("1").
        if ("1".equals(sharedPreference.getConfigSdStorage())) {
            sdLayout.setVisibility(View.VISIBLE);
        } else {
            sdLayout.setVisibility(View.GONE);
        }
        // Restores the saved choice before the listener exists, so this call writes nothing back.
        sdSwitch.setChecked(sharedPreference.isSdAccess());
        sdSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The card is used only when a test folder can be made on it; otherwise the
                // switch goes back off.
                if (Global.getProviderFindFile().setSdAccess(contInst)) {
                    sharedPreference.setSdAccess(true);
                } else {
                    // Unchecking here fires this listener again with isChecked false, which stores
                    // false, so the saved choice stays off.
                    sdSwitch.setChecked(false);
                }
            } else {
                sharedPreference.setSdAccess(false);
            }
        });
    }

    private void showDeleteDialog() {
        // The OK lambda reads the field only when clicked, after the constructor has returned and
        // the field is set.
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            deleteDirectory(new File(Global.getProviderFindFile().getLocalDirFiles()));
            // Both folders are cleared whatever the storage choice; deleteDirectory returns false
            // at once for a folder that does not exist, and its result is ignored here.
            deleteDirectory(new File(Global.getProviderFindFile().getSdDirFiles()));
            Toast.makeText(contInst, "فایل های دانلود شده حذف شدند", Toast.LENGTH_SHORT).show();
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به حذف همه فایل های دانلود شده هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.setTitle("حذف فایل ها");
        Dialog_CustomeInst.show();
    }

    /**
     * Deletes the folder with everything in it; false when it does not exist or something could
     * not be deleted.
     */
    public static boolean deleteDirectory(File path) {
        if (!path.exists()) {
            return false;
        }
        // listFiles returns null for a non-directory or on an I/O error; then only path.delete
        // runs, so a plain file passed in is simply deleted.
        File[] files = path.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // The recursion empties the subfolder and removes it; its result is not
                    // checked, but any leftover makes the final path.delete fail.
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        // Example: a folder holding a.mp4 and sub/b.mp4 loses b.mp4, then sub, then a.mp4, and
        // finally itself; the method returns true only if this last delete succeeds.
        return path.delete();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
