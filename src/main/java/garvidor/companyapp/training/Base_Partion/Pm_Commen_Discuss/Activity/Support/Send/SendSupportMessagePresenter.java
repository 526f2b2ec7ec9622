/*
 * Posts one support question or reply to the server on a background thread and reports the outcome
 * to SendSupportMessageView on the main thread. SendQuestion shows the send wait, the response
 * ends it, and the status code picks the view callback, except that a 401 goes to UnauthorizedView
 * instead. Each subscription joins one CompositeDisposable, which onDestroy clears.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the support question sender: stores a question or a reply, with the uuid of its
 * uploaded file (question-subscription/set-question).
 */
public class SendSupportMessagePresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final SendSupportMessageView sendView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Collects the request subscriptions so onDestroy can cancel any that are still running; per
     * RxJava, a disposable added after dispose() is disposed at once.
     */
    private final CompositeDisposable disposable;

    public SendSupportMessagePresenter(RetrofitApiInterface retrofitApiInterface, SendSupportMessageView sendView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.sendView = sendView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The caller's arguments and the trailing 71 are passed on unchanged. showWait_send runs
     * first, and each onNext or onError path calls removeWait_send before its result callback; a
     * status such as 500 ends in onServerFailure_send with the response body.
     */
    public void SendQuestion(String uuid, String api_token, String description, String file_uuid, String product_uuid, String question_uuid, int device_os) {
        sendView.showWait_send();

        retrofitApiInterface.setQuestionSupport(uuid, api_token, description, file_uuid, product_uuid, question_uuid, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> t) {
                        sendView.removeWait_send();
                        if (t.code() == 200) {
                            sendView.Response_send(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            sendView.onServerFailure_send(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendView.removeWait_send();
                        // Transport or parsing failures arrive here rather than in onNext, so only
                        // the exception's message reaches the view.
                        sendView.onFailure_send(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Call from the owning screen's onDestroy so that no callback reaches a destroyed view.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
