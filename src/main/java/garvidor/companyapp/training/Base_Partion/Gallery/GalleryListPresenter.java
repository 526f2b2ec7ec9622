/*
 * Presenter that runs two Retrofit requests through RxJava, a logout and a paged gallery fetch,
 * and passes each outcome to its views on the main thread. Each call shows a wait indicator first
 * and removes it on every response or error. Every subscription is collected in one shared
 * CompositeDisposable, which onDestroy disposes so pending requests stop reporting to the views.
 */
package garvidor.companyapp.training.Base_Partion.Gallery;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_GalleryList;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class GalleryListPresenter {
    private Context context;
    private GalleryListView orderListView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both requests; once disposed, RxJava disposes any later-added subscription at
     * once, so the presenter cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;

    public GalleryListPresenter(Context context, RetrofitApiInterface retrofitApiInterface, GalleryListView orderListView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.orderListView = orderListView;
        this.unauthorizedView = unauthorizedView;
        this.context=context;
        disposable = new CompositeDisposable();
    }

    /**
     * Only status 201 counts as success here, and 401 is reported as the fixed text "Unauthorized"
     * rather than a body.
     */
    public void Logout(String username, String app_version, String device_version, String osx , int consumer_uuid) {

        unauthorizedView.showWait_logout();
        // subscribeOn(io) runs the request off the main thread, while observeOn(mainThread)
        // delivers callbacks where the views can be touched.
        retrofitApiInterface.logout(username,app_version,device_version,osx,consumer_uuid,71)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel it.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Removing the wait before branching hides the indicator for every status
                        // code.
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
                        // Transport or parsing failures arrive here instead of onNext, and the
                        // view gets the exception message.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
    /**
     * ps and pn are forwarded unchanged as the request's paging values, and the trailing 71
     * matches the one Logout sends.
     */
    public void getInfo(String authorization, String app_version, String os, int ps, int pn) {

        orderListView.showWait();
        retrofitApiInterface.get_gallery(authorization, app_version, os, ps, pn, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_GalleryList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_GalleryList> response) {
                        orderListView.removeWait();
                        // Unlike Logout, this request treats 200 as success.
                        if (response.code() == 200) {
                            orderListView.Get_Gallery_List(response.body());
                        } else if(response.code() == 401){

                            // An expired session goes to the unauthorized view so it can log out,
                            // not to the gallery view's failure handler.
                            unauthorizedView.SetLogOut();

                        }else {
                            orderListView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in onNext, the wait indicator is cleared before reporting the
                        // failure.
                        orderListView.removeWait();
                        orderListView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {


                    }
                });


    }

    /**
     * Call when the view goes away, so in-flight requests are cancelled and no callbacks reach a
     * destroyed view.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
