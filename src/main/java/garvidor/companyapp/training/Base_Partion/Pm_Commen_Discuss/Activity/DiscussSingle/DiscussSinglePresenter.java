/*
 * Runs the single discussion screen's network calls: loading one discussion page, posting a vote
 * or a dislike, and logging out. Each method shows a wait state on the view and runs the Retrofit
 * call on the io scheduler. It then receives the response on the Android main thread, clears the
 * wait state and picks a view callback by HTTP status. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes, so onDestroy belongs to the end of the screen's
 * life and no requests should start after it.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Deatil_Disscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class DiscussSinglePresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private DiscussSingleView discussSingleView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every in-flight subscription. Once this composite is disposed, RxJava disposes any
     * Disposable added to it at once, so requests made after onDestroy never deliver results.
     */
    private CompositeDisposable disposable;

    public DiscussSinglePresenter(RetrofitApiInterface retrofitApiInterface, DiscussSingleView discussSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.discussSingleView = discussSingleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    //Logout..........................................................................................
    public void Logout(String ui, String at, String device, String mac, int status) {
        unauthorizedView.showWait_logout();

        // The same constant 71 is passed as the last argument to all four calls in this class.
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
                        // Logout counts only 201 as success, while the other calls here expect
                        // 200. A 401 becomes onFailure_logout with the text "Unauthorized" instead
                        // of another logout. Any other code goes to onServerFailure_logout, whose
                        // body Retrofit leaves null for non-2xx replies.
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
                        // Network and parsing errors arrive here instead of onNext, so the wait
                        // state is removed on both paths.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //GetSingleData.....................................................................................
    public void GetSingleData(String token, String device, String id, int version, int page) {
        discussSingleView.showWait();

        retrofitApiInterface.getSingledisscuss(token, device, id, version, page, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Deatil_Disscuss>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Deatil_Disscuss> t) {
                        discussSingleView.removeWait();
                        // 200 passes the parsed body to Response, and 401 hands control to
                        // UnauthorizedView.SetLogOut. Anything else reaches onServerFailure; a 500
                        // reply, for example, goes there with a null body, since Retrofit does not
                        // parse error bodies into body().
                        if (t.code() == 200) {
                            discussSingleView.Response(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussSingleView.onServerFailure(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussSingleView.removeWait();
                        discussSingleView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //Submit.............................................................................................................
    public void submit_vote(String token, String device,int poll_id,String model,int member_id,int vote) {
        // Uses the "Like" set of view callbacks, so the like control shows its own progress apart
        // from the page loading state.
        discussSingleView.showWaitLike();

        retrofitApiInterface.submit_vote(token, device, poll_id, model, member_id, vote,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> t) {
                        discussSingleView.removeWaitLike();
                        if (t.code() == 200) {
                            discussSingleView.submit_vote(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussSingleView.onServerFailureLike(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussSingleView.removeWaitLike();
                        discussSingleView.onFailureLike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Calls the same submit_vote endpoint as submit_vote. Only the caller's vote argument and the
     * dislike-specific view callbacks differ, so a like and a dislike can be in flight together
     * with separate wait indicators.
     */
    public void submit_dislike(String token, String device,int poll_id,String model,int member_id,int vote) {
        discussSingleView.showWait_dislike();

        retrofitApiInterface.submit_vote(token, device, poll_id, model, member_id, vote,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> t) {
                        discussSingleView.removeWait_dislike();
                        if (t.code() == 200) {
                            discussSingleView.submit_dislike(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussSingleView.onServerFailure_dislike(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussSingleView.removeWait_dislike();
                        discussSingleView.onFailure_dislike(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Cancels every pending request from this presenter. The presenter cannot be reused
        // afterwards, because the composite stays disposed.
        disposable.dispose();
    }
}
