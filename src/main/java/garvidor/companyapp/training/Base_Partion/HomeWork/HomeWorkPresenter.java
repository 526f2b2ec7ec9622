/*
 * Runs one homework-list request and reports its result to the view. GetList shows the wait state,
 * then picks the endpoint: the user's own list when type is "show_my_homework", and the general
 * list otherwise. The request runs on an IO thread, and its result comes back on the main thread.
 * removeWait is always called first, then HTTP 200 goes to Response, other status codes go to
 * onServerFailure, and exceptions go to onFailure. Each subscription is held in one
 * CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.HomeWork.model.Ser_HomeWork;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class HomeWorkPresenter {
    private TView<Ser_HomeWork> commentsView;
    private UnauthorizedView unauthorizedView;
    private Context contInst;
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;

    public HomeWorkPresenter(RetrofitApiInterface retrofitApiInterface2, TView<Ser_HomeWork> tView , Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface2;
        this.commentsView = tView;
        this.unauthorizedView=unauthorizedView;
        this.sharedPreference = new ClsSharedPreference(context);
        contInst = context;
        disposable = new CompositeDisposable();
    }

    /**
     * paging is the 1-based page number, and the activity always passes 0 for per_paging.
     */
    public void GetList(String user_uuid, String api_token, String product_uuid,String type, int paging, int per_paging) {
        this.commentsView.showWait();
        final Observable<Response<Ser_HomeWork>> call_course = retrofitApiInterface.getHomeWorkList(user_uuid,api_token,product_uuid,paging,per_paging,71);


        Observable<Response<Ser_HomeWork>> call  = call_course;

        // The general request built above is replaced here, so only one of the two calls is
        // subscribed.
        if(type != null && type.equals("show_my_homework")) call  = retrofitApiInterface.getHomeWorkUserList(user_uuid,api_token,product_uuid,paging,per_paging,71);


        // subscribeOn places the network call on the IO scheduler wherever it appears in the
        // chain, and observeOn is needed because the callbacks change views, which must happen on
        // the main thread.
        call
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_HomeWork>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Holding the subscription lets onDestroy cancel a request still in
                        // flight; once the composite is disposed, anything added later is disposed
                        // at once.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_HomeWork> response) {
                        // removeWait runs before the result is handed on, so the retry layout
                        // shown by the failure callbacks is not hidden again.
                        commentsView.removeWait();
                        int failure_code = response.code();
                        // Only exactly 200 counts as success; any other status, even another 2xx
                        // code, goes to onServerFailure.
                        if (failure_code == 200) {
                            commentsView.Response(response.body());
                        } else {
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
     * After this, later GetList calls are cancelled as soon as they subscribe, because the
     * composite stays disposed.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
