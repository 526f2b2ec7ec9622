/*
 * Runs the warranty-list and logout API calls as RxJava streams that execute on the IO scheduler
 * and deliver on the main thread, turning each HTTP status into a call on the list view or the
 * unauthorized view. Each call first shows a wait state, removes it when a response or error
 * arrives, then branches on the status code. A 401 on the list hands control to SetLogOut, which
 * in turn calls Logout. The owning screen must call onDestroy when it ends so pending requests
 * stop.
 */
package garvidor.companyapp.training.Base_Partion.Warranty;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Warranty.data.Ser_WarrantyList;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class WarrantyListPresenter {

    private Context context;
    private RetrofitApiInterface retrofitApiInterface;
    private WarrantyListView orderListView;
    private UnauthorizedView unauthorizedView;
    /**
     * Every subscription is added here and disposed in onDestroy.
     */
    private CompositeDisposable disposable;


    public WarrantyListPresenter(Context context, RetrofitApiInterface apiInterface, WarrantyListView orderListView, UnauthorizedView unauthorizedView){
        this.retrofitApiInterface = apiInterface;
        this.orderListView = orderListView;
        this.unauthorizedView=unauthorizedView;
        this.context = context;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Only status 201 counts as a successful logout; 401 goes to onFailure_logout with a fixed
     * message and any other code to onServerFailure_logout with a body that may be null.
     */
    public void Logout(final String uuid, final String token, final String fp_id, final String macadr, final int mobile_flag) {
        unauthorizedView.showWait_logout();

        // The request runs on the IO scheduler and callbacks arrive on the main thread whichever
        // order observeOn and subscribeOn are chained in.
        retrofitApiInterface.logout(uuid, token, fp_id, macadr, mobile_flag, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                        unauthorizedView.removeWait_logout();
                        // Transport errors reach the same onFailure_logout as a 401, so the view
                        // can tell them apart only by the message.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * showWait is called synchronously before the request is subscribed; page is 1-based as the
     * activity sends it.
     */
    public void getInfo(String api_token,String uuid, String search, int page,int lazyLoad) {
        orderListView.showWait();
        retrofitApiInterface.userWarranty(api_token,uuid, page, lazyLoad, 71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_WarrantyList>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }
            @Override
            public void onNext(Response<Ser_WarrantyList> orderList) {
                orderListView.removeWait();
                // Only 200 counts as success here, unlike the 201 that logout expects.
                if (orderList.code() == 200) {
                    orderListView.Get_Warranty_List(orderList.body());
                } else if(orderList.code()==401){
                    unauthorizedView.SetLogOut();
                }else{
                    orderListView.onServerFailure(orderList.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                orderListView.removeWait();
                orderListView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * After dispose the CompositeDisposable disposes anything added later at once, so a request
     * started after onDestroy is cancelled as soon as it subscribes.
     */
    public void onDestroy() {
        disposable.dispose();
    }

}
