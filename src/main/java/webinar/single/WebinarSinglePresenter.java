/*
 * Backs the single-webinar screen with four Retrofit requests: loading one webinar, fetching a
 * login URL for it, storing a favourite value, and logging out. Each request runs on the IO
 * scheduler, delivers on the main thread, and adds its subscription to one shared
 * CompositeDisposable that onDestroy disposes. Every path clears the wait indicator before
 * reporting, and any 401 except on logout is routed to unauthorizedView.SetLogOut.
 * getLoginUrlWebinar and set_favotite report to the TView passed in rather than the one held in
 * the field, so a screen can direct those results to a different listener.
 */
package webinar.single;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.model.SerWebinarSingle;
import webinar.model.Ser_GetLoginUrlWebinar;

public class WebinarSinglePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private TView tView;
    private UnauthorizedView unauthorizedView;
    private ClsSharedPreference sharedPreference;
    private Context contInst;

    public WebinarSinglePresenter(RetrofitApiInterface retrofitApiInterface, TView tView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.tView = tView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * Loads one webinar's details; the reply goes to Response on 200, to SetLogOut on 401, and
     * otherwise to onServerFailure.
     */
    public void Get_List(String key, String token, String lang, int employer, int page, int user) {
        tView.showWait();
        retrofitApiInterface.webinarSingle(key, token, lang, user, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerWebinarSingle>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerWebinarSingle> response) {
                        // Logs the raw Response and its body serialised by Gson at error level
                        // under the tag TAG; Gson writes a null body as the text null.
                        Log.e("TAG", "onNext: " + response);
                        Log.e("TAG", "onNext: " + new Gson().toJson(response.body()));
                        tView.removeWait();
                        if (response.code() == 200)
                            tView.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            tView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Writes the failure message to the log before the view is told, so it is
                        // recorded whatever the view does with it.
                        Log.e("TAG", "onError: " + e.getMessage());
                        tView.removeWait();
                        tView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as the list screen's logout: only 201 is success, a 200 reply goes to
     * onServerFailure_logout, and 401 yields onFailure_logout with a fixed text rather than
     * SetLogOut.
     */
    public void Logout(String Token, String key, String lang, String keyClient, int user) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(Token, key, lang, keyClient, user, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> serverResult) {
                        unauthorizedView.removeWait_logout();
                        if (serverResult.code() == 201)
                            unauthorizedView.Responce_logout(serverResult.body());
                        else if (serverResult.code() == 401)
                            unauthorizedView.onFailure_logout("Unauthorized");
                        else
                            unauthorizedView.onServerFailure_logout(serverResult.body());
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
     * Disposes requests from all four methods; a call made afterwards still runs showWait, but its
     * subscription is disposed as soon as onSubscribe adds it, so neither removeWait nor any
     * result callback follows.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * The tView parameter shadows the field, so the wait indicator, the 200 result, other codes
     * and errors all go to the caller's view, while a 401 still goes through the presenter's own
     * unauthorizedView.
     */
    public void getLoginUrlWebinar(String id_employer, String key_entrance, String id_webinar, TView tView) {
        tView.showWait();
        retrofitApiInterface.getLoginUrlWebinar(id_employer, key_entrance, id_webinar, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_GetLoginUrlWebinar>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_GetLoginUrlWebinar> response) {
                        tView.removeWait();
                        // The Ser_GetLoginUrlWebinar body reaches the passed view only on exactly
                        // 200; any other 2xx code is handled as a server failure.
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
     * Stores value for the given employer through favorite_store and reports to the passed view,
     * which receives the Ser_Favorite_Store body on 200.
     */
    public void set_favotite(String key, String token, String lang, int employer, int value, TView tView) {
        tView.showWait();
        retrofitApiInterface.favorite_store(key, token, lang, employer, "", value, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        tView.removeWait();
                        // This endpoint treats 200 as success, unlike Logout, which expects 201.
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

}
