/*
 * Fetches one page of tutorial items for LearningAppView. Get_List shows the wait, runs the
 * request on the io scheduler and reports on the main thread, and it always calls removeWait
 * before Response or a failure callback. Its subscriptions gather in one CompositeDisposable,
 * which onDestroy clears.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Presenter for the app tutorial list: one page of the education items (v1/product/list/education).
 */
public class LearningAppPresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final LearningAppView learningAppView;
    private final CompositeDisposable disposable;

    public LearningAppPresenter(RetrofitApiInterface retrofitApiInterface, LearningAppView learningAppView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.learningAppView = learningAppView;
        disposable = new CompositeDisposable();
    }

    /**
     * page starts at 1, as Act_Learning_App uses it, and device_os is passed through unchanged.
     */
    public void Get_List(int page, int device_os) {
        learningAppView.showWait();
        retrofitApiInterface.get_education_list(page, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        learningAppView.removeWait();
                        // Only code 200 is success, and any other code goes to onServerFailure.
                        // Its argument is null for non-2xx replies, since Retrofit leaves body()
                        // empty then. Unlike the introduce presenter, there is no separate
                        // handling for 401 here.
                        if (response.code() == 200)
                            learningAppView.Response(response.body());
                        else
                            learningAppView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        learningAppView.removeWait();
                        // Network and parsing errors land here, carrying only a message.
                        learningAppView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        disposable.dispose();
    }
}
