/*
 * Lists the account's signed-in devices as soon as the screen opens, using the token and uuid
 * already in shared preferences, and lets a row tap remove one through DevicePresenter, which
 * answers through the DeviceView callbacks. A successful removal copies the returned user's
 * profile into shared preferences and restarts the app in a fresh task. One presenter is created
 * per activity and released in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.devices.DeviceAdapter;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Opened by Act_Activation when the account has reached its device limit (409): the token and uuid
 * from the error body are stored; the user removes one of the listed devices and this device is
 * signed in, then the app restarts at Splash.
 */
public class Dialog_Device extends BaseActivity implements DeviceView, DeviceAdapter.OnDeviceRemoveListener {

    /**
     * Filled by the component injection in onCreate; it must be set before the presenter is built,
     * because the presenter receives this value in its constructor.
     */
    public RetrofitApiInterface retrofitApiInterface;

    public RecyclerView devicesList;
    public AVLoadingIndicatorView loadingView;

    private DevicePresenter devicePresenter;
    private ClsSharedPreference sharedPreference;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation for this screen passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before _bindViews, since findViewById searches it.
        setContentView(R.layout.dialog_device);
        ((Global) getApplication()).getGitHubComponent().inject_dialog_device(this);
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);
        devicePresenter = new DevicePresenter(retrofitApiInterface, this);
        // Runs once per creation of the activity.
        devicePresenter.listDevices(sharedPreference.get_api_token(), sharedPreference.get_uuid());
    }

    private void _bindViews() {
        devicesList = findViewById(R.id.rv_devices);
        loadingView = findViewById(R.id.pb_loading);
        devicesList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRemoveDevice(Ser_Devices device) {
        // Sends the current account's token and uuid, the chosen device's uuid, and this device's
        // id with a label made of the manufacturer and the model joined by one space.
        devicePresenter.removeDevice(sharedPreference.get_api_token(), sharedPreference.get_uuid(), device.getUuid(),
                Global.getAndroidDeviceId(), Build.MANUFACTURER + " " + Build.MODEL);
    }

    @Override
    public void showWait() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message from the presenter is not shown; the user always sees the same fixed text.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure() {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Devices(List<Ser_Devices> devices) {
        // Each answer builds a new adapter, which replaces the previous rows, with this activity
        // as the remove listener.
        devicesList.setAdapter(new DeviceAdapter(devices, this));
    }

    @Override
    public void DeviceRemoved(Ser_User_Show ser_user_show) {
        // Only the name, family, avatar and wallet are copied from the answer before the restart.
        sharedPreference.updateUser(ser_user_show.getData().getName(), ser_user_show.getData().getFamily());
        sharedPreference.SetPhotoProfile(ser_user_show.getData().getAvatar());
        sharedPreference.setWallet(ser_user_show.getData().getWallet());
        Intent intent = new Intent(this, Splash.class);
        // Clearing the task removes this screen and the activities under it, so Back cannot return
        // to the device-limit flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, before the superclass tears the activity down.
        devicePresenter.onDestroy();
        super.onDestroy();
    }
}
