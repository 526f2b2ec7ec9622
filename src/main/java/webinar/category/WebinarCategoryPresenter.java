/*
 * Fetches one page of categories under a given category uuid, using Retrofit with RxJava, and
 * reports the result to a TView and an UnauthorizedView. Each Get_List calls showWait before the
 * request and removeWait before any result callback. The view therefore always sees that pair
 * around Response, onServerFailure, onFailure or SetLogOut. Subscriptions are collected in a
 * CompositeDisposable, and once onDestroy disposes it no more callbacks reach the view.
 */
package webinar.category;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the child categories of a webinar section page by page.
 */
public class WebinarCategoryPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private TView<Ser_Category> tView;
    private UnauthorizedView unauthorizedView;

    public WebinarCategoryPresenter(RetrofitApiInterface retrofitApiInterface, TView<Ser_Category> tView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.tView = tView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String category_uuid, int page) {
        tView.showWait();
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so the view callbacks may touch widgets directly.
        retrofitApiInterface.getcategoryList(page, 0, category_uuid, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's subscription is collected so that onDestroy can cancel
                        // it.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        tView.removeWait();
                        // Only 200 counts as success. A 401 ends the session through SetLogOut,
                        // and any other status goes to onServerFailure with the body as Retrofit
                        // returned it.
                        if (response.code() == 200)
                            tView.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            tView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        tView.removeWait();
                        tView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Once disposed, a CompositeDisposable also disposes anything added later. A later Get_List
     * still calls showWait, but its request is cancelled at once and no result arrives.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
