/*
 * Runs the wallet network calls (online payment submission, paged wallet history, product list,
 * logout and store purchase charge) and reports each outcome to a view callback. Every method
 * follows one pattern: show a wait indicator, build the Retrofit request, run it on the io
 * scheduler, deliver results on the Android main thread, and branch on the HTTP status code.
 * Subscriptions from all calls are kept in one CompositeDisposable, so onDestroy can cancel
 * whatever is still in flight. A 401 on any call except logout is handed to
 * unauthorizedView.SetLogOut.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Peyment_cafebazar;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Wallet_Product;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class WalletPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private WalletView walletView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects every subscription this presenter makes; only onDestroy disposes it, and it cannot
     * be reused after that.
     */
    private CompositeDisposable disposable;

    public WalletPresenter(RetrofitApiInterface retrofitApiInterface, WalletView walletView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.walletView = walletView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Submits an online payment. The caller's eight values fill their matching request parameters
     * and the remaining arguments are fixed literals here. Results go to walletView, except a 401,
     * which goes to unauthorizedView.
     */
    public void Charge(String token, String user_id, String bank_account_id, String factor_id, int type_pay_id, String token_peyment, String peyment_number, int wallet_id) {
        // Runs on the caller's thread before subscription, so the indicator appears even if the
        // request fails at once.
        walletView.showWait();
        // subscribeOn sets where the request runs wherever it sits in the chain, so network work
        // happens on io while observeOn moves every callback below to the main thread.
        retrofitApiInterface.submit_payment_online(token, user_id, bank_account_id, null, factor_id, "", "", type_pay_id, token_peyment, peyment_number, "", 0, wallet_id, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onDestroy cancel the request; after onDestroy the
                        // composite disposes any new subscription as soon as it is added.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> Response) {

                        // With a Response<T> observable, Retrofit delivers non-2xx replies here
                        // rather than in onError, so the status code alone decides between
                        // success, logout and server failure.
                        if (Response.code() == 200) {
                            walletView.Response(Response.body());
                        } else if (Response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            walletView.onServerFailure(Response.body());
                        }
                        // Runs after every branch, 401 included, so the indicator is cleared once
                        // any reply arrives.
                        walletView.removeWait();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport or conversion failures; here the indicator is
                        // removed before the message is shown, the reverse of the onNext order.
                        walletView.removeWait();
                        walletView.onFailure(e.getMessage());
                    }

                    // Nothing to do: the single Response is fully handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of wallet history for the caller's page and limit. It uses the list-specific
     * wait and failure callbacks of walletView rather than the ones Charge uses.
     */
    public void GetListHistoryWallet(String token, String user_id, int page, int limit) {
        walletView.showwaitList();
        retrofitApiInterface.history_wallet(token, user_id, page, limit, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_History_Wallet>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_History_Wallet> Response) {
                        if (Response.code() == 200) {
                            walletView.RessponseListHistoryWallet(Response.body());
                        } else if (Response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            walletView.OnServerFailureList(Response.body());
                        }
                        walletView.RemoveWaitList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        walletView.RemoveWaitList();
                        walletView.OnFailureList(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches wallet products of the given type and reports to the TView passed in rather than to
     * walletView, so each caller supplies its own target; a 401 still goes to unauthorizedView.
     */
    public void GetProductCafebazaar(String token, String user_id, int type, final TView<Ser_Wallet_Product> goProductCafebazaar) {
        goProductCafebazaar.showWait();
        retrofitApiInterface.walletProduct(token, user_id, type, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Wallet_Product>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Wallet_Product> Response) {
                        if (Response.code() == 200) {
                            goProductCafebazaar.Response(Response.body());
                        } else if (Response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            goProductCafebazaar.onServerFailure(Response.body());
                        }
                        goProductCafebazaar.removeWait();
                    }

                    @Override
                    public void onError(Throwable e) {
                        goProductCafebazaar.removeWait();
                        goProductCafebazaar.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs out on the server; unlike the other calls, every outcome goes to the logout-specific
     * callbacks of unauthorizedView.
     */
    public void Logout(String Token, String user_id, String hashed_id, String APP_id, int Version) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(Token, user_id, hashed_id, APP_id, Version, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }


                    @Override public void onNext(Response<Ser_Status_Change> value) {
                        // Here the indicator is removed first, before any branch runs.
                        unauthorizedView.removeWait_logout();
                        // Success for this endpoint is 201, not 200; a 200 falls into the
                        // server-failure branch.
                        if (value.code()==201){
                            unauthorizedView.Responce_logout(value.body());
                        }else  if (value.code()==401){
                            // A 401 is reported as a logout failure with a fixed message instead
                            // of calling SetLogOut.
                            unauthorizedView.onFailure_logout("Unauthorized");
                        }else {
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                    }

                    @Override public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override public void onComplete() {

                    }
                });
    }

    /**
     * Disposes all tracked subscriptions, so pending requests stop delivering callbacks. The
     * composite stays disposed, so any later call on this presenter is cancelled as soon as it
     * subscribes.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Sends the store purchase details from the caller (order id, purchase token, product id,
     * signature and amount) to the wallet charge endpoint, reporting to the TView passed in.
     */
    public void submitCharge(String token, String user_id, String order_id, String purchase_token, String product_id, String signature, long amount, final TView<Ser_Peyment_cafebazar> submitCharge) {

        submitCharge.showWait();
        retrofitApiInterface.charge_wallet_cafebazaar(token, user_id, order_id, purchase_token, product_id, signature, amount, "", 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Peyment_cafebazar>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Peyment_cafebazar> Response) {
                        if (Response.code() == 200) {
                            submitCharge.Response(Response.body());
                        } else if (Response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            submitCharge.onServerFailure(Response.body());
                        }
                        submitCharge.removeWait();
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitCharge.removeWait();
                        submitCharge.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
