/*
 * Sends the entered phone number to the server and turns the HTTP status into LoginView callbacks.
 * Each login call shows the wait state, runs store_number on an IO thread and delivers the result
 * on the main thread. The wait state is cleared before any result is reported. Subscriptions go
 * into a CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class LoginPresenter {


    private final LoginView loginView;
    private Context context;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects request subscriptions so onDestroy can cancel any still running.
     */
    private CompositeDisposable compositeDisposable;

    public LoginPresenter(LoginView loginView, RetrofitApiInterface retrofitApiInterface) {
        this.loginView = loginView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }


    public void login(String country_code, String phone, String AndroidId, String macAddress, int nationalCode) {

        loginView.ShowWait();
        // Work runs on the IO scheduler and results are observed on the Android main thread, so
        // the callbacks may touch views.
        retrofitApiInterface.store_number(phone, country_code, AndroidId,macAddress, nationalCode, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        loginView.RemoveWait();
                        // 201 is the only success. 406, 413, 401, 409 and 502 map to specific
                        // callbacks. Any other code, including 200, goes to OnServerFailure, whose
                        // body Retrofit leaves null for non-2xx responses.
                        if (response.code() == 406) {
                            loginView.IncorrectPhone();
                        } else if (response.code() == 413) {
                            loginView.limitedUser();
                        } else if (response.code() == 401) {
                            loginView.onBlockedUser();
                        } else if (response.code() == 201) {
                            loginView.Response(response.body());
                        } else if (response.code() == 409) {
                            loginView.onBlockedDevice();
                        } else if (response.code() == 502) {
                            loginView.failure_Sending_Sms();
                        } else {
                            response.code();
                            loginView.OnServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion errors arrive here instead of onNext, and the wait
                        // state is cleared on this path too.
                        loginView.RemoveWait();
                        loginView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void onDestroy() {
        // After dispose the composite also disposes anything added later, so a login started after
        // this is cancelled at once.
        compositeDisposable.dispose();
    }
}
