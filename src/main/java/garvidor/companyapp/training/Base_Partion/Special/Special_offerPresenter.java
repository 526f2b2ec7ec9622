/*
 * Both requests follow the same path. The presenter tells the view to show a wait state and
 * subscribes to the Retrofit observable on the io scheduler. It receives the Response on the main
 * thread, removes the wait state, then routes by HTTP status code to the matching view callback.
 * Every subscription goes into one CompositeDisposable that onDestroy disposes, so the owning
 * screen must call onDestroy when it is destroyed. The slide view and the unauthorized view are
 * separate interfaces, though the activity passes itself for both.
 */
package garvidor.companyapp.training.Base_Partion.Special;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the special-offer slides (GET v1/firstpage/slide/special-offer) and runs the logout
 * request, delivering results on the main thread.
 */
public class Special_offerPresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final TView<Ser_Sliders> specialView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Shared by both requests. Once disposed, any subscription added later is disposed at once, so
     * the presenter cannot be reused after onDestroy.
     */
    private final CompositeDisposable disposable;

    public Special_offerPresenter(RetrofitApiInterface retrofitApiInterface, TView<Ser_Sliders> specialView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.specialView = specialView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void getSpecialOffer(String uuid, String api_token) {
        // Runs synchronously on the caller's thread before the request is built.
        specialView.showWait();
        // subscribeOn moves the network call to io wherever it appears in the chain, while
        // observeOn delivers the results on the main thread, so their order here still works.
        retrofitApiInterface.Get_Special_Offer(uuid, api_token, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Sliders>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets onDestroy cancel a request that is still
                        // in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Sliders> response) {
                        specialView.removeWait();
                        // Only 200 counts as success, so other 2xx codes such as 201 fall through
                        // to onServerFailure.
                        if (response.code() == 200) {
                            specialView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For non-2xx codes Retrofit leaves body() null, so the view may
                            // receive null here.
                            specialView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here instead of onNext. getMessage()
                        // may be null.
                        specialView.removeWait();
                        specialView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid, String Authorization, String device_id, String macAddr, int position) {
        // Logout uses its own wait callbacks, so a screen can keep them apart from the list
        // loader.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, Authorization, device_id, macAddr, position, 71)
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
                        // Logout succeeds on 201, unlike the 200 expected for the slide list.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A 401 on logout reports the fixed text Unauthorized instead of
                            // calling SetLogOut, which would start another logout and loop.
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
        // Cancels every pending request so no callback reaches a destroyed view.
        disposable.dispose();
    }
}
