/*
 * Fetches the reagent dashboard for the given token and uuid and passes the outcome to a
 * ReagentView. getReagent shows the wait state, runs the Retrofit call on the IO scheduler and
 * delivers the result on the main thread, where the HTTP code picks one view callback. Every
 * subscription is kept in a CompositeDisposable so that onDestroy can cut off a request that is
 * still running.
 */
package garvidor.companyapp.training.Base_Partion.Reagent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Reagent.model.SerReagent;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the reagent dashboard, v1/reagent.
 */
public class ReagentPresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final ReagentView view;
    /**
     * Holds the subscription of every request started here. After dispose, RxJava disposes
     * anything added later at once, so this presenter cannot be reused after onDestroy.
     */
    private final CompositeDisposable compositeDisposable;

    public ReagentPresenter(RetrofitApiInterface retrofitApiInterface, ReagentView view) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    public void getReagent(String api_token, String uuid) {
        // Called before the request starts, so the view shows its wait state even if the call
        // fails at once.
        view.showWait();
        retrofitApiInterface.reagent(api_token, uuid, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerReagent>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerReagent> response) {
                        view.removeWait();
                        // Only 200 counts as success. A 401 means the session was rejected, and
                        // every other code goes to onServerFailure. That includes other 2xx codes,
                        // and for non-2xx codes Retrofit's body() is null.
                        if (response.code() == 200) {
                            view.Responce(response.body());
                        } else if (response.code() == 401) {
                            view.SetLogOut();
                        } else {
                            view.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures arrive here instead of onNext, so the
                        // wait state has to be cleared here too.
                        view.removeWait();
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
