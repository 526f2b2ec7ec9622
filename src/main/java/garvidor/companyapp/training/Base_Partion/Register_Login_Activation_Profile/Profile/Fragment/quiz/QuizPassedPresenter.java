/*
 * Runs the request on an IO thread and returns the result to QuizPassedView on the main thread,
 * choosing the callback by HTTP status. Every subscription goes into one CompositeDisposable, so
 * the owner must call onDestroy when its view goes away to stop late callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.model.Ser_Quiz_Passed;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads one page of the quizzes the user has taken, v1/quiz/get-quiz-taken-by-user.
 */
public class QuizPassedPresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final QuizPassedView view;
    private final CompositeDisposable compositeDisposable;

    public QuizPassedPresenter(RetrofitApiInterface retrofitApiInterface, QuizPassedView view) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    public void getList(String api_token, String uuid, String product_uuid, int page) {
        view.showWait();
        // page is passed through unchanged; the trailing 0 and 71 are fixed arguments sent the
        // same on every call.
        retrofitApiInterface.getQuizPassedList(api_token, uuid, product_uuid, page, 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Quiz_Passed>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Quiz_Passed> response) {
                        view.removeWait();
                        // Only 200 counts as success; 401 goes to SetLogOut, and any other status,
                        // such as 201 or 500, goes to onServerFailure, where Retrofit gives a null
                        // body for non-2xx statuses.
                        if (response.code() == 200) {
                            view.Responce(response.body());
                        } else if (response.code() == 401) {
                            view.SetLogOut();
                        } else {
                            view.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.removeWait();
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Dispose is final: a later getList call's subscription is disposed as soon as it is
        // added, so the presenter is not reusable afterwards.
        compositeDisposable.dispose();
    }
}
