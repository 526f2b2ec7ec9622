/*
 * Runs the network calls of the single support question screen: GetSingle fetches the question
 * with its answers, and Logout ends the session on the server. Requests run on the io scheduler
 * and callbacks on the main thread. Each subscription is added to one CompositeDisposable that
 * onDestroy disposes. Results of GetSingle go to SupportSingleView, except a 401. That 401 and all
 * Logout outcomes go to UnauthorizedView.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of one support question: loads the question and its answers
 * (question-subscription/single-question) and sends the logout of an expired session.
 */
public class SupportSinglePresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final SupportSingleView supportSingleView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Holds the subscriptions of both methods; one dispose cancels all that are still running.
     */
    private final CompositeDisposable disposable;

    public SupportSinglePresenter(RetrofitApiInterface retrofitApiInterface, SupportSingleView supportSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.supportSingleView = supportSingleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * page, device_os and the trailing 71 reach getSupportSingle unchanged. removeWait runs before
     * any result callback on each onNext or onError path, so the loading layout hides whatever the
     * outcome.
     */
    public void GetSingle(String uuid, String api_token, String question_uuid, int page, int device_os) {
        supportSingleView.showWait();

        retrofitApiInterface.getSupportSingle(uuid, api_token, question_uuid, page, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Detail> t) {
                        supportSingleView.removeWait();
                        // Only 200 counts as success. For example, a 404 goes to onServerFailure
                        // with the response body, and a 401 goes to SetLogOut.
                        if (t.code() == 200) {
                            supportSingleView.Response(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            supportSingleView.onServerFailure(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        supportSingleView.removeWait();
                        // Exceptions such as a lost connection or an unparseable body end up here,
                        // with only their message passed on.
                        supportSingleView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Works like SharedPresenter.Logout: 201 is success, a 401 becomes onFailure_logout with
     * "Unauthorized", and other statuses become onServerFailure_logout.
     */
    public void Logout(String ui, String at, String device, String mac, int status) {
        // The wait callbacks go to UnauthorizedView, not SupportSingleView, so a logout does not
        // touch the screen's loading layout.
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
     * Called from the activity's onDestroy. Per RxJava, requests started afterwards are disposed
     * as soon as they subscribe.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
