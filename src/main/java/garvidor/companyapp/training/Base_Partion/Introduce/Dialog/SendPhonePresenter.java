/*
 * Runs the introduce requests for SendPhoneView and the logout request for UnauthorizedView. Each
 * call shows a wait, subscribes on the io scheduler and delivers on the Android main thread, then
 * maps the HTTP code: 200 goes to the success callback, 401 to SetLogOut, and anything else to the
 * server-failure callback. Transport errors go to onFailure. Every subscription joins one
 * CompositeDisposable, which onDestroy disposes. Check and add are separate calls, and the caller
 * starts add only after a good check.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Check;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the introduce dialog: checks a mobile number (v1/product/introduce/check), then
 * introduces it to the product (v1/product/introduce/add).
 */
public class SendPhonePresenter {

    private SendPhoneView view;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds the subscriptions of all three requests, so onDestroy cancels whichever of them are
     * still running.
     */
    private CompositeDisposable disposable;

    public SendPhonePresenter(RetrofitApiInterface retrofitApiInterface, SendPhoneView view, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void introduce_check(String api_token, String uuid, String country_code, String mobile) {
        view.showWait();
        // subscribeOn puts the network call on the io scheduler, and observeOn brings the Observer
        // callbacks back to the main thread, where the view can touch its widgets.
        retrofitApiInterface.introduce_check(api_token, uuid, country_code, mobile, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_Check>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_Check> response) {
                        view.removeWait();
                        // Only exactly 200 counts as success, so another 2xx code falls to
                        // onServerFailureCheck. For non-2xx codes Retrofit's body() is null, so
                        // the failure callback receives null here.
                        if (response.code() == 200) {
                            view.ResponseCheck(response.body());
                        } else if (response.code() == 401) {
                            // removeWait has already run, so the dialog's wait is cleared before
                            // logout starts.
                            unauthorizedView.SetLogOut();
                        } else {
                            view.onServerFailureCheck(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called for transport or parsing errors, where there is no Response.
                        // removeWait comes first so the submit button returns.
                        view.removeWait();
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as introduce_check, with product_uuid added. Success goes to ResponseAdd and
     * failures go to onServerFailureAdd.
     */
    public void introduce_add(String api_token, String uuid, String country_code, String mobile, String product_uuid) {
        view.showWait();
        retrofitApiInterface.introduce_add(api_token, uuid, country_code, mobile, product_uuid, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_Add>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_Add> response) {
                        view.removeWait();
                        if (response.code() == 200) {
                            view.ResponseAdd(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            view.onServerFailureAdd(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.removeWait();
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses its own wait callbacks on UnauthorizedView. Unlike the introduce requests, success here
     * is code 201. A 401 becomes onFailure_logout with the text Unauthorized, and other codes pass
     * the body, null for non-2xx, to onServerFailure_logout.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os, 71)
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
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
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
     * Disposing cancels pending requests so no callback reaches a destroyed view. In RxJava a
     * disposable added after this is disposed at once, so the presenter cannot be reused.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
