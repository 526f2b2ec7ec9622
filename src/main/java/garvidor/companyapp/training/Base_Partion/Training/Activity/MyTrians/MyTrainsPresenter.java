/*
 * Runs the two network calls of the trainings screen, the paged list and logout, as RxJava
 * observables from Retrofit. Each request runs on an io thread and its reply is delivered on the
 * Android main thread. Each call first tells its view to show waiting, then on reply hides waiting
 * and routes by HTTP status to a success callback, a 401 callback or a server-failure callback. A
 * thrown error goes to the failure callback. Every subscription is collected in one
 * CompositeDisposable, which onDestroy disposes to stop pending callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MyTrainsPresenter
{
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds every subscription from both calls. After dispose, any disposable added to it is
     * disposed at once.
     */
    private CompositeDisposable disposable;
    private MyTrainsView myTrainsView;
    private UnauthorizedView unauthorizedView;


    public MyTrainsPresenter(RetrofitApiInterface retrofitApiInterface, MyTrainsView myTrainsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myTrainsView         = myTrainsView;
        this.unauthorizedView     = unauthorizedView;
        disposable                = new CompositeDisposable();
    }


    /**
     * Disposing cancels in-flight requests, so none of the view callbacks fire afterwards.
     */
    public void onDestroy() {
        disposable.dispose();
    }
    //*************************************************************************************************************

    public  void Get_mytrains_list(String api_token,String uuid,int paging,int is_public) {
        // showWait runs before the request, so the view can read its own current_paging to choose
        // the kind of loader.
        myTrainsView.showWait();
        retrofitApiInterface.get_mytraining_list(api_token,uuid,paging,is_public,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering each subscription is what lets onDestroy cancel it.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response)
                    {
                        myTrainsView.removeWait();
                        // Only 200 counts as success for the list; logout expects 201 instead.
                        if (response.code() == 200) {
                            myTrainsView.Response(response.body());
                        } else if (response.code() == 401) {
                            // A 401 skips the list view's failure callbacks and hands control to
                            // the unauthorized view, which logs out.
                            unauthorizedView.SetLogOut();
                        } else {
                            // For statuses outside 2xx, Retrofit's body() is null, so
                            // onServerFailure receives null in that case.
                            myTrainsView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Waiting is hidden before the failure callback so the view's retry layout
                        // is not covered by a loader.
                        myTrainsView.removeWait();
                        myTrainsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void Logout(String device_uuid,String  token,String imei,String mac,int is_public)
    {
        // The same device_uuid, token, imei and mac values go straight into the logout request.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(device_uuid,token,imei,mac,is_public, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>()
                {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                       unauthorizedView.removeWait_logout();
                        // Logout treats 201 as success, unlike the 200 expected by the list call.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A 401 on logout reports the fixed message "Unauthorized" through the
                            // same callback as network errors.
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Network errors during logout reach onFailure_logout with the throwable's
                        // message, which may be null.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
