/*
 * Runs the blog list and logout requests for a view. Each method first calls the matching wait
 * callback on the caller's thread, subscribes on the io scheduler and delivers results on the main
 * thread. onNext maps the HTTP code to a callback: 200 goes to Response, 401 to SetLogOut,
 * anything else to onServerFailure. Transport errors reach onError. Every subscription is added to
 * one CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the blog list: loads one page of the posts of a category (v1/product/list/blog).
 */
public class BlogListPresenter {

    private BlogListView view;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds every request's subscription; once disposed, RxJava disposes any later additions
     * immediately, so the presenter cannot make requests after onDestroy.
     */
    private CompositeDisposable disposable;

    public BlogListPresenter(RetrofitApiInterface retrofitApiInterface, BlogListView view, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void GetList(int page, String category_uuid, int device_os) {
        // Runs before subscribing, on the calling thread, so the view already knows the page
        // number it is waiting for.
        view.showWait();
        // subscribeOn moves the network call to the io thread, and observeOn brings every callback
        // back to the main thread where the views are changed.
        retrofitApiInterface.GetList(page, category_uuid, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_blog>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_blog> response) {
                        view.removeWait();
                        // With Retrofit's Response wrapper, non-2xx codes arrive in onNext rather
                        // than onError, and body() is null for them; onServerFailure may therefore
                        // receive null.
                        if (response.code() == 200) {
                            view.Response(response.body());
                        } else if (response.code() == 401) {
                            // A 401 reply skips removeWait-only handling and hands control to the
                            // unauthorized view to end the session.
                            unauthorizedView.SetLogOut();
                        } else {
                            view.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors also clear the wait state first, then pass
                        // only the throwable's message.
                        view.removeWait();
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same threading as GetList, but success here is 201; a 401 reply goes to onFailure_logout
     * with the text "Unauthorized".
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
     * Cancels all pending requests, so their callbacks no longer reach the views.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
