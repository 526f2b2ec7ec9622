/*
 * Requests user-result lists for a product (Get_List) or for a webinar (Get_List_Webinar). Both
 * share subscribe, which calls showWait, runs the request on an io thread and delivers the answer
 * on the main thread. A 200 goes to TView.Response, a 401 to UnauthorizedView.SetLogOut, any other
 * status to onServerFailure, and an exception to onFailure; removeWait always runs first. Every
 * subscription is added to one CompositeDisposable, which onDestroy disposes. After that, RxJava
 * disposes anything newly added at once, so later requests never report back.
 */
package webinar.UsersResults;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads users' results (v1/user-result/list) of a product, or of a webinar, page by page.
 */
public class UsersResultsPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private TView<Ser_Products> tView;
    private UnauthorizedView unauthorizedView;

    public UsersResultsPresenter(RetrofitApiInterface retrofitApiInterface, TView<Ser_Products> tView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.tView = tView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String uuid, String api_token, String product_uuid, int page) {
        subscribe(retrofitApiInterface.listUserResult(uuid, api_token, product_uuid, page, 0, 71));
    }

    public void Get_List_Webinar(String uuid, String api_token, String webinar_uuid, int page) {
        subscribe(retrofitApiInterface.listUserResultWebinar(uuid, api_token, webinar_uuid, page, 0, 71));
    }

    private void subscribe(Observable<Response<Ser_Products>> call) {
        // showWait runs on the calling thread before the request starts, so the view still sees
        // the page number it just set.
        tView.showWait();
        // subscribeOn applies to the upstream request wherever it is placed, so the call runs on
        // io while results arrive on the main thread.
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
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
                        tView.removeWait();
                        // Covers network and parsing exceptions; the message may be null.
                        tView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Must be called when the view goes away, so that no callback reaches a destroyed view.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
