/*
 * Fetches one page of the user's quiz list through RetrofitApiInterface and reports the outcome to
 * a TView. Each GetList call shows the wait state, runs the request on the io scheduler and
 * delivers the result on the Android main thread, so the view callbacks run on the UI thread.
 * Every subscription is kept in a CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.MyQuiz;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.MyQuiz.model.Ser_MyQuiz;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MyQuizPresenter {
    private Context contInst;
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    private TView<Ser_MyQuiz> commentsView;
    private ClsSharedPreference sharedPreference;

    public MyQuizPresenter(RetrofitApiInterface retrofitApiInterface, TView<Ser_MyQuiz> commentsView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.commentsView = commentsView;
        this.unauthorizedView = unauthorizedView;
        this.sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }

    public void GetList(String uuid, String api_token, int page, int cat_id) {
        // This runs synchronously on the caller's thread before the request starts, so the view
        // sees its own paging state as it stood at the moment of the call.
        this.commentsView.showWait();
        this.retrofitApiInterface.getMyQuizList(uuid, api_token, page, cat_id, 71)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_MyQuiz>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Collecting the subscription lets onDestroy cancel a request that is still in
                // flight.
                MyQuizPresenter.this.disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_MyQuiz> value) {
                MyQuizPresenter.this.commentsView.removeWait();
                // Only status 200 counts as success, so other 2xx codes also go to
                // onServerFailure. Retrofit's body() is null for non-2xx codes, so the view
                // receives null in those cases.
                switch (value.code()) {
                    case 200:
                        MyQuizPresenter.this.commentsView.Response(value.body());
                        return;
                    default:
                        MyQuizPresenter.this.commentsView.onServerFailure(value.body());
                        return;
                }
            }

            @Override
            public void onError(Throwable e) {
                MyQuizPresenter.this.commentsView.removeWait();
                // This path covers failures that produce no HTTP response, and e.getMessage() may
                // be null.
                MyQuizPresenter.this.commentsView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void onDestroy() {
        // Once disposed, a CompositeDisposable also disposes anything added to it later, so a
        // GetList call after this point gets its subscription cancelled at once.
        this.disposable.dispose();
    }
}
