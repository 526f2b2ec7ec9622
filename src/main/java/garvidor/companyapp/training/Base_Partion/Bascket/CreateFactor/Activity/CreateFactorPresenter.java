/*
 * Runs the invoice screen's network calls as Retrofit observables, subscribed on the IO scheduler
 * and observed on the main thread, and reports each outcome to CreateFactorView or
 * UnauthorizedView. Every call follows the same pattern: show a wait indicator, subscribe,
 * register the Disposable in one shared CompositeDisposable, then hide the indicator and route by
 * HTTP status. A 200 goes to the success callback, a 401 to SetLogOut, any other code to a
 * server-failure callback, and a thrown error to a failure callback with its message. Logout
 * routes differently, and onDestroy disposes every pending call at once.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Invoice calls: one page of the order (v1/order/final), the discount code for the order
 * (v1/discount/apply), the online payment (v2/payment/prepare, type 1, which answers a gateway
 * URL) and the wallet payment (v1/wallet/buy).
 */
public class CreateFactorPresenter {

    private final Context context;
    private final RetrofitApiInterface retrofitApiInterface;
    private final CreateFactorView createFactorView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Holds every subscription this presenter starts, so a single dispose in onDestroy cancels
     * them all. RxJava disposes anything added after the container is disposed, so a call started
     * after onDestroy never reaches the view.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public CreateFactorPresenter(Context context, RetrofitApiInterface retrofitApiInterface,
                                 CreateFactorView createFactorView, UnauthorizedView unauthorizedView) {
        this.context = context;
        this.retrofitApiInterface = retrofitApiInterface;
        this.createFactorView = createFactorView;
        this.unauthorizedView = unauthorizedView;
    }

    /**
     * Requests one page of the order and passes the page number through unchanged. The trailing 71
     * is sent with this call, as with every other call in this presenter.
     */
    public void getInfo(String token, String user_uuid, String order_uuid, int page) {
        createFactorView.showWait();
        retrofitApiInterface.get_order(token, user_uuid, order_uuid, page, 71)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Create_factor>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here, before any reply, makes it
                        // cancellable even while the request is still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Create_factor> response) {
                        // The indicator is hidden before the status check, so it disappears on
                        // every branch, including the 401 that logs the user out.
                        createFactorView.removeWait();
                        // Only exactly 200 counts as success; a 201 or 204 falls through to
                        // onServerFailure. Retrofit's body() is null for non-2xx replies, so a 500
                        // reaches onServerFailure with null.
                        if (response.code() == 200) {
                            createFactorView.Get_Responce(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            createFactorView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWait();
                        // Network and parsing errors arrive here instead of in onNext;
                        // getMessage() can be null for some throwables.
                        createFactorView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Applies a discount code to the order. It uses its own "code" indicator and callbacks, so the
     * screen can show code progress independently of page loading.
     */
    public void get_code(String token, String user_uuid, String code, String order_uuid, int device_os) {
        createFactorView.showWaitcode();
        retrofitApiInterface.discouunt(token, user_uuid, code, order_uuid, device_os, 71)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        createFactorView.removeWaitcode();
                        if (response.code() == 200) {
                            createFactorView.Get_Responcecode(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // A non-200, non-401 reply here is usually not 2xx, so the body passed
                            // on is typically null.
                            createFactorView.onServerFailurecode(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWaitcode();
                        createFactorView.onFailurecode(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the server for the gateway of this order; the reply's URL is opened by the screen.
     */
    public void go_payment(String token, String user_uuid, String product_uuid, String order_uuid, int type,
                           String price, String code, int device_os) {
        // The check-payment indicator covers only this request; opening the returned gateway is
        // left to the view's Go_Payment.
        createFactorView.showWaitCheckPay();
        // Only token, user, product, order, type, price, code and device_os come from the caller;
        // every other argument is fixed here as null, an empty string or 0.
        retrofitApiInterface.submit_payment_online(token, user_uuid, product_uuid, null, order_uuid, null, null,
                type, price, code, "", 0, device_os, 71)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        createFactorView.removeWaitCheckPay();
                        if (response.code() == 200) {
                            createFactorView.Go_Payment(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            createFactorView.onServerFailurePayment(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWaitCheckPay();
                        // Transport errors share the generic onFailure with getInfo and the wallet
                        // call, while server-side failures have a payment-specific callback.
                        createFactorView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Pays for the order from the wallet. Its argument order differs from go_payment: order_uuid
     * comes before product_uuid here.
     */
    public void submit_payment_wallet(String token, String user_uuid, String order_uuid, String product_uuid,
                                      String code, int device_os) {
        createFactorView.showWaitWallet();
        retrofitApiInterface.submit_payment_wallet(token, user_uuid, order_uuid, product_uuid, code, device_os, 71)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        createFactorView.removeWaitWallet();
                        if (response.code() == 200) {
                            // Success is reported through Go_Wllet_Buy, separate from the online
                            // gateway's Go_Payment.
                            createFactorView.Go_Wllet_Buy(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            createFactorView.onServerFailureWllet(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWaitWallet();
                        createFactorView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike the other calls, this one has no 401 branch. A rejected token is therefore reported
     * to onServerFailure_logout and cannot loop back into SetLogOut, which itself calls Logout.
     */
    public void Logout(String user_uuid, String token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_uuid, token, device_id, mac_address, device_os, 71)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Every reply and every error ends in one of the three logout callbacks,
                        // so the view can always leave the session whatever the server answers.
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 200) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A disposed CompositeDisposable cannot be reused. After this call, replies that are still
     * pending never reach either view, and any later call on this presenter is cancelled as soon
     * as it subscribes.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
