/*
 * Handles three requests for the article screen: loading the article, storing a bookmark and
 * logging out. Each calls its wait callback first, runs on the io scheduler and reports on the
 * main thread. A 401 reply from the article or bookmark request calls unauthorizedView.SetLogOut.
 * Other non-success codes go to that request's own server-failure callback, and transport errors
 * go to its failure callback. All subscriptions share one CompositeDisposable that onDestroy
 * disposes.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the blog article screen: loads the article (v1/product/single) and stores or
 * removes its bookmark (v1/action/bookmark/store).
 */
public class Single_blogPresenter {

    private Single_BlogView view;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects the subscriptions of all three requests; after onDestroy, any new request is
     * disposed as soon as it subscribes.
     */
    private CompositeDisposable disposable;

    public Single_blogPresenter(RetrofitApiInterface retrofitApiInterface, Single_BlogView view, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Sends the stored token and user uuid along with the article's uuid.
     */
    public void get_single(String api_token, String uuid, String product_uuid, int device_os) {
        view.showWait();
        retrofitApiInterface.getsingle(api_token, uuid, product_uuid, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_blog>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_blog> response) {
                        view.removeWait();
                        // Only 200 counts as success. Other codes, including other 2xx, go to
                        // onServerFailure, whose body is null for non-2xx replies.
                        if (response.code() == 200) {
                            view.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            view.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.removeWait();
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes value through unchanged and reports only to the Fav callbacks, so a running article
     * load keeps its own wait state.
     */
    public void set_favotite(String api_token, String uuid, String product_uuid, int value, int device_os) {
        view.showWaitFav();
        retrofitApiInterface.favorite_store(api_token, uuid, product_uuid, value, "", device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        view.removeWaitFav();
                        // Success is 200 here, while Logout treats 201 as success.
                        if (response.code() == 200) {
                            view.Favorite_Store(response.body());
                        } else if (response.code() == 401) {
                            // An expired session during a bookmark ends the session the same way
                            // as during the article load.
                            unauthorizedView.SetLogOut();
                        } else {
                            view.onServerFailureFav(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears only the bookmark wait state before reporting the error message.
                        view.removeWaitFav();
                        view.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logout request. A 201 reply is success, 401 reports "Unauthorized", and other codes pass the
     * body (null for non-2xx) to onServerFailure_logout.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os, 71)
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
     * Disposes every pending request of this presenter; callbacks from them stop after this call.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
