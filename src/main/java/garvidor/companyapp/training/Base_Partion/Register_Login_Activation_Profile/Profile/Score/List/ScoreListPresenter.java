/*
 * Loads a page of score data for a user and reports the outcome to a ScoreListView. getScoreList
 * shows the wait state and sends the request on an IO thread, with callbacks delivered on the main
 * thread. There the wait state is removed before the result or error is passed on. Every
 * subscription goes into one CompositeDisposable, so onDestroy cancels any request still running.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ScoreListPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private ScoreListView moreTeacherView;
    private CompositeDisposable disposable;

    public ScoreListPresenter(RetrofitApiInterface retrofitApiInterface, ScoreListView moreTeacherView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.moreTeacherView = moreTeacherView;
        disposable = new CompositeDisposable();
    }


    public void getScoreList(String api_token, String user_uuid, int rowPerPage, final int direction) {
        moreTeacherView.showWait();
        retrofitApiInterface.scoreList(api_token, user_uuid, rowPerPage, direction, 71).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Score>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposable().add(d);
                    }

                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onNext(Response<Ser_Score> response)
                    {
                        moreTeacherView.removeWait();
                        // Only HTTP 200 counts as success. Every other status goes to
                        // onServerFailure with the body, which Retrofit leaves null for non-2xx
                        // responses.
                        if (response.code() == 200) {
                            moreTeacherView.Responce(response.body());
                        }else {
                            moreTeacherView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and body-parsing errors land here instead of in onNext.
                        moreTeacherView.removeWait();
                        moreTeacherView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Once disposed, the CompositeDisposable disposes anything added later at once, so this
     * presenter cannot run new requests after onDestroy.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    private CompositeDisposable getDisposable() {
        return disposable;
    }

}
