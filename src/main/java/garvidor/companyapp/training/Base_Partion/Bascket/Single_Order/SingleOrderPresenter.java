/*
 * Connects the single-order screen to the network API: getInfo fetches one page of an order and
 * Logout ends the server session. Each shows a wait state, makes one request, hides the wait state
 * on any outcome and then maps the HTTP status to exactly one callback. A 401 on the order request
 * is routed to the unauthorized view's SetLogOut rather than to the order view.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends the order-detail and logout requests on the io scheduler and delivers results on the main
 * thread. Every subscription is added to one CompositeDisposable, which onDestroy disposes.
 */
public class SingleOrderPresenter {

    /**
     * Receives order results; the activity passes itself for both this and unauthorizedView.
     */
    private SingleOrderView singleOrderView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    private Context context;
    /**
     * Holds every request's subscription so onDestroy can cancel whichever are still running.
     */
    private CompositeDisposable disposable;

    public SingleOrderPresenter(Context context, RetrofitApiInterface retrofitApiInterface, SingleOrderView singleOrderView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.singleOrderView = singleOrderView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    public void Logout(String user_uuid, String api_token, String devicd, String mac_address, int noti_device_id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_uuid, api_token, devicd, mac_address, noti_device_id,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable disposable2) {
                        // Adding to a composite that onDestroy already disposed disposes the new
                        // subscription at once, so a request started after onDestroy never calls
                        // back.
                        disposable.add(disposable2);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> obj_token) {

                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as success here; Retrofit gives a null body for non-2xx
                        // replies, so onServerFailure_logout can receive null.
                        if (obj_token.code() == 201) {
                            unauthorizedView.Responce_logout(obj_token.body());
                        } else if (obj_token.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(obj_token.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Network or parsing errors land here and are treated like a failed
                        // logout.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The last int is passed to the API as limit, and the activity supplies the page number there:
     * 1 first, then current_paging.
     */
    public void getInfo(String user_uuid, String api_token, String order_uuid, int limit) {
        singleOrderView.showWait();

        retrofitApiInterface.get_orderSingle(user_uuid, api_token, order_uuid, limit,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Obj_OrderSingle>>() {
                    @Override
                    public void onSubscribe(Disposable disposable2) {
                        disposable.add(disposable2);
                    }

                    @Override
                    public void onNext(Response<Obj_OrderSingle> obj_OrderSingleResponse) {

                        // Hidden before branching so the loading overlay is gone whatever the
                        // status.
                        singleOrderView.removeWait();
                        // 200 delivers the body; 401 triggers logout; any other status goes to
                        // onServerFailure with a body that Retrofit leaves null for non-2xx
                        // replies.
                        if (obj_OrderSingleResponse.code() == 200) {
                           singleOrderView.get_OrderSingle(obj_OrderSingleResponse.body());
                        } else if (obj_OrderSingleResponse.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            singleOrderView.onServerFailure(obj_OrderSingleResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        singleOrderView.removeWait();
                        singleOrderView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * After this the composite stays disposed, so the presenter cannot be reused for new requests.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
