/*
 * Drives the single-product screen: loading the product, adding it to the basket, setting an
 * alert, sending a favorite request, running the packet check, and logging out, each as one
 * Retrofit request. Every method follows one pattern. It shows that action's own wait state and
 * runs the call on the IO scheduler. Then, on the main thread, it removes that wait state and
 * routes the reply by status code to the matching view callback, or to the action's failure
 * callback with the error message if the call throws. The success code differs by action: 200 for
 * the product, favorite and packet check, 201 for basket, alert and logout. Most calls answer 401
 * with SetLogOut on the UnauthorizedView. Each action has its own wait and result callbacks, and
 * nothing here blocks one request on another.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ShopProductSinglePresenter {

    /**
     * The screen that receives product, basket, alert, favorite and packet-check results.
     */
    private ShopProductSingleView allShopView;
    /**
     * Receives forced logout through SetLogOut and every callback of the logout request.
     */
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects subscriptions so onDestroy can cancel them. After onDestroy, RxJava disposes
     * anything added to it straight away, so requests started later never call back.
     */
    private CompositeDisposable disposable;

    public ShopProductSinglePresenter(RetrofitApiInterface retrofitApiInterface, ShopProductSingleView allShopView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.allShopView = allShopView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Loads the product details. The view gets the body as a result only on 200. For error
     * statuses Retrofit's body() is null, so onServerFailure can receive null.
     */
    public void get_Shop_Product_single(String token, String user_id, String product_name, int product_id) {

        allShopView.showWait();

        // subscribeOn moves the request to the IO scheduler wherever it sits in the chain.
        // observeOn delivers onNext and onError on the main thread, so the view can update
        // widgets.
        retrofitApiInterface.shopProduct_single(token, user_id, product_name, product_id, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_Shop_Product_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_Shop_Product_Single> response) {
                        // The wait state is removed before routing, so it clears for every status,
                        // including 401.
                        allShopView.removeWait();
                        if (response.code() == 200)
                            allShopView.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            allShopView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError means there was no usable HTTP reply, such as a network failure
                        // or an unparseable body. getMessage() may be null.
                        allShopView.removeWait();
                        allShopView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Cancels the tracked requests so no callback reaches a finished screen.
     */
    public void onDestroy() {
        disposable.dispose();
    }
    /*****   addBasket ******/


    public void add_basket(String token, String temp_order_id, String product_id, String product_name, String user_id, int lang_id) {
        // Adds the product to the basket under temp_order_id. Success is 201 here, so a 200 reply
        // would go to onServerFailureAdd along with its body.
        allShopView.showWaitAdd();
        retrofitApiInterface.add_basket(token,
                temp_order_id,
                product_id,
                product_name,
                user_id,
                lang_id, 71)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        allShopView.removeWaitAdd();
                        if (response.code() == 201)
                            allShopView.SetAdd_basket(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else allShopView.onServerFailureAdd(response.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception ends the add with onFailureAdd; nothing is retried.
                        allShopView.removeWaitAdd();
                        allShopView.onFailureAdd(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Registers an alert for the product. Like add_basket, it treats only 201 as success.
     */
    public void set_alert(String token, String product_id, String product_name, int user_id) {

        allShopView.showWait_alert();
        retrofitApiInterface.set_alert(token,
                product_id,
                product_name,
                user_id, 71)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {


                        allShopView.removeWait_alert();
                        // A 200 reply is not treated as success here; it reaches
                        // onServerFailure_alert with its parsed body.
                        if (response.code() == 201)
                            allShopView.Response_alert(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else allShopView.onServerFailure_alert(response.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWait_alert();
                        allShopView.onFailure_alert(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the logout request, with every callback going to unauthorizedView. A 401 goes to
     * onFailure_logout with the text "Unauthorized" rather than to SetLogOut.
     */
    public void Logout(String token, String user_id, String role_name, String reg_id, int sh_id) {

        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(token,
                user_id,
                role_name,
                reg_id,
                sh_id
                , 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        if (response.code() == 201)
                            unauthorizedView.Responce_logout(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.onFailure_logout("Unauthorized");
                        else
                            unauthorizedView.onServerFailure_logout(response.body());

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
     * Sends the favorite request for the product with related_store_id. Success here is 200,
     * unlike the 201 of the basket and alert calls.
     */
    public void set_favotite(String token, String product_id, String product_name, int user_id,
                             int related_store_id) {
        allShopView.showWaitFav();
        retrofitApiInterface.favorite_store(token,
                product_id,
                "",
                user_id,
                product_name,
                related_store_id, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        allShopView.removeWaitFav();


                        // On 401 the only favorite callback that runs is removeWaitFav, before
                        // control passes to SetLogOut.
                        if (response.code() == 200)
                            allShopView.SetFavorite(response.body());

                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else {
                            allShopView.onServerFailureFav(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWaitFav();
                        allShopView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the check_packet request for the product and reports only through the CheckPacket
     * callbacks.
     */
    public void Check_Packet_List(String token, String user_id, String product_name, int product_id) {

        allShopView.showWaitCheckPacket();

        retrofitApiInterface.check_packet(token, user_id, product_name, product_id, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Check_BascketList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<Ser_Check_BascketList> response) {
                        allShopView.removeWaitCheckPacket();
                        if (response.code() == 200)
                            allShopView.Get_CheckPacket_Response(response.body());
                        else if (response.code() == 203)
                            unauthorizedView.SetLogOut();
                        else
                            allShopView.onCheckPacketServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWaitCheckPacket();
                        allShopView.onFailureCheckPacket(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
