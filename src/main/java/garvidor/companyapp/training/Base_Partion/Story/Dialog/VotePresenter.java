/*
 * Sends vote and logout requests through the Retrofit interface, running each call on the io
 * scheduler and delivering its result on the Android main thread. Each call first shows a wait
 * state on its view. On a response or an error, the call hides the wait state and routes to a
 * success, unauthorized or server-failure callback according to the HTTP status. Every
 * subscription is added to one CompositeDisposable, and onDestroy disposes it to drop pending
 * results.
 */
package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class VotePresenter {
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    private VoteView voteView;

    public VotePresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, VoteView voteView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.voteView = voteView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Static accessors that the anonymous observers below use to reach the presenter's fields.
     */
    public static CompositeDisposable getDisposable(VotePresenter votePresenter) {
        return votePresenter.disposable;
    }

    public static UnauthorizedView getUnauthorizedView(VotePresenter votePresenter) {
        return votePresenter.unauthorizedView;
    }

    public static VoteView getVoteView(VotePresenter votePresenter) {
        return votePresenter.voteView;
    }

    public void Logout(String str, String str2, String str3, String str4, final int flag) {
        this.unauthorizedView.showWait_logout();
        // The trailing 71 is passed in both requests made here, and flag is forwarded unchanged.
        this.retrofitApiInterface.logout(str, str2, str3, str4, flag, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override // io.reactivex.Observer
            public void onComplete() {
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable th) {
                // removeWait_logout runs before the outcome callback in both onError and onNext,
                // so the wait state is cleared whatever happens.
                VotePresenter.getUnauthorizedView(VotePresenter.this).removeWait_logout();
                VotePresenter.getUnauthorizedView(VotePresenter.this).onFailure_logout(th.getMessage());
            }

            @Override // io.reactivex.Observer
            public void onNext(Response<Ser_Status_Change> response) {
                VotePresenter.getUnauthorizedView(VotePresenter.this).removeWait_logout();
                // Logout treats only 201 as success, while SetVote expects 200. Any other status
                // besides 401 goes to onServerFailure_logout, with a body that Retrofit leaves
                // null for non-2xx responses.
                if (response.code() == 201) {
                    VotePresenter.getUnauthorizedView(VotePresenter.this).Responce_logout(response.body());
                } else if (response.code() == 401) {
                    VotePresenter.getUnauthorizedView(VotePresenter.this).onFailure_logout("Unauthorized");
                } else {
                    VotePresenter.getUnauthorizedView(VotePresenter.this).onServerFailure_logout(response.body());
                }
            }

            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable disposable) {
                // Adding the subscription to the composite lets onDestroy cancel this request if
                // it is still running.
                VotePresenter.getDisposable(VotePresenter.this).add(disposable);
            }
        });
    }

    public void SetVote(String str, String str2, String str3, String str4, final int point, final int position, int voteType) {
        // showWait runs on the calling thread before the request starts, so the view must be ready
        // when SetVote is called.
        this.voteView.showWait();
        try {
            this.retrofitApiInterface.productVote(str, str2, str3, str4, point, voteType, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
                @Override // io.reactivex.Observer
                public void onComplete() {
                }

                @Override // io.reactivex.Observer
                public void onError(Throwable th) {
                    VotePresenter.getVoteView(VotePresenter.this).removeWait();
                    VotePresenter.getVoteView(VotePresenter.this).onFailure(th.getMessage());
                }

                @Override // io.reactivex.Observer
                public void onNext(Response<Ser_Status_Change> response) {
                    VotePresenter.getVoteView(VotePresenter.this).removeWait();
                    // Only 200 counts as success, so a 201 goes to onServerFailure. A 401 hands
                    // over to SetLogOut on the unauthorized view instead of a VoteView callback.
                    if (response.code() == 200) {
                        // position is not sent to the server. It is only handed back so the view
                        // can tell which item the result belongs to.
                        VotePresenter.getVoteView(VotePresenter.this).Responce(response.body(), position);
                    } else if (response.code() == 401) {
                        VotePresenter.getUnauthorizedView(VotePresenter.this).SetLogOut();
                    } else {
                        VotePresenter.getVoteView(VotePresenter.this).onServerFailure(response.body());
                    }
                }

                @Override // io.reactivex.Observer
                public void onSubscribe(Disposable disposable) {
                    VotePresenter.getDisposable(VotePresenter.this).add(disposable);
                }
            });
        } catch (NumberFormatException unused) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Disposes every subscription added so far. After this, RxJava disposes any later addition to
     * the composite at once, so a disposed presenter sends no more results.
     */
    public void onDestroy() {
        this.disposable.dispose();
    }
}
