/*
 * Submits one withdrawal request and reports the answer to a RequestDepositView. It works like the
 * list presenters: the wait is shown before the call, removed first on every outcome, and the HTTP
 * status picks the callback on the main thread. onDestroy disposes every request still running,
 * and after that new requests are cancelled as they subscribe.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sends a commission withdrawal request, v1/reagent/request/set.
 */
public class RequestDepositPresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final RequestDepositView view;
    private final CompositeDisposable compositeDisposable;

    public RequestDepositPresenter(RetrofitApiInterface retrofitApiInterface, RequestDepositView view) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * All arguments are passed through unchanged, and nothing here checks the amount, shaba_number
     * or card_number.
     */
    public void sendRequest(String api_token, String uuid, String amount, String shaba_number, String card_number) {
        view.showWait();
        // Each call sends a new submission, so two quick calls send two requests. Both are tracked
        // until onDestroy.
        retrofitApiInterface.reagentRequestSet(api_token, uuid, amount, shaba_number, card_number, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit> response) {
                        view.removeWait();
                        // Only 200 calls Responce. For any other non-401 code, onServerFailure
                        // gets response.body(), which Retrofit leaves null for non-2xx replies
                        // such as 422.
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
                        // Covers transport and parse errors. e.getMessage() may be null, and it is
                        // passed on as it is.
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
