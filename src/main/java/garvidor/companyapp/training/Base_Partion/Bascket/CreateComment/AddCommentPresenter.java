/*
 * Sends one product comment, or a logout, as a Retrofit Observable that runs on the io scheduler
 * and delivers its results on the Android main thread. submit passes its request to the shared
 * call helper, which routes by status code to the caller's TView, while Logout reports to the
 * UnauthorizedView instead. Every subscription goes into one CompositeDisposable, so onDestroy
 * must be called when the screen ends to stop pending callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Comment call: posts a public comment (message title) on a shop product.
 * Code 200 goes to the view's Response, 401 to SetLogOut, any other code to onServerFailure.
 */
public class AddCommentPresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final UnauthorizedView unauthorizedView;
    /**
     * Holds every subscription this presenter starts. Once onDestroy disposes it, RxJava disposes
     * anything added later at once, so the presenter cannot be reused after that.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public AddCommentPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
    }


    public void submit(String uuid, String token, String title, String description, String shopProduct_uuid, int type, TView<Ser_Message_Store> view) {
        // Only uuid, token, title, description, shopProduct_uuid and type vary between comments;
        // the nulls and the values 1, 0 and 71 are the same for every comment.
        call(retrofitApiInterface.Submit(uuid, token, description, title, null, null, null, shopProduct_uuid, null, 1, type, null, 0, 71), view);
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os, 71)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout has no 401 branch, so any code but 200 goes to
                        // onServerFailure_logout.
                        if (response.code() == 200) {
                            unauthorizedView.Responce_logout(response.body());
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
        // Cancels requests still in flight, so none of the view callbacks run after the screen is
        // gone.
        disposable.dispose();
    }

    /**
     * Shared by submit. T is the body type, so this one handler serves any endpoint whose view
     * takes that type.
     */
    private <T> void call(Observable<Response<T>> observable, final TView<T> view) {
        view.showWait();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<T> response) {
                        // The wait is removed before branching, so it ends on every status code.
                        view.removeWait();
                        if (response.code() == 200) {
                            view.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Codes other than 200 and 401 land here. For a non-2xx code such as
                            // 500, Retrofit's body() is null, so the view must accept a null
                            // argument.
                            view.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.removeWait();
                        // Network and parsing errors arrive here instead of onNext, and the
                        // message may be null.
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
