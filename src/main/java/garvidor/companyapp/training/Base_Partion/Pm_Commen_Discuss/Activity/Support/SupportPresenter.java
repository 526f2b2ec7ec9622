/*
 * Wraps three Retrofit calls in RxJava observers and turns each HTTP outcome into a callback on
 * SupportView or UnauthorizedView. Each call first shows its own wait state, runs the request on
 * the io scheduler and delivers the answer on the Android main thread, where the wait state is
 * removed before the code branches on the status. Every subscription joins one
 * CompositeDisposable, so onDestroy cancels all requests still in flight and no callback reaches a
 * view that is gone.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the support question list: loads one page of the user's questions about a course
 * (question-subscription/list-question-user), asks whether the user has a support subscription
 * (question-subscription/check-subscription) and sends the logout of an expired session.
 */
public class SupportPresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final SupportView supportView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Shared by all three requests; once disposed, RxJava disposes any subscription added later at
     * once, so after onDestroy a new request never reaches its callbacks.
     */
    private final CompositeDisposable disposable;

    public SupportPresenter(RetrofitApiInterface retrofitApiInterface, SupportView supportView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.supportView = supportView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The caller keeps the page count and passes it through unchanged. Status 200 hands the body
     * to Response, 401 asks the unauthorized view to end the session, and any other code goes to
     * onServerFailure with the body, which Retrofit leaves null for a non-2xx answer.
     */
    public void GetList(String uuid, String api_token, String product_uuid, int page, int device_os) {
        supportView.showWait();

        // subscribeOn picks the thread the request runs on wherever it sits in the chain, while
        // observeOn moves only the callbacks after it to the main thread, so this order still
        // touches views on the UI thread only.
        retrofitApiInterface.getSupportList(uuid, api_token, product_uuid, page, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> t) {
                        // The wait is removed before the branch so the spinner goes away on every
                        // status, 401 included.
                        supportView.removeWait();
                        if (t.code() == 200) {
                            supportView.Response(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            supportView.onServerFailure(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no HTTP answer arrives at all, such as a network or parsing
                        // error; the message may be null.
                        supportView.removeWait();
                        supportView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uses its own _check callbacks, so the view can show the wait and result of the subscription
     * check apart from those of a list load running at the same time. Statuses are handled as in
     * GetList.
     */
    public void CheckSubscription(String uuid, String api_token, int device_os) {
        supportView.showWait_check();

        retrofitApiInterface.checkSubscription(uuid, api_token, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> t) {
                        supportView.removeWait_check();
                        if (t.code() == 200) {
                            supportView.Response_check(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            supportView.onServerFailure_check(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        supportView.removeWait_check();
                        supportView.onFailure_check(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Success here is 201, not 200. A 401 on logout is reported through onFailure_logout with the
     * text "Unauthorized" instead of calling SetLogOut again, so a rejected logout does not start
     * another logout request.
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
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Must be called when the host view goes away; it cancels pending list, check and logout
     * requests alike.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
