/*
 * Sends discount-code, online-payment, wallet-payment and logout requests through
 * RetrofitApiInterface and reports each outcome to a view callback. Each request first shows its
 * wait state. It then removes that state in both onNext and onError, so the indicator is cleared
 * on either path. The HTTP status code picks the callback, and a 401 on any of the three payment
 * calls goes to UnauthorizedView.SetLogOut. All subscriptions go into one CompositeDisposable, and
 * onDestroy disposes it so that later responses do not reach the view.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_PaymentOnlinePresenterOld {

    private RetrofitApiInterface retrofitApiInterface;
    private Dialog_PaymentViewOld dialog_paymentView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects every request subscription. Once onDestroy has disposed it, any subscription added
     * later is disposed at once, so the presenter cannot be reused after that.
     */
    private CompositeDisposable disposable;



    public Dialog_PaymentOnlinePresenterOld(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentViewOld dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Applies a discount code. A 200 goes to submit_payment_OkOff, a 401 to SetLogOut, and any
     * other code to onServerFailure_OkOff. A network or parsing error goes to onFailure_OkOff with
     * the exception message.
     */
    public void show_OkOff(String token, String key, String Domain, String slug_name, String code, String server,int rowId) {
        dialog_paymentView.showWait_OkOff();
        // The fourth argument is always an empty string and the last always 71, whatever the
        // caller passes.
        Observable<Response<Ser_applyDiscountCode>> Call = retrofitApiInterface.applyDiscountCode(token, key, Domain, "", slug_name, code,server,rowId, 71);

        // subscribeOn runs the request on the IO scheduler and observeOn delivers results on the
        // main thread, whatever their order in the chain, so the view callbacks can update UI.
        Call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_applyDiscountCode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_applyDiscountCode> value) {
                        dialog_paymentView.removeWait_OkOff();
                        if (value.code() == 200) {
                            dialog_paymentView.submit_payment_OkOff(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit's body() is null for non-2xx responses, so the
                            // server-failure callback must accept a null argument.
                            dialog_paymentView.onServerFailure_OkOff(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_OkOff();
                        dialog_paymentView.onFailure_OkOff(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds the generic online-payment call first and replaces it with submitPaymentWebinar only
     * when type equals "webinar". Only the chosen Observable is subscribed, so one request is
     * sent. first_name, address_delivery and phone are only sent for webinars, and wallet only for
     * the generic call. type must not be null, since equals is called on it.
     */
    public void submit_payment_online(String type,String webinar_id, String slug_id, String slug_name, String token, int delivery, String ver_delivery, String first_name, String address_delivery, String phone, String Discount, int wallet, int EBook) {
        dialog_paymentView.showWait_payment();
        Observable<Response<Ser_Submit_Payment>> Call = retrofitApiInterface.submit_payment_online(webinar_id, slug_id, slug_name, "", token, "", "", delivery, ver_delivery, Discount, "", wallet, EBook, 71);
        if(type.equals("webinar")){
            Call = retrofitApiInterface.submitPaymentWebinar(webinar_id, slug_id, slug_name, token, delivery, ver_delivery, first_name, address_delivery, phone, Discount,"",EBook,71);
        }
        Call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> value) {
                        dialog_paymentView.removeWait_payment();
                        // The view must tell the two success codes apart: a 200 goes to
                        // submit_payment and a 201 to submit_payment_code, never both.
                        if (value.code() == 200) {
                            dialog_paymentView.submit_payment(value.body());
                        } else if (value.code() == 201) {
                            dialog_paymentView.submit_payment_code(value.body());
                        }
                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_payment(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_payment();
                        dialog_paymentView.onFailure_payment(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Chooses between two requests the same way as submit_payment_online. Only for "webinar" are
     * webinar_id, type_Wallet and paymentMethod sent; otherwise they are ignored and an empty
     * string is passed in their place. type must not be null.
     */
    public void submit_payment_wallet(String type,String token, String slug_id, String wallet_code, String webinar_id, String type_Wallet, String paymentMethod, String slug_name,int EBook) {

        dialog_paymentView.showWait_wallet();
        Observable<Response<Ser_Submit_Payment>> Call = retrofitApiInterface.submit_payment_wallet(token, slug_id, wallet_code, "", slug_name, EBook, 71,"");
        if(type.equals("webinar")){
            Call = retrofitApiInterface.submit_payment_walletWebinar(token,slug_id, wallet_code,webinar_id,type_Wallet,paymentMethod,slug_name,EBook,71);
        }
        Call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> value) {
                        dialog_paymentView.removeWait_wallet();
                        // Unlike online payment, 200 and 201 are treated alike here, and both go
                        // to show_price_wallet.
                        if (value.code() == 200 || value.code() == 201) {
                            dialog_paymentView.show_price_wallet(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_wallet(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_wallet();
                        dialog_paymentView.onFailure_wallet(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports to UnauthorizedView instead of the payment view. Only a 201 counts as success, so a
     * 200 would go to onServerFailure_logout. A 401 does not call SetLogOut; it reaches
     * onFailure_logout with the fixed message "Unauthorized".
     */
    public void Logout(String TokenProfile, String key, String osIMEI, String msg, int status) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(TokenProfile, key, osIMEI, msg, status, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        if (value.code() == 201) {

                            unauthorizedView.Responce_logout(value.body());

                        } else if (value.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");

                        } else {
                            unauthorizedView.onServerFailure_logout(value.body());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null for exceptions without a message, so
                        // onFailure_logout can receive null.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Call this when the view is destroyed. It cancels pending requests so their callbacks never
     * run against the dead view. New requests made afterwards are disposed as soon as they
     * subscribe.
     */
    public void onDestroy() {
        disposable.dispose();

    }

}
