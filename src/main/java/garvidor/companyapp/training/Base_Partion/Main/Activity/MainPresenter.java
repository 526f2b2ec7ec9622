/*
 * Presenter that sends logout and push-token requests through the Retrofit interface. The work
 * runs on the IO scheduler and results come back on the Android main thread. Every subscription
 * goes into one CompositeDisposable, so onDestroy cancels all requests still in flight. After
 * onDestroy, the composite disposes any new subscription at once, so further calls have no effect.
 * Only logout reports back to the UnauthorizedView.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MainPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects the subscriptions of both calls, so one dispose cancels them all.
     */
    private CompositeDisposable disposable;

    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void onDestroy() {
        disposable.dispose();
    }

    //--------------- logout ---------------------------
    public void Logout(String stringToken, String stringuuid, String deviceModel, String stringPlatformDevice, int site_uuid) {
        // The wait indicator is shown before the request. Both onNext and onError remove it, so it
        // is cleared whichever way the request ends.
        unauthorizedView.showWait_logout();
        // The trailing constant 71 is passed unchanged to the interface, as in Send_PushToken.
        retrofitApiInterface.logout(
                stringToken, stringuuid, deviceModel, stringPlatformDevice, site_uuid, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Only HTTP 201 counts as success. 401 is reported as an Unauthorized
                        // failure. Every other code goes to onServerFailure_logout with the body,
                        // which Retrofit leaves null for non-2xx responses.
                        switch (response.code()) {
                            case 201:
                                unauthorizedView.Responce_logout(response.body());
                                break;
                            case 401:
                                unauthorizedView.onFailure_logout("Unauthorized");
                                break;
                            default:
                                unauthorizedView.onServerFailure_logout(response.body());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * The response and any error are ignored, and no wait indicator is shown. The subscription is
     * still added to the composite so onDestroy can cancel it.
     */
    public void Send_PushToken(String token, String username, String notification_id, String platform, String notification_api_ver, int user_type) {
        retrofitApiInterface.Send_PushToken(
               token, username, notification_id, platform, notification_api_ver, user_type, 71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
