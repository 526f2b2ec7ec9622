/*
 * Second level of the marked-moments drill-down. onCreate binds the shared list layout and
 * attaches an adapter in course mode. onResume asks FavFileStore for the current user's courses
 * inside the training given by the intent, hands that list to the adapter and toggles the empty
 * text. Because loading happens in onResume, the list is rebuilt whenever the screen comes back to
 * the front, so marks added in the meantime appear.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Fav_File.Adapter.Adapter_FavFile;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.FavFileStore;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The courses of one training ("id_train" extra) the user has marked moments in; a row opens its marks.
 */
public class Act_FavFile_Course extends AppCompatActivity {

    public TextView title, noItemText;
    public RecyclerView recyclerView;

    private ClsSharedPreference sharedPreference;
    private FavFileStore store;
    private Adapter_FavFile adapter;

    /**
     * ViewPump wraps the base context before anything is inflated, so every view of this screen
     * passes through its interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        title = findViewById(R.id.tv_title);
        noItemText = findViewById(R.id.tvNoitem);
        recyclerView = findViewById(R.id.rvList);
        findViewById(R.id.iv_back).setOnClickListener(new DispatchClickListener(10, this));
    }

    /**
     * Static handler that takes the activity as an argument; it only finishes this screen.
     */
    public static void onBackClick(Act_FavFile_Course act, View view) {
        act.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_file);
        _bindViews();
        // train_name is put by the trainings row that opened this screen.
        title.setText(getIntent().getStringExtra("train_name"));
        sharedPreference = new ClsSharedPreference(this);
        store = new FavFileStore(this);
        adapter = new Adapter_FavFile(this, Adapter_FavFile.LEVEL_COURSE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The store compares with Objects.equals, so a null id_train matches only marks whose
        // training id is also null.
        List<Obj_FavFile> list = store.courses(sharedPreference.get_uuid(), getIntent().getStringExtra("id_train"));
        adapter.setData(list);
        // setData swaps the list without notifying, so the full refresh is needed here.
        adapter.notifyDataSetChanged();
        noItemText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
