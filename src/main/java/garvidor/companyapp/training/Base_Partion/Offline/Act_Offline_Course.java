/*
 * Shows the locally stored courses of one training for the logged-in user. onCreate reads the
 * training uuid and name from the launching intent and sends a user who is not logged in to the
 * login screen. initi then builds the list from DbAdapter.SELECT_LISTCourse, using the training
 * uuid and the user uuid from shared preferences. onResume repeats that query, so the list is
 * rebuilt each time the screen comes back, including right after onCreate. The back icon leads
 * through onBackClick, backClicked and onClickBack, which closes the activity with a scale
 * animation.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_Offline_Course extends AppCompatActivity {
    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    private List<Obj_Data> list_Info;
    private Adapter_Offline_Course adapter;
    public RecyclerView recyclerView;
    public TextView noItemView, titleView;
    private String train_name, uuid_training;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its inflation interceptors act on every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Views are bound first because titleView and noItemView are written later in onCreate.
        _bindViews();
        contInst = this;

        Intent intent = getIntent();
        uuid_training = intent.getStringExtra("uuid_training");
        train_name = intent.getStringExtra("train_name");

        sharedPreference = new ClsSharedPreference(contInst);
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }

        dbInst = new DbAdapter(contInst);

        // Appending "" turns a missing train_name extra into the text "null" instead of passing
        // null to setText.
        titleView.setText(train_name + "");
        // Fixed empty-state text, made visible only when the query returns no rows.
        noItemView.setText("فصلی یافت نشد");
        initi();
    }

    private void _bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        noItemView = (TextView) findViewById(R.id.tvNoitem);
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(
                new DispatchClickListener(
                        26,this));
    }


    /**
     * Must run after dbInst and sharedPreference are set in onCreate, because it queries the
     * database with the user uuid.
     */
    public void initi() {
        adapter = new Adapter_Offline_Course(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        list_Info = new ArrayList<>();

        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(mLayoutManager);

        // The connection is opened only for this query and closed right after it.
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training, sharedPreference.get_uuid());
        dbInst.close();

        // Zero rows shows the empty message, and any row hides it.
        if (list_Info.size() == 0) {
            noItemView.setVisibility(View.VISIBLE);
        } else {
            noItemView.setVisibility(View.GONE);
        }

        adapter.setData(list_Info);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Clears the list the adapter currently holds, then the new query result replaces the
        // reference.
        list_Info.clear();
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training, sharedPreference.get_uuid());
        dbInst.close();

        if (list_Info.size() == 0) {
            noItemView.setVisibility(View.VISIBLE);
        } else {
            noItemView.setVisibility(View.GONE);
        }
        // Setting the adapter again makes RecyclerView rebind every row from the fresh list.
        adapter.setData(list_Info);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Static entry that forwards to the given activity's backClicked.
     */
    public static void onBackClick(Act_Offline_Course act_offline_course, View view) {
        act_offline_course.backClicked(view);
    }

    private void backClicked(View view) {
        onClickBack(view);
    }

    // Fa: [ اکشن برگشت ] - En: [ Back ] 
    public void onClickBack(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}
