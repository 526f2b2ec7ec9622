/*
 * Runs the push-settings screen's three network calls: loading the settings, saving one change and
 * logging out. Each call is built by RetrofitApiInterface and run on the IO scheduler. Its result
 * is delivered on the Android main thread to the matching PushView callbacks, so the view may
 * touch widgets directly. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes so that results arriving after the screen is gone are dropped.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the user's push settings (v1/user-push-setting/list) and sends a change
 * (v1/user-push-setting/edit).
 */
public class PushPresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final PushView pushView;
    /**
     * Holds every live subscription. Once onDestroy disposes it, it also disposes anything added
     * later, so a presenter cannot be reused after that.
     */
    private final CompositeDisposable compositeDisposable;

    public PushPresenter(RetrofitApiInterface retrofitApiInterface, PushView pushView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.pushView = pushView;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Shows the wait state, then the reply code picks the callback: 200 goes to Responce, 401 to
     * SetLogOut and any other code to onServerFailure. A transport error goes to onFailure.
     */
    public void getPush(String api_token, String uuid, int device_os) {
        pushView.showWait();
        // The trailing 71 is a fixed value passed on every call in these presenters.
        retrofitApiInterface.Send_Push(api_token, uuid, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Push>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Push> response) {
                        // Cleared before branching, so every reply ends the wait state whatever
                        // its code; onError does the same.
                        pushView.removeWait();
                        if (response.code() == 200) {
                            pushView.Responce(response.body());
                        } else if (response.code() == 401) {
                            pushView.SetLogOut();
                        } else {
                            // For a non-2xx code Retrofit returns a null body, so the view must
                            // accept null here; for example, a 500 reply passes null.
                            pushView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        pushView.removeWait();
                        pushView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike getPush, no wait state is shown. Results go to the Change callbacks so the view can
     * tell a failed save from a failed load, while a 401 still ends in SetLogOut.
     */
    public void editPush(String api_token, String uuid, String data, int device_os) {
        retrofitApiInterface.edit_Push(api_token, uuid, data, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Change_Push>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Change_Push> response) {
                        if (response.code() == 200) {
                            pushView.ResponceChange(response.body());
                        } else if (response.code() == 401) {
                            pushView.SetLogOut();
                        } else {
                            pushView.onServerFailureChange(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        pushView.onFailureChange(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only code 201 counts as success here. Any other code, 401 included, goes to
     * onServerFailure_logout, because there is no separate 401 branch.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        pushView.showWait_logout();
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
                        // The logout wait state has its own show and remove calls, independent of
                        // the settings wait state.
                        pushView.removeWait_logout();
                        if (response.code() == 201) {
                            pushView.Responce_logout(response.body());
                        } else {
                            pushView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        pushView.removeWait_logout();
                        pushView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Call from the view's onDestroy; pending calls are disposed, so their results no longer reach
     * the view.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
