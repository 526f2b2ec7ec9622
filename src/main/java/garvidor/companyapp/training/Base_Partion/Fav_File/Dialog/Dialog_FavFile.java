/*
 * Turns the player's current position into a stored mark. onCreate shows the file name and the
 * formatted position taken from the extras. OK copies every extra plus the typed note into a new
 * Obj_FavFile, appends it through FavFileStore, confirms with a toast and closes. Cancel just
 * closes without writing.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Base_Partion.Fav_File.Model.FavFileStore;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Marks the moment the player is at: shows the file and the position, takes an optional note and
 * keeps the mark for the "marked files" lists. Opened by the player with the file, course and
 * training in the extras.
 */
public class Dialog_FavFile extends AppCompatActivity {

    public TextView nameFileText, timeText;
    public EditText descriptionEdit;

    private ClsSharedPreference sharedPreference;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        nameFileText = findViewById(R.id.tv_name_file);
        timeText = findViewById(R.id.tv_time);
        descriptionEdit = findViewById(R.id.et_description);
        findViewById(R.id.tv_ok).setOnClickListener(this::onOkClicked);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fav_file);
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);
        nameFileText.setText(getIntent().getStringExtra("name_file"));
        timeText.setText(formatTime(getIntent().getStringExtra("time_file")));
    }

    /**
     * Parses text holding milliseconds; null or non-numeric input becomes 0 and shows 00:00.
     * Example: 59999 gives 0 minutes and 59 seconds, so 00:59, and 600000 gives 10:00. Minutes are
     * not wrapped at 60.
     */
    private static String formatTime(String millis) {
        long ms;
        try {
            ms = Long.parseLong(millis);
        } catch (Exception e) {
            ms = 0;
        }
        return String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(ms), TimeUnit.MILLISECONDS.toSeconds(ms) % 60);
    }

    private void onOkClicked(View v) {
        // Extras the player did not supply stay null in the mark; the current user's uuid ties the
        // mark to this user.
        Obj_FavFile favFile = new Obj_FavFile();
        favFile.setUser_id(sharedPreference.get_uuid());
        favFile.setId_file(getIntent().getStringExtra("id_file"));
        favFile.setName_file(getIntent().getStringExtra("name_file"));
        favFile.setLink_file(getIntent().getStringExtra("link_file"));
        favFile.setImg_file(getIntent().getStringExtra("img_file"));
        // time_file is kept as the raw extra text, not the formatted value, so the adapter and the
        // player can parse it again.
        favFile.setTime_file(getIntent().getStringExtra("time_file"));
        favFile.setFinal_time_file(getIntent().getStringExtra("final_time_file"));
        // An untouched note field stores an empty string, which the list rows treat as no note.
        favFile.setDescription(descriptionEdit.getText().toString());
        favFile.setId_course(getIntent().getStringExtra("id_course"));
        favFile.setCourse_name(getIntent().getStringExtra("course_name"));
        favFile.setCourse_img(getIntent().getStringExtra("course_img"));
        favFile.setId_train(getIntent().getStringExtra("id_train"));
        favFile.setTrain_name(getIntent().getStringExtra("train_name"));
        favFile.setTrain_img(getIntent().getStringExtra("train_img"));
        // add appends without checking for an existing mark, so confirming the same position twice
        // stores two marks.
        new FavFileStore(this).add(favFile);
        Toast.makeText(this, "نشان شد", Toast.LENGTH_SHORT).show();
        finish();
    }
}
