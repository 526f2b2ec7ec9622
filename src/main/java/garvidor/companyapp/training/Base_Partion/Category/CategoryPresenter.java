/*
 * Loads category and subcategory lists and sends logout requests, turning each Retrofit reply into
 * calls on CategoryView or UnauthorizedView. Each request runs on the IO scheduler and delivers
 * its results on the Android main thread, so the view callbacks can touch the UI directly. Every
 * subscription goes into one CompositeDisposable, and onDestroy disposes it to cancel calls still
 * in flight when the screen goes away. A 401 on either list call hands control to
 * UnauthorizedView.SetLogOut, whose implementation may in turn call Logout.
 */
package garvidor.companyapp.training.Base_Partion.Category;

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

public class CategoryPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CategoryView categoryView;
    private UnauthorizedView unauthorizedView;
    /**
     * All three requests share this container. Once it is disposed, it also disposes anything
     * added later, so a request started after onDestroy is cancelled as soon as it subscribes.
     */
    private CompositeDisposable disposable;

    public CategoryPresenter(RetrofitApiInterface retrofitApiInterface,
                      CategoryView categoryView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categoryView = categoryView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The wait state is shown first and cleared at the top of onNext and onError, before any
     * branching, so the view never stays in loading after a reply or a failure.
     */
    public void Get_List(int page,int lang) {
        categoryView.showWait();
        retrofitApiInterface.getcategoryList(page, 100,"",lang,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> value) {
                        categoryView.removeWait();
                        // The status comes from the Retrofit Response wrapper, so HTTP errors
                        // arrive here and not in onError. Only 200 counts as success. Codes
                        // 201–299 fall through to onServerFailure with a parsed body, while for
                        // codes outside 200–299 Retrofit's body() is null.
                        if (value.code() == 200)
                            categoryView.Response(value.body());
                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }
                        else
                            categoryView.onServerFailure(value.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryView.removeWait();
                        categoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same flow and status handling as Get_List, but for the children of one category, with the
     * page passed as a string.
     */
    public void Get_subList( int category,String page,int lang) {
        categoryView.showWait();
        retrofitApiInterface.getSubcategoryList(category,page,lang,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> value) {
                        categoryView.removeWait();
                        if (value.code() == 200)
                            categoryView.Response(value.body());
                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }
                        else
                            categoryView.onServerFailure(value.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryView.removeWait();
                        categoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the logout-specific wait and result callbacks on UnauthorizedView instead of
     * CategoryView.
     */
    public void Logout(String user_uuid, String api_token, String serial, String mac_adr,int lang) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_uuid, api_token, serial, mac_adr,lang,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Success here is 201, not 200. A 401 is reported through onFailure_logout
                        // with a fixed message instead of SetLogOut, so a rejected logout cannot
                        // start another logout from this code.
                        if (value.code() == 201)
                            unauthorizedView.Responce_logout(value.body());
                        else if (value.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        }
                        else
                            unauthorizedView.onServerFailure_logout(value.body());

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
     * Call this from the owning screen's teardown. After disposal, no further callbacks from these
     * requests reach the views.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
