/*
 * Lists the trainings stored offline for the logged-in user and, when online, refreshes the set of
 * trainings the user may access. onCreate asks for storage permissions where needed. When a
 * network is available, it injects the Retrofit interface and starts OfflineTrainPresenter. It
 * sends a logged-out user to login, and then initi fills the list from DbAdapter.SELECT_LISTTrain
 * with the user uuid. ResponseAllSharedTrains, the OfflineTrainView callback, saves the training
 * uuids and subscription status to shared preferences. onResume reruns the database query each
 * time the screen returns.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_All_Shared_Trains;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Offline_Train extends AppCompatActivity implements OfflineTrainView {
    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    private List<Obj_Data> list_Info;
    private Adapter_Offline_Train adapter;

    /**
     * Returns true below API 23, when context or permissions is null, or when the array is empty.
     * Otherwise it returns false at the first permission not granted. For example, an empty array
     * skips the loop and returns true, so nothing is requested.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public RecyclerView recyclerView;
    public TextView noItemView, titleView;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;


    private OfflineTrainPresenter offlineTrainPresenter;

    /**
     * Not private, so the members injector can assign it directly.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        // Read and write storage are requested with request code 1 only if one is missing. When
        // Global.checkNotNeedPermissionStorage is true, the array is emptied and nothing is
        // requested.
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

        if (Global.checkNotNeedPermissionStorage()) {
            permissions = new String[0];
        }

        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        // Injection must come before the presenter is built, because the presenter takes
        // retrofitInterface. Without a network neither step happens, and retrofitInterface stays
        // null.
        if (Global.NetworkConnection()) {
            ((Global) getApplication()).getGitHubComponent().inject_offline_train(this);
            offlineTrainPresenter = new OfflineTrainPresenter(retrofitInterface, this);
            offlineTrainPresenter.getListUserAccessTrains(sharedPreference.get_uuid(), sharedPreference.get_api_token());
        }

        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }

        titleView.setText(R.string.list_offline_train);
        dbInst = new DbAdapter(contInst);

        noItemView.setText(R.string.no_item);
        initi();
    }

    private void _bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        noItemView = (TextView) findViewById(R.id.tvNoitem);
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(
                new DispatchClickListener(
                        28,this));
    }


    public void initi() {
        // The adapter also receives the screen size from Global.getSizeScreen.
        adapter = new Adapter_Offline_Train(contInst, Global.getSizeScreen(contInst));
        list_Info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);

        // Queries by the user uuid, with the connection open only around the call.
        dbInst.open();
        list_Info = dbInst.SELECT_LISTTrain(sharedPreference.get_uuid());
        dbInst.close();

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
        dbInst.open();
        // Clears the list the adapter holds, then the new result replaces the reference.
        list_Info.clear();
        list_Info = dbInst.SELECT_LISTTrain(sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            noItemView.setVisibility(View.VISIBLE);
        } else {
            noItemView.setVisibility(View.GONE);
        }
        adapter.setData(list_Info);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Collects each product's uuid in order, so products with uuids a, b and c give the list [a,
     * b, c]. That list is stored together with the subscription status. An empty data list stores
     * an empty list.
     */
    @Override
    public void ResponseAllSharedTrains(Ser_Products products) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < products.getData().size(); i++) {
            list.add(products.getData().get(i).getUuid());
        }

        Obj_All_Shared_Trains allSharedTrains = new Obj_All_Shared_Trains();
        allSharedTrains.setAllTrains(list);
        sharedPreference.setAllSharedTrains(allSharedTrains, products.isSubscription_status());
    }


    /**
     * Static entry that forwards to the given activity's backClicked.
     */
    public static void onBackClick(Act_Offline_Train act_offline_train, View view) {
        act_offline_train.backClicked(view);
    }

    private void backClicked(View view) {
        onClickBack(view);
    }

    // Fa: [ اکشن برگشت ] - En: [ Back ] 
    public void onClickBack(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}
