/*
 * Fetches the favourite tab list from the API, reports loading and the outcome to the view, and
 * turns the returned items into pager models that each carry a new fragment. Get_TabsFav runs
 * first; on a 200 reply the view hands the body back to OnCreateOrders, which builds the models
 * and returns them through OnCreateFrags. Every subscription goes into one CompositeDisposable,
 * which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;

public class UserFavoritePresenter {

    private UserFavoriteView userFavoriteView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable compositeDisposable;
    private DefaultStaticMethodsView defaultStaticMethodsView;
    private Activity context;
    /**
     * Holds the fragment created for the last item of the most recent pagerModelList call and
     * keeps it across calls.
     */
    private Frg_User_Favorite frg_user_favorite;

    public UserFavoritePresenter(RetrofitApiInterface retrofitApiInterface, UserFavoriteView userFavoriteView, DefaultStaticMethodsView defaultStaticMethodsView, Activity context) {
        this.userFavoriteView = userFavoriteView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.defaultStaticMethodsView = defaultStaticMethodsView;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Maps each item's description to the tab title, its title to the type and its uuid to f_uuid,
     * so an item titled A with description B becomes a tab showing B of type A. Afterwards only
     * the fragment held in frg_user_favorite receives the full list; an empty input creates no
     * fragment, so a fragment left from an earlier call, if any, gets the empty list.
     */
    private List<UserFavoriteViewPagerModel> pagerModelList(List<Obj_Data> data) {
        List<UserFavoriteViewPagerModel> OP = new ArrayList<>();
        for (Obj_Data item : data) {
            UserFavoriteViewPagerModel model = new UserFavoriteViewPagerModel();
            model.setTitle(item.getDescription());
            model.setType(item.getTitle());
            model.setF_uuid(item.getUuid());
            frg_user_favorite = new Frg_User_Favorite();
            model.setFragment(frg_user_favorite);
            OP.add(model);
        }
        if (frg_user_favorite != null) {
            frg_user_favorite.getList(OP);
        }
        return OP;
    }

    public void Get_TabsFav() {
        userFavoriteView.showWait();
        // The Observable emits the raw Retrofit Response, so HTTP error codes arrive in onNext and
        // onError sees only transport or parsing failures.
        Observable<Response<Ser_Products>> response = retrofitApiInterface.get_tablayout_favotire(0,71);
        // The request runs on an IO thread and the callbacks arrive on the main thread, so they
        // may change views.
        response.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        userFavoriteView.removeWait();
                        // The wait layout is removed first in every outcome; 200 hands the body
                        // on, 401 logs the user out, any other code reports a server failure.
                        if (response.code() == 200) {
                            userFavoriteView.Response(response.body());
                        } else if(response.code()==401){
                            defaultStaticMethodsView.SetLogOut(context);
                        }else {
                            defaultStaticMethodsView.onServerFailure(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        userFavoriteView.removeWait();
                        defaultStaticMethodsView.onFailure(context);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void OnCreateOrders(List<Obj_Data> list) {
        // Observable.just takes a value that is already built, so pagerModelList runs immediately
        // on the calling thread; the schedulers below only move the single emission to the main
        // thread.
        Observable<List<UserFavoriteViewPagerModel>> mOb = Observable.just(pagerModelList(list));
        mOb.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<UserFavoriteViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(List<UserFavoriteViewPagerModel> viewPagerModels) {
                        userFavoriteView.OnCreateFrags(viewPagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onDestroy() {
        // A disposed CompositeDisposable disposes anything added to it later, so this presenter
        // cannot run new requests after this call.
        compositeDisposable.dispose();
    }
}
