/*
 * Both calls run on an IO thread and report to RegisterView on the main thread; they share one
 * CompositeDisposable, so onDestroy cancels whichever is still pending. The flows are separate: a
 * 401 from register only calls SetLogOut, and it is the view that then calls Logout.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sends the new user's name, family, gender and reagent code (v1/user/update), and the logout
 * call of a rejected session.
 */
public class RegisterPresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final RegisterView registerView;
    /**
     * Shared by register and Logout; one dispose cancels both.
     */
    private final CompositeDisposable compositeDisposable;

    public RegisterPresenter(RetrofitApiInterface retrofitApiInterface, RegisterView registerView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.registerView = registerView;
        compositeDisposable = new CompositeDisposable();
    }

    public void register(String api_token, String uuid, String first_name, String last_name, String reagent_code, int gender) {
        registerView.showWait();
        // The empty string, 0 and 71 after gender are fixed arguments passed unchanged on every
        // register call.
        retrofitApiInterface.update(api_token, uuid, first_name, last_name, reagent_code, gender, "", 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {
                        registerView.removeWait();
                        // Only 200 is success and 401 goes to SetLogOut; any other status reaches
                        // onServerFailure, where Retrofit gives a null body for non-2xx codes, so
                        // the view must not dereference it.
                        if (response.code() == 200) {
                            registerView.Response(response.body());
                        } else if (response.code() == 401) {
                            registerView.SetLogOut();
                        } else {
                            registerView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        registerView.removeWait();
                        registerView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Parameter order differs from register: uuid comes before api_token, so a call site swapping
     * them sends each value in the other's place.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        registerView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // As in onError, removeWait_logout runs before the result callback on
                        // every path.
                        registerView.removeWait_logout();
                        // Logout treats only 201 as success, so a 200 reply takes the
                        // onServerFailure_logout path; a 401 here is not singled out.
                        if (response.code() == 201) {
                            registerView.Responce_logout(response.body());
                        } else {
                            registerView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        registerView.removeWait_logout();
                        registerView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // After dispose the composite stays disposed, so any call started later is cancelled as
        // soon as it subscribes.
        compositeDisposable.dispose();
    }
}
