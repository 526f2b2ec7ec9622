/*
 * Fetches one instalment request through RetrofitApiInterface with RxJava and reports the outcome
 * to an InstalmentSingleView. getSingle first shows the wait state, runs the call on the io
 * scheduler and delivers results on the Android main thread, where the wait state is removed and
 * either Response, onServerFailure or onFailure is called. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.single;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment_Single;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class InstalmentSinglePresenter {
    private InstalmentSingleView forumCreateView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Subscriptions are collected here and disposed in onDestroy, so a request that is still
     * running does not call the view after the screen closes.
     */
    private CompositeDisposable disposable;

    public InstalmentSinglePresenter(RetrofitApiInterface retrofitApiInterface, InstalmentSingleView forumCreateView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumCreateView = forumCreateView;
        disposable = new CompositeDisposable();
    }

    /**
     * user_uuid, api_token, the request uuid and show_more are passed to the API call as they are,
     * and the API is given the token before the user uuid.
     */
    public void getSingle(String user_uuid, String api_token, String installment_request_uuid, int show_more) {
        forumCreateView.showWait();
        // observeOn puts every callback on the main thread so the view methods can touch widgets,
        // while subscribeOn runs the network call on the io scheduler.
        retrofitApiInterface.get_instalment_single(api_token, user_uuid, installment_request_uuid, show_more, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Instalment_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Once the composite is disposed, adding a new subscription disposes it at
                        // once, so a getSingle after onDestroy delivers nothing.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Instalment_Single> response) {
                        // The wait state is cleared before branching, so it is gone on both the
                        // success and the server-failure path.
                        forumCreateView.removeWait();
                        // Only exactly 200 counts as success; any other code, including other 2xx
                        // codes, is a server failure, and for non-2xx codes Retrofit's body() is
                        // null.
                        if (response.code() == 200) {
                            forumCreateView.Response(response.body());
                        } else {
                            response.code();
                            forumCreateView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        // Reached for transport and conversion errors; only the throwable's
                        // message, which may be null, is passed on.
                        forumCreateView.onFailure(e.getMessage());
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
