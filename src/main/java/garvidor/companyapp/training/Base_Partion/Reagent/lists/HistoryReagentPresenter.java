/*
 * Fetches one page of withdrawal requests for a session and hands the outcome to a
 * HistoryReagentView. getList raises the wait state, runs the call on the io scheduler and
 * delivers every outcome on the main thread. Each outcome removes the wait before any other
 * callback. Every subscription goes into one shared composite, so onDestroy can cancel whatever is
 * still running.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Reagent.model.SerRequestDeposit;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads one page of the user's withdrawal requests, v1/reagent/request/list.
 */
public class HistoryReagentPresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final HistoryReagentView view;
    /**
     * Holds the subscription of every request. Once disposed, it also disposes any later
     * subscription as soon as it is added, so getList does nothing useful after onDestroy.
     */
    private final CompositeDisposable compositeDisposable;

    public HistoryReagentPresenter(RetrofitApiInterface retrofitApiInterface, HistoryReagentView view) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    public void getList(String api_token, String uuid, int page) {
        view.showWait();
        retrofitApiInterface.getRequestDeposit(api_token, uuid, page, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerRequestDeposit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerRequestDeposit> response) {
                        view.removeWait();
                        // Only 200 counts as success and 401 logs the user out. A 201 reaches
                        // onServerFailure with its parsed body. A 500 gives onServerFailure the
                        // null body that Retrofit returns for error replies.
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
                        // Network and parse failures come here instead of onNext, so the wait is
                        // removed on both paths.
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
