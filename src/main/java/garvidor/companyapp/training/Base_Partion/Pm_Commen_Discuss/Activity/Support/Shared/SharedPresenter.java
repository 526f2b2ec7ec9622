/*
 * Runs the network calls of the support plans screen on a background thread and delivers their
 * results on the main thread. GetPlans reports to SharedView, while a 401 from it and every Logout
 * outcome go to UnauthorizedView. Both methods add their subscription to the one
 * CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.model.SerShared;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the support plans screen: loads the plans (question-subscription/list) and sends the
 * logout of an expired session.
 */
public class SharedPresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final SharedView sharedView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Shared by GetPlans and Logout; disposing it cancels whichever of their requests are still in
     * flight.
     */
    private final CompositeDisposable disposable;

    public SharedPresenter(RetrofitApiInterface retrofitApiInterface, SharedView sharedView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.sharedView = sharedView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * device_os and the trailing 71 are passed to sharedPlan unchanged. showWait comes first, and
     * removeWait runs on every onNext or onError path before the result callback, so the progress
     * bar never stays on after a response.
     */
    public void GetPlans(String uuid, String api_token, int device_os) {
        sharedView.showWait();

        retrofitApiInterface.sharedPlan(uuid, api_token, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerShared>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerShared> t) {
                        sharedView.removeWait();
                        if (t.code() == 200) {
                            sharedView.Response(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            sharedView.onServerFailure(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        sharedView.removeWait();
                        sharedView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Success here is status 201, not 200 as in GetPlans. A 401 becomes onFailure_logout with the
     * text "Unauthorized", and any other status becomes onServerFailure_logout with the body.
     */
    public void Logout(String ui, String at, String device, String mac, int status) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(ui, at, device, mac, status, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> t) {
                        unauthorizedView.removeWait_logout();
                        if (t.code() == 201) {
                            unauthorizedView.Responce_logout(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Errors reach onFailure_logout with only the exception message, the same
                        // callback that a 401 uses.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Per RxJava, any request this presenter starts after this call is disposed as soon as it
     * subscribes.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
