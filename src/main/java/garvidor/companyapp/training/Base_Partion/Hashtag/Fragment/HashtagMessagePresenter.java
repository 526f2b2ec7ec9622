/*
 * Connects a posts page to the tag search request. search reports the wait, runs the request off
 * the main thread and delivers the reply on the main thread to HashtagMessageView. A 401 goes to
 * UnauthorizedView, whose SetLogOut can in turn call Logout. Every subscription is added to one
 * CompositeDisposable, so onDestroy cancels all pending work at once and the presenter cannot be
 * reused afterwards.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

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
 * Presenter of the hashtag pages that list posts (channels, forum): loads one page of the posts
 * carrying a tag (v1/tag/search).
 */
public class HashtagMessagePresenter {

    private HashtagMessageView view;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects the Disposable of every request; once it is disposed, anything added later is
     * disposed immediately.
     */
    private CompositeDisposable disposable;

    public HashtagMessagePresenter(RetrofitApiInterface retrofitApiInterface, HashtagMessageView view, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * body is the tag text, and type is the tag search type chosen by the calling page; the
     * trailing 0 and 71 are fixed and sent with every page.
     */
    public void search(String uuid, String api_token, String body, int type, int page) {
        // Runs on the caller's thread before subscribing, so the view can set its loading state
        // for the page it is about to request.
        view.showWait();
        retrofitApiInterface.hashtagChannelForumSearch(uuid, api_token, body, type, page, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can cancel a request still in flight and
                        // keep its callbacks away from a destroyed view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        // Cleared before any outcome is dispatched, so a failure handler that
                        // shows its own panel afterwards is not overridden.
                        view.removeWait();
                        // Only 200 counts as success. Any other code, including other 2xx codes,
                        // reaches onServerFailure, and there Retrofit gives a null body for a
                        // non-2xx reply.
                        if (response.code() == 200) {
                            view.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            view.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on a transport or parsing failure rather than on an HTTP error
                        // code; the message may be null.
                        view.removeWait();
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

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
                        // Logout succeeds only on 201. A 401 here is reported as a failure with
                        // the fixed text Unauthorized.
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

    public void onDestroy() {
        disposable.dispose();
    }
}
