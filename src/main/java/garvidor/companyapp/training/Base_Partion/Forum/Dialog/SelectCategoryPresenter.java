/*
 * Fetches the forum category list and sends the logout request through RetrofitApiInterface,
 * running each call on the io scheduler and reporting on the main thread. Before any result is
 * passed on, each reply first hides the view's wait state. The HTTP code then picks the view
 * callback, and stream errors go to the failure callbacks. A 401 on the category list asks
 * UnauthorizedView to log out. Subscriptions are kept in one CompositeDisposable until onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the forum category picker: loads the forum (group) categories, type 1 of
 * category/list, and sends the logout of an expired session.
 */
public class SelectCategoryPresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final SelectCategoryView selectCategoryView;
    private final UnauthorizedView unauthorizedView;
    private final CompositeDisposable disposable;

    public SelectCategoryPresenter(RetrofitApiInterface retrofitApiInterface, SelectCategoryView selectCategoryView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.selectCategoryView = selectCategoryView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * page, type and category_uuid go to getcategoryList unchanged. Unlike the other requests
     * here, this one carries no api_token or uuid, but a 401 is still treated as an expired
     * session.
     */
    public void GetCategories(int page, int type, String category_uuid, int device_os) {
        selectCategoryView.showWait();

        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks update views directly.
        retrofitApiInterface.getcategoryList(page, type, category_uuid, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> t) {
                        selectCategoryView.removeWait();
                        // Exactly 200 delivers the list. Any other code that is neither 200 nor
                        // 401 goes to onServerFailure, whose body is null for non-2xx replies.
                        if (t.code() == 200) {
                            selectCategoryView.Response(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            selectCategoryView.onServerFailure(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        selectCategoryView.removeWait();
                        selectCategoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String ui, String at, String device, String mac, int status) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(ui, at, device, mac, status, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> t) {
                        unauthorizedView.removeWait_logout();
                        // Logout success is 201, and a 401 is reported through onFailure_logout
                        // without starting another SetLogOut.
                        if (t.code() == 201) {
                            unauthorizedView.Responce_logout(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(t.body());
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
        // Cancels the category and logout requests still pending; the view calls this from its
        // onDestroy.
        disposable.dispose();
    }
}
