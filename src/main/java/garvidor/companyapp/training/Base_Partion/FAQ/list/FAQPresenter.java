/*
 * Runs the FAQ list and logout requests through RetrofitApiInterface and turns each HTTP reply
 * into a callback on the view. Network work runs on an io thread and results arrive on the Android
 * main thread, so the callbacks may touch views. Every subscription goes into one
 * CompositeDisposable, and onDestroy disposes it, cancelling whatever is still in flight. Get_List
 * answers through FAQView, except that a 401 goes to UnauthorizedView.SetLogOut; Logout answers
 * only through UnauthorizedView.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.list;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Ser_FAQ;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class FAQPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private FAQView FAQView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public FAQPresenter(RetrofitApiInterface retrofitApiInterface, FAQView FAQView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.FAQView = FAQView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    /**
     * Calls showWait synchronously before the request starts, so the view picks its loading layout
     * from the page number it already holds.
     */
    public void Get_List(int pageNumber, int productGroup_uuid, String shopProduct_uuid, String product_uuid) {
        FAQView.showWait();
        retrofitApiInterface.FAQ_list(pageNumber,shopProduct_uuid,product_uuid, productGroup_uuid,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_FAQ>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the handle here lets onDestroy cancel this request.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_FAQ> response) {
                        // The wait state ends before any branch runs, so the view never stays on
                        // the loader once a reply arrives.
                        FAQView.removeWait();
                        if (response.code() == 200) {
                            FAQView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit's body() is null for codes outside 2xx, so in those cases
                            // this callback receives null.
                            FAQView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        FAQView.removeWait();
                        // Reached on transport or conversion errors, where there is no HTTP code
                        // at all.
                        FAQView.onFailure(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the list call, success here is 201; any other code except 401 goes to
     * onServerFailure_logout.
     */
    public void Logout(String uuid, String api, String device, String mac, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api, device, mac, type,71)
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
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // After this, the presenter cannot run further requests, because a disposed
        // CompositeDisposable disposes each subscription as soon as it is added.
        disposable.dispose();
    }
}
