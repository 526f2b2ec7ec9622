/*
 * Runs the landing and logout network calls for a screen and reports the results through two
 * callback interfaces. Each call first shows a wait state, then subscribes on the IO scheduler and
 * observes on the Android main thread, so the callbacks can touch views. Every subscription is
 * added to one CompositeDisposable, which onDestroy disposes. After that the presenter cannot be
 * reused, because a disposed CompositeDisposable immediately disposes anything added later.
 */
package garvidor.companyapp.training.Base_Partion.landing;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class LandingPresenter {

    private LandingView landingView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public LandingPresenter(RetrofitApiInterface retrofitApiInterface, LandingView landingView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.landingView = landingView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    public void Logout(String uuid, String Authorization, String device_id, String macAddr,int position) {

        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, Authorization, device_id, macAddr, position, 71).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The wait state is removed before any outcome callback, so the view never
                        // stays in its waiting state.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {


                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as a successful logout. A 401 is reported as a failure
                        // with the message "Unauthorized". Any other code, including 200, goes to
                        // onServerFailure_logout, and for non-2xx codes Retrofit gives a null
                        // body.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });

    }

    public void getLanding(String type,String Authorization, String uuid, int position) {
        landingView.showWait();
        retrofitApiInterface.getLanding(type,Authorization, uuid, position, 71).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Landing>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only transport errors, where no response arrived at all, land here; HTTP
                        // error codes arrive in onNext, because the result is wrapped in Response.
                        landingView.removeWait();
                        landingView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onNext(Response<Ser_Landing> response) {

                        landingView.removeWait();
                        // Here success is 200, unlike the 201 used for logout. A 401 triggers a
                        // full logout through UnauthorizedView. Other codes, such as 500, go to
                        // onServerFailure with a null body, since Retrofit returns no body for
                        // non-2xx responses.
                        if (response.code() == 200) {
                            landingView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            landingView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });

    }

    public void onDestroy() {
        // Cancels in-flight requests so that none of their callbacks run after the view is gone.
        disposable.dispose();
    }

}
