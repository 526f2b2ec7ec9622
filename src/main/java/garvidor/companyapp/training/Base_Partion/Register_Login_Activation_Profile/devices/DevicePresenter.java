/*
 * listDevices fetches the user's devices and removeDevice asks the server to drop one; both run on
 * an IO thread and report through DeviceView on the main thread, sharing its wait callbacks and
 * one CompositeDisposable that onDestroy clears.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Lists the user's devices and removes one of them, so this device can sign in.
 */
public class DevicePresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final DeviceView deviceView;
    private final CompositeDisposable compositeDisposable;

    public DevicePresenter(RetrofitApiInterface retrofitApiInterface, DeviceView deviceView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.deviceView = deviceView;
        compositeDisposable = new CompositeDisposable();
    }

    public void listDevices(String api_token, String uuid) {
        // Uses the same showWait and removeWait as removeDevice, so the view cannot tell which
        // request the wait state belongs to.
        deviceView.showWait();
        retrofitApiInterface.listDevices(api_token, uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<Ser_Devices>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<List<Ser_Devices>> response) {
                        deviceView.removeWait();
                        // Any status but 200, including 401, ends in onServerFailure with no body;
                        // there is no logout branch here, unlike the register and quiz presenters.
                        if (response.code() == 200) {
                            deviceView.Devices(response.body());
                        } else {
                            deviceView.onServerFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        deviceView.removeWait();
                        // Only the message text reaches the view, and Throwable.getMessage may be
                        // null.
                        deviceView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * device_uuid, device_id and name describe the device to drop; they follow the user's token
     * and uuid in the call.
     */
    public void removeDevice(String api_token, String uuid, String device_uuid, String device_id, String name) {
        deviceView.showWait();
        // The trailing 0 is a fixed argument sent on every remove.
        retrofitApiInterface.removeDevice(api_token, uuid, device_uuid, device_id, name, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> response) {
                        deviceView.removeWait();
                        if (response.code() == 200) {
                            // Success returns a Ser_User_Show body, not a device list, so seeing
                            // the updated list takes another listDevices call.
                            deviceView.DeviceRemoved(response.body());
                        } else {
                            deviceView.onServerFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        deviceView.removeWait();
                        deviceView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // The composite stays disposed afterwards, so requests started later are cancelled as they
        // subscribe.
        compositeDisposable.dispose();
    }
}
