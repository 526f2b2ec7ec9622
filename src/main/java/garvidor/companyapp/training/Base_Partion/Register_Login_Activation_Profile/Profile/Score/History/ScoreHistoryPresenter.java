/*
 * Runs two network calls for the score screen, the score history page and the score conversion,
 * and reports each outcome to a ScoreHistoryView through a separate set of callbacks. Each call
 * shows its wait indicator first, runs the request on the io scheduler and delivers the result on
 * the Android main thread, so the view callbacks may touch widgets. Every subscription is kept in
 * one CompositeDisposable that onDestroy disposes, which stops any pending result from reaching
 * the view afterwards.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ScoreHistoryPresenter {
    private ScoreHistoryView moreTeacherView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Once disposed, a CompositeDisposable disposes any later subscription as soon as it is added,
     * so the presenter cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;

    public ScoreHistoryPresenter(RetrofitApiInterface userApi, ScoreHistoryView signupView) {
        this.retrofitApiInterface = userApi;
        this.moreTeacherView = signupView;
        this.disposable = new CompositeDisposable();
    }

    public void getScoreHistory(String api_token,String uuid,int myrole,int paging) {

        moreTeacherView.showWait();
        // subscribeOn puts the request on the io thread wherever it appears in the chain, while
        // observeOn moves the callbacks to the main thread.
        retrofitApiInterface.scoreHistory(api_token,uuid,myrole,paging,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Score>>() {
                    @Override
                    public void onError(Throwable e) {
                        moreTeacherView.removeWait();
                        moreTeacherView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Score> response) {
                        moreTeacherView.removeWait();
                        // Only exactly 200 counts as success, so a 201 goes to onServerFailure
                        // with its parsed body. For non-2xx codes Retrofit leaves body() null, so
                        // the view receives null.
                        if (response.code() == 200)
                            moreTeacherView.Responce(response.body());
                        else moreTeacherView.onServerFailure(response.body());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Same flow as getScoreHistory, but it reports through the Convert callbacks so the two waits
     * and results never mix.
     */
    public void setScoreConvert(String api_token, String uuid, int Role, int customer_id) {
        moreTeacherView.showWaitConvert();
        retrofitApiInterface.setScoreConvert(api_token, uuid,Role, customer_id,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit>>() {
                    @Override
                    public void onError(Throwable e) {
                        moreTeacherView.removeWaitConvert();
                        moreTeacherView.onFailureConvert(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit> response) {
                        moreTeacherView.removeWaitConvert();
                        if (response.code() == 200)
                            moreTeacherView.ResponceConvert(response.body());
                        else moreTeacherView.onServerFailureConvert(response.body());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
