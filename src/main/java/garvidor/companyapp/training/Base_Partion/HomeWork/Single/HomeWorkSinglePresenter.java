/*
 * Loads one homework record through Retrofit and reports the outcome to a TView. The wait
 * indicator is shown before the request and removed on either result. An HTTP 200 body goes to
 * Response, any other status goes to onServerFailure, and a transport error's message goes to
 * onFailure. Each subscription is collected in a CompositeDisposable so that onDestroy can cancel
 * pending requests.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Single;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.HomeWork.model.Ser_HomeWork_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class HomeWorkSinglePresenter {
    private Context contInst;
    private RetrofitApiInterface retrofitApiInterface;
    private TView<Ser_HomeWork_Single> commentsView;
    private ClsSharedPreference sharedPreference;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every request's Disposable. Once it is disposed, any later add is disposed
     * immediately, so requests made after onDestroy never deliver.
     */
    private CompositeDisposable disposable;

    public HomeWorkSinglePresenter(RetrofitApiInterface retrofitApiInterface, TView<Ser_HomeWork_Single> commentsView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.commentsView = commentsView;
        this.unauthorizedView=unauthorizedView;
        this.sharedPreference=new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }

    public void getSingle(String homework_uuid, String product_uuid, String submit_uuid, int page, int page_size) {
        commentsView.showWait();
        // The request runs on the IO scheduler and results arrive on the main thread, so the view
        // callbacks may touch UI directly.
        retrofitApiInterface.getHomeWorkSingle(homework_uuid, product_uuid,submit_uuid, page,page_size,71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_HomeWork_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_HomeWork_Single> response) {
                        commentsView.removeWait();
                        if (response.code()==200){

                            commentsView.Response(response.body());

                        }else {
                            // Any status other than 200 takes this branch, including other 2xx
                            // codes such as 201 or 204.
                            commentsView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        commentsView.removeWait();
                        commentsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Call when the owning screen is destroyed; it drops pending callbacks so they never reach a
     * dead view.
     */
    public void onDestroy() {
        disposable.dispose();
    }


}
