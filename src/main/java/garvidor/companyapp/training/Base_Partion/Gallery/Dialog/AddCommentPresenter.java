/*
 * Sends the add-comment and logout requests through Retrofit with RxJava and reports each outcome
 * to the two views passed in. Each call shows a wait state, runs the network work on the io
 * scheduler and delivers results on the Android main thread, where the wait state is removed
 * before the status code is examined. Every subscription joins one CompositeDisposable, so
 * onDestroy cancels whatever is still in flight; RxJava disposes any subscription added after that
 * at once, so the presenter is not reusable after onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Dialog;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class AddCommentPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    private AddCommentView voteProductView;
    private CompositeDisposable disposable;


    public AddCommentPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, AddCommentView voteProductView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.voteProductView = voteProductView;
        disposable = new CompositeDisposable();
    }


    public void Logout(String uuid, String api_token, String androidId, String macAdrress, int clearData) {
        unauthorizedView.showWait_logout();
        // Logout treats only 201 as success; 401 is reported as a plain failure with the text
        // "Unauthorized", and every other code goes to onServerFailure_logout with the body, which
        // Retrofit leaves null outside the 2xx range.
        retrofitApiInterface.logout(uuid, api_token, androidId, macAdrress, clearData, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onDestroy cancel the request while it is still
                        // pending.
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
                        // onError covers failures with no HTTP response, such as a lost connection
                        // or a body that cannot be parsed; the view gets the exception message.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void addComment(String uuid, String user_uuid, String id,String content, int clearData) {
        voteProductView.showWait();

        try {
            // Unlike logout, only 200 counts as success here, and a 401 does not reach
            // voteProductView but asks unauthorizedView to log the user out.
            retrofitApiInterface.gallery_add_comment(uuid, user_uuid, id,content, clearData, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Submit>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Submit> response) {
                            // The wait state is cleared first in every branch, so the submit
                            // button comes back whatever the code is.
                            voteProductView.removeWait();
                            if (response.code() == 200) {
                                voteProductView.Responce(response.body());
                            } else if (response.code() == 401) {
                                unauthorizedView.SetLogOut();
                            } else {
                                voteProductView.onServerFailure(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            voteProductView.removeWait();
                            voteProductView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    public void onDestroy() {
        // Cancels every pending request so no callback reaches a view that is gone; call it when
        // the owning screen ends.
        disposable.dispose();
    }
}
