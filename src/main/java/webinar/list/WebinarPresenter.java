/*
 * Runs the webinar list request and the logout request against the Retrofit API and sends each
 * reply to a view callback. Both calls run on the IO scheduler and deliver results on the Android
 * main thread, so every view method is called on the UI thread. Each subscription goes into one
 * shared CompositeDisposable, and onDestroy disposes it, which cancels any call still in flight.
 */
package webinar.list;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.model.SerWebinar;

public class WebinarPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds every in-flight subscription from both methods; once disposed, RxJava disposes
     * anything added later at once, so requests made after onDestroy never reach the view.
     */
    private CompositeDisposable disposable;
    private TView tView;
    private UnauthorizedView unauthorizedView;

    public WebinarPresenter(RetrofitApiInterface retrofitApiInterface, TView tView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.tView = tView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The wait indicator shown here is removed in both onNext and onError, so it is cleared after
     * either a reply or a network failure.
     */
    public void Get_List(String key,String token,String lang,String employer,int page,int user){
        tView.showWait();
        // subscribeOn applies to the upstream request wherever it sits in the chain, so the call
        // runs on IO while observeOn moves the callbacks to the main thread.
        retrofitApiInterface.webinar(token,key,lang,employer,page,user,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerWebinar>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerWebinar> Response) {
                        tView.removeWait();
                        // Retrofit delivers non-2xx replies through onNext, not onError, so the
                        // status code picks the path: 200 goes to Response, 401 asks for a logout,
                        // and any other code, e.g. 500 or 204, goes to onServerFailure.
                        if (Response.code() == 200)
                            tView.Response(Response.body());
                        else if (Response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            tView.onServerFailure(Response.body());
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

    public void Logout(String Token, String key, String lang, String keyClient, int user) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(Token,key,lang,keyClient,user,71)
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
                        // Only 201 counts as success here, so a 200 reply falls through to
                        // onServerFailure_logout; a 401 is reported as a failure with a fixed text
                        // instead of triggering SetLogOut.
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
     * Cancels every pending request of this presenter; the view should call it when it is torn
     * down.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
