/*
 * Both requests run on the io scheduler and report on the main thread. Every subscription goes
 * into one CompositeDisposable, so onDestroy cancels all of them at once. get_favorite reports to
 * the list view, except that a 401 goes to the UnauthorizedView as SetLogOut; Logout reports only
 * to the UnauthorizedView. Each view gets its wait callback before the request and its remove-wait
 * callback before any result or error.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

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

/**
 * Presenter of one favourites tab: loads the user's bookmarked products of that tab type
 * (v1/action/bookmark/list).
 */
public class UserFavoriteListPresenter {

    private UserFavoriteListView view;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Once disposed in onDestroy, a CompositeDisposable disposes anything added later at once, so
     * a request started after that never reports back.
     */
    private CompositeDisposable disposable;

    public UserFavoriteListPresenter(RetrofitApiInterface retrofitApiInterface, UserFavoriteListView view, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void get_favorite(String api_token, String uuid, String describe_uuid) {
        view.showWait();
        // The favourites list is always requested with the fixed values 0 and 71 after the three
        // ids.
        retrofitApiInterface.get_favorite(api_token, uuid, describe_uuid, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        view.removeWait();
                        // The status code is read from the Retrofit Response, so a non-2xx reply
                        // arrives here in onNext rather than in onError. Only 200 counts as
                        // success. Any other code, 201 included, goes to onServerFailure with a
                        // body that is null for non-2xx replies.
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
                        // Logout counts only 201 as success, unlike get_favorite's 200. A 401 here
                        // is reported as a failure with the text "Unauthorized" instead of
                        // starting another logout.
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

    public void onDestroy() {
        disposable.dispose();
    }
}
