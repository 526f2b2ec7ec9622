/*
 * Drives the single forum question screen with four independent requests: the question with one
 * page of answers, a like, a dislike and the logout. Each runs on the io scheduler and reports on
 * the main thread. It brackets its work with its own wait pair: showWait, showWait_like,
 * showWait_dislike or showWait_logout. The like and dislike calls share one endpoint and differ
 * only in which view callbacks receive the outcome. A 401 on any request except the logout goes to
 * UnauthorizedView.SetLogOut. All subscriptions share one CompositeDisposable that onDestroy
 * disposes.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the single forum question screen: loads the question and a page of its answers
 * (messageTitle/single), stores likes and dislikes (action/vote/store) and sends the logout.
 */
public class ForumSinglePresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final ForumSingleView forumSingleView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Collects the question, vote and logout subscriptions together, so onDestroy cancels
     * whichever of them are still running.
     */
    private final CompositeDisposable disposable;

    public ForumSinglePresenter(RetrofitApiInterface retrofitApiInterface, ForumSingleView forumSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumSingleView = forumSingleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * page selects which page of answers comes back with the question; this presenter keeps no
     * paging state, so the view tracks it.
     */
    public void GetSingleData(String api_token, String uuid, String message_uuid, int page, int device_os) {
        forumSingleView.showWait();

        retrofitApiInterface.getSingleData(api_token, uuid, message_uuid, page, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Detail> t) {
                        forumSingleView.removeWait();
                        if (t.code() == 200) {
                            forumSingleView.Responce_forum(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Any code other than 200 or 401 lands here, and for non-2xx replies
                            // Retrofit's body() is null.
                            forumSingleView.onServerFailure(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumSingleView.removeWait();
                        forumSingleView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * value_type, value_uuid and value are passed unchanged to submit_vote; this method only fixes
     * that the like wait and like callbacks are used.
     */
    public void submit_like(String api_token, String uuid, int value_type, String value_uuid, int value, int device_os) {
        forumSingleView.showWait_like();

        retrofitApiInterface.submit_vote(api_token, uuid, value_type, value_uuid, value, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> t) {
                        forumSingleView.removeWait_like();
                        // A 200 hands the Ser_Vote body to the view's submit_like, the same method
                        // name as this presenter method but on the view.
                        if (t.code() == 200) {
                            forumSingleView.submit_like(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumSingleView.onServerFailure_like(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumSingleView.removeWait_like();
                        forumSingleView.onFailure_like(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends through the same submit_vote endpoint as submit_like. Only the dislike wait and
     * callbacks differ, so a like and a dislike in flight at the same time each clear their own
     * loader.
     */
    public void submit_dislike(String api_token, String uuid, int value_type, String value_uuid, int value, int device_os) {
        forumSingleView.showWait_dislike();

        // The view must pass a value that marks a dislike, because this request is built exactly
        // like the like request.
        retrofitApiInterface.submit_vote(api_token, uuid, value_type, value_uuid, value, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> t) {
                        forumSingleView.removeWait_dislike();
                        if (t.code() == 200) {
                            forumSingleView.submit_dislike(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumSingleView.onServerFailure_dislike(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumSingleView.removeWait_dislike();
                        forumSingleView.onFailure_dislike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Mirrors the other presenters' logout. A 201 is success, while a 401 becomes
     * onFailure_logout("Unauthorized") rather than a new SetLogOut.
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
                        // The message of a transport or parse error is passed through as is and
                        // may be null.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Should be called from the view's onDestroy, so no callback reaches a destroyed activity.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
