/*
 * Loads pages of shop products over Retrofit, reports each outcome to an All_ShopView, and also
 * sends the logout request for an UnauthorizedView. Every call shows a wait state and starts its
 * request on the IO scheduler. On the main thread it removes that wait state, then makes one
 * outcome callback: a payload for the expected success code, SetLogOut on 401 for the list calls,
 * a server-failure callback for any other code, or an error message when the request throws. All
 * subscriptions go into one CompositeDisposable, so onDestroy cancels whatever is in flight.
 * Get_List and Get_Listcategory hit the same endpoint but report through separate wait and result
 * callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class All_ShopPresenter {

    private All_ShopView allShopView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds every request this presenter starts. Once onDestroy has disposed it, RxJava disposes
     * anything added later straight away, so a request started after onDestroy never reaches the
     * view and its wait state is never removed.
     */
    private CompositeDisposable disposable;
    /**
     * The page request last started. Page 1 starts another category's list, so it cancels
     * this one, whose late reply would otherwise be appended to the new list.
     */
    private Disposable listRequest;
    private UnauthorizedView unauthorizedView;

    public All_ShopPresenter(RetrofitApiInterface retrofitApiInterface, All_ShopView allShopView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.allShopView = allShopView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String token, String cat_id,
                         String ablities, int page, int page_size) {
        allShopView.showWait();
        // The dispose runs after showWait, so the cancelled request never calls removeWait; the
        // new request's reply removes the wait state instead. Requests for later pages are never
        // cancelled here.
        if (page == 1 && listRequest != null) {
            listRequest.dispose();
        }
        retrofitApiInterface.get_shop_list(token, cat_id,
                ablities, page, page_size, 71)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        // Each call overwrites this, so only the newest request can be cancelled.
                        // For example, a page-1 call made while pages 2 and 3 are both pending
                        // cancels only page 3.
                        listRequest = d;
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> response) {
                        allShopView.removeWait();
                        // The body is handed on as a result only for 200. For an error status
                        // Retrofit's body() is null, so onServerFailure can receive null, while
                        // another 2xx code passes its parsed body.
                        if (response.code() == 200)
                            allShopView.Get_List_Files(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            allShopView.onServerFailure(response.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWait();
                        // onError covers failures with no usable HTTP reply, such as a lost
                        // connection or a body that can't be parsed. getMessage() may be null.
                        allShopView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /*  categortList    */
    public void Get_Listcategory(String token, String cat_id,
                                 String ablities, int page, int page_size) {
        // Sends the same request as Get_List but reports through the category callbacks and is not
        // stored in listRequest, so a page-1 Get_List never cancels it.
        allShopView.showWaitcategory();
        retrofitApiInterface.get_shop_list(token, cat_id,
                ablities, page, page_size, 71)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> response) {
                        allShopView.removeWaitcategory();
                        if (response.code() == 200)
                            allShopView.Responsecategory(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            allShopView.onServerFailurecategory(response.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWaitcategory();
                        allShopView.onFailurecategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public void Logout(String token,
                       String user_id,
                       String role_name,
                       String reg_id,
                       int sh_id) {

        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(
                token,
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

                        // Logout counts as successful only on 201. A 401 here goes to
                        // onFailure_logout with the fixed text "Unauthorized" instead of
                        // SetLogOut, and any other code reaches onServerFailure_logout.
                        if (response.code() == 201)
                            unauthorizedView.Responce_logout(response.body());
                        else  if (response.code() == 401)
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

    public void onDestroy() {
        // Cancels every in-flight request, so none of their callbacks fire afterwards.
        disposable.dispose();
    }


}
