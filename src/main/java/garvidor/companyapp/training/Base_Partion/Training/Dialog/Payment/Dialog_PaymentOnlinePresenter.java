/*
 * Turns payment dialog actions into Retrofit/RxJava requests and reports each outcome to a
 * Dialog_PaymentView, sending authentication outcomes to an UnauthorizedView instead. Most request
 * methods follow the same path: show a wait indicator, build an observable on the shared api
 * interface, run it on the io scheduler with callbacks on the Android main thread, remove the
 * indicator, then map the HTTP status code to one view method. Every subscription goes into one
 * CompositeDisposable, so onDestroy has to be called when the dialog goes away to cancel requests
 * still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_PaymentOnlinePresenter  {
    private Dialog_PaymentView dialog_paymentView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by every request. Once onDestroy has disposed it, RxJava disposes any subscription
     * added later at once, so requests started after onDestroy never reach the view and the
     * presenter cannot be reused.
     */
    private CompositeDisposable disposable ;

    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentView dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }
    /**
     * Loads the profile for userId: a 200 goes to GetProfile_show, a 401 to SetLogOut, and any
     * other status, 201 included, goes to onServerFailure_show.
     */
    public void GetProfile(String lang ,String token, int userId){

        dialog_paymentView.showWait_show();
        // subscribeOn puts the network call on the io scheduler wherever it sits in the chain,
        // while observeOn makes onNext and onError run on the main thread so the view may touch
        // widgets; the trailing 71 is passed the same way by every request here.
        retrofitApiInterface.show(lang,token,userId, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Show>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }
            @Override
            public void onNext(Response<Ser_User_Show> response) {
                // The indicator is removed before branching, so it comes down whatever status
                // arrives.
                dialog_paymentView.removeWait_show();
                if (response.code() == 200){
                    dialog_paymentView.GetProfile_show(response.body());
                }else if (response.code() == 401){
                    unauthorizedView.SetLogOut();
                }else {
                    // Retrofit's body() is null for codes outside 200–299, so a 500 hands the view
                    // null, while a 2xx other than 200 hands it the parsed body.
                    dialog_paymentView.onServerFailure_show(response.body());
                }
            }
            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_show();
                // Covers network and parsing errors; getMessage() may be null.
                dialog_paymentView.onFailure_show(e.getMessage());
            }
            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Every callback here goes to unauthorizedView. Success is HTTP 201 rather than 200, so a 200
     * lands in onServerFailure_logout, and a 401 is reported as onFailure_logout("Unauthorized")
     * rather than through SetLogOut.
     */
    public void Logout(String token, String device_id,String split,String os, int language) {

        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(token, device_id, split, os, language,71)
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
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
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Background load with no wait indicator: only a 200 reaches the view through
     * ResponseAllSharedTrains, and other codes and stream errors produce no callback at all.
     */
    public void getListAllSharedTrains(String token,String user_id){
        try {
            retrofitApiInterface.getListAllSharedProducts(token,user_id,"",0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Products>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Products> user_show) {
                            if (user_show.code() == 200) {
                                dialog_paymentView.ResponseAllSharedTrains(user_show.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException ex){
            Log.i("numberformat","");
        }
    }
    /**
     * Same silent pattern as getListAllSharedTrains: no wait indicator, and only a 200 calls
     * ResponseWallet.
     */
    public void getWallet(String lang ,String token,int user_id) {
        retrofitApiInterface.history_wallet(lang,token,1
                ,user_id,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_History_Wallet>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_History_Wallet> wallet) {
                        if (wallet.code() == 200) {
                            dialog_paymentView.ResponseWallet(wallet.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Cancels every pending request so no callback reaches a view that has been torn down.
     */
    public void onDestroy(){
        disposable.dispose();
    }
    /**
     * Sends codeName with price, type, slug and livePayment to applyDiscountCode, using the OkOff
     * wait pair. A 200 passes the Ser_applyDiscountCode to submit_payment_OkOff, a 401 calls
     * SetLogOut, and anything else calls onServerFailure_OkOff.
     */
    public void show_OkOff(String lang , String token,String userID ,String codeName
            ,String price , String type , String slug, int livePayment){
        dialog_paymentView.showWait_OkOff();
        retrofitApiInterface.applyDiscountCode(lang,token,userID,codeName,price,type,slug,livePayment
        ,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_applyDiscountCode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_applyDiscountCode> response) {
                        dialog_paymentView.removeWait_OkOff();
                        if (response.code() == 200){
                            dialog_paymentView.submit_payment_OkOff(response.body());
                        }else if (response.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            dialog_paymentView.onServerFailure_OkOff(response.body());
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
     * Uses the same payment wait pair and the same result methods as submit_payment_online, so the
     * view cannot tell the two requests apart from the callback alone.
     */
    public void submit_installment_payment(String token, String id, String userID,int paymenttype){

        dialog_paymentView.showWait_payment();
        retrofitApiInterface.submitInstallmentPayment(token, id, userID, paymenttype, "", 0 , 71)
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Submit_Payment> >() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment>  response) {
                        dialog_paymentView.removeWait_payment();
                        // A 200 and a 201 are handled separately: submit_payment for 200,
                        // submit_payment_code for 201.
                        if (response.code() == 200){
                            dialog_paymentView.submit_payment(response.body());
                        }else if (response.code() == 201){
                            dialog_paymentView.submit_payment_code(response.body());
                        }else if (response.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            dialog_paymentView.onServerFailure_payment(response.body());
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
     * Chooses the endpoint from typePayment: "webinar" selects submitPaymentWebinar, and any other
     * value keeps submit_payment_online. Both paths share one observer and so one status mapping.
     */
    public void submit_payment_online(String typePayment ,String lang,String token, String user_id,String id,String dicount ,
                                      String event_desc,String email,int gateWay,
                                      String firstname,String lastname,String nationalcode,String address,
                                      String phone,int amount,int tariffId){

        dialog_paymentView.showWait_payment();

        // The default observable is built first and then replaced when the type matches; only the
        // one held in train at the subscribe step is subscribed.
        Observable<Response<Ser_Submit_Payment> > train
                = retrofitApiInterface.submit_payment_online(lang,token,user_id,id,dicount,event_desc,email,gateWay
                ,firstname,phone,"",amount,tariffId, 71);
        // The comparison is case-sensitive, so "Webinar" or "WEBINAR" takes the default path.
        if (typePayment.equals("webinar")){
            train = retrofitApiInterface.submitPaymentWebinar(lang,token,user_id,dicount,gateWay
                    ,firstname,lastname,nationalcode,address,phone,"",tariffId, 71);
        }
        train.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        dialog_paymentView.removeWait_payment();
                        // Mapping: 200 goes to submit_payment, 201 to submit_payment_code, 401 to
                        // SetLogOut, and every other code to onServerFailure_payment.
                        if (response.code() == 200){
                            dialog_paymentView.submit_payment(response.body());
                        }else if (response.code() == 201){
                            dialog_paymentView.submit_payment_code(response.body());
                        }else if (response.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            dialog_paymentView.onServerFailure_payment(response.body());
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
     * A null typePayment is checked for and takes the default path. The default call uses id,
     * callback and extraParam, while the webinar call uses dicount, event_desc and email instead
     * of id and extraParam.
     */
    public void submit_payment_wallet(String typePayment , String lang,String token, String user_id , String id
            , String dicount , String event_desc, String email , String callback, String extraParam, int gateWay){

        dialog_paymentView.showWait_wallet();

        Observable<Response<Ser_Submit_Payment> > train
                = retrofitApiInterface.submit_payment_wallet(lang,token,user_id,id,callback,gateWay,71,extraParam);

        if (typePayment != null && typePayment.equals("webinar")){
            train = retrofitApiInterface.submit_payment_walletWebinar(lang,token,user_id,dicount,event_desc,email,callback,gateWay,71);
        }

        train.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment> >() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment>  response) {
                        dialog_paymentView.removeWait_wallet();
                        // Unlike the online path, 200 and 201 are treated alike here; both pass
                        // the body to show_price_wallet.
                        if (response.code() == 200 || response.code() == 201){
                            dialog_paymentView.show_price_wallet(response.body());
                        }else if (response.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            dialog_paymentView.onServerFailure_wallet(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the wallet indicator before reporting, mirroring onNext.
                        dialog_paymentView.removeWait_wallet();
                        dialog_paymentView.onFailure_wallet(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
