/*
 * Requests one page of the subsets' purchases and reports the result to a BestSellerView. getList
 * shows the wait state, runs the call on the IO scheduler and observes it on the main thread,
 * where the HTTP code picks the callback. The subscriptions are collected so that onDestroy can
 * stop any request that has not answered yet.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Reagent.model.SerSubsetPayments;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads one page of the subsets' purchases, v1/reagent/payment/list.
 */
public class BestSellerPresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final BestSellerView view;
    /**
     * Collects every page request. Once it is disposed, RxJava disposes later additions at once,
     * so getList delivers nothing after onDestroy.
     */
    private final CompositeDisposable compositeDisposable;

    public BestSellerPresenter(RetrofitApiInterface retrofitApiInterface, BestSellerView view) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The callbacks do not carry page back to the caller, so the view has to remember which page
     * it asked for.
     */
    public void getList(String api_token, String uuid, int page) {
        view.showWait();
        retrofitApiInterface.getPaymentSubsets(api_token, uuid, page, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerSubsetPayments>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered as soon as the request starts, so onDestroy can cancel it
                        // before any answer.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerSubsetPayments> response) {
                        view.removeWait();
                        // Only 200 is success. A 401 means the session was rejected, and any other
                        // code goes to onServerFailure, which receives null for non-2xx responses
                        // because of how Retrofit's body() behaves.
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
                        // Network and parsing errors skip onNext, so the wait state is cleared
                        // here as well.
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
