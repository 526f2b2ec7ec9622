/*
 * Issues the logout call and the paged installment-list call through RetrofitApiInterface. It
 * turns each outcome into callbacks on InstalmentListView or UnauthorizedView. Every request first
 * shows a wait state and clears it before reporting success, a server failure, an authorization
 * failure, or an error. Both calls share one disposable container.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.list;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs installment-list and logout requests on the io scheduler and delivers results on the main
 * thread. Every subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
public class InstalmentListPresenter {


    private InstalmentListView orderListView;
    private RetrofitApiInterface retrofitApiInterface;
    private Context context;
    /**
     * Holds subscriptions from both calls; once onDestroy has disposed it, any later subscription
     * added here is disposed at once, so the presenter is not reusable after that.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public InstalmentListPresenter(Context context, RetrofitApiInterface retrofitApiInterface, InstalmentListView orderListView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.orderListView = orderListView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    public void Logout(String mobile, String token, String deviceModel, String deviceOs, int app_version) {

        // The wait indicator appears before the request starts, and every outcome path below
        // removes it first.
        unauthorizedView.showWait_logout();
        // subscribeOn affects the source no matter where it sits in the chain, so the request runs
        // on io even though observeOn is written first.
        retrofitApiInterface.logout(mobile,token,deviceModel,deviceOs,app_version,71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Logout counts only 201 as success, unlike the list call, which expects 200.
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());

                } else if (response.code() == 401) {
                    unauthorizedView.onFailure_logout("Unauthorized");
                } else {
                    // For a non-2xx code Retrofit's body() is null, so this gets null then; a 2xx
                    // other than 201, such as 200, passes a parsed body.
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
     * page and per_page are passed straight to the request without checks.
     */
    public void getInfo(String token, String id, int page, int per_page) {
        orderListView.showWait();
        retrofitApiInterface.get_instalments(token,id,page,per_page,71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Instalment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Instalment> response) {
                orderListView.removeWait();
                if (response.code() == 200) {
                    orderListView.Get_Gallery_List(response.body());
                } else if (response.code() == 401) {
                    // A 401 does not call onFailure; it hands control to
                    // UnauthorizedView.SetLogOut after the wait has been removed.
                    unauthorizedView.SetLogOut();
                } else {
                    // As with logout, a non-2xx response such as 500 gives a null body here, so
                    // implementations must accept null.
                    orderListView.onServerFailure(response.body());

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
     * Cancels pending requests, so no callback reaches the views after this; call it when the
     * owning screen is destroyed.
     */
    public void onDestroy() {
        disposable.dispose();
    }


}
