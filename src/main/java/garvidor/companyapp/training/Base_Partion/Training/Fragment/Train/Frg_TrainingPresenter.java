/*
 * Presenter for a training screen that sends four kinds of Retrofit request: logout, course list,
 * watched mark and favorite toggle. Each is subscribed on the io scheduler and observed on the
 * Android main thread. Course and favorite outcomes go to the Frg_TrainingView, while logout
 * results and any 401 reply go to the UnauthorizedView. Every subscription is added to one shared
 * CompositeDisposable, and onDestroy disposes it, so it must be called when the screen goes away
 * to stop callbacks reaching a dead view.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_TrainingPresenter {

    private ClsSharedPreference sharedPreference;

    private RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    private UnauthorizedView unauthorizedView;
    private Frg_TrainingView courseInformationView;
    /**
     * Holds every in-flight request; once onDestroy disposes it, RxJava disposes anything added
     * later straight away, so the presenter cannot be reused after that.
     */
    private CompositeDisposable disposable;


    public Frg_TrainingPresenter(RetrofitApiInterface retrofitApiInterface, Frg_TrainingView courseInformationView, Context contInst, UnauthorizedView unauthorizedView) {

        this.retrofitApiInterface = retrofitApiInterface;
        this.courseInformationView = courseInformationView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();


    }

    public void Logout(String language, String package_name, String token ,String ver_code,int org_id) {


        // The wait indicator is shown before the call and removed first in both onNext and
        // onError, so it is cleared whatever the outcome.
        unauthorizedView.showWait_logout();

        // The position of subscribeOn in the chain does not matter: the request runs on an io
        // thread and the callbacks run on the main thread. The trailing 71 is passed unchanged on
        // every request in this class.
        retrofitApiInterface.logout(language, package_name, token,ver_code,org_id, 71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();

                // Logout counts only 201 as success; a 401 here is reported as a logout failure
                // with the text Unauthorized instead of calling SetLogOut.
                if (value.code() == 201) {
                    unauthorizedView.Responce_logout(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.onFailure_logout("Unauthorized");
                } else {
                    // For non-2xx codes Retrofit leaves body() null, so this handler receives null
                    // in that case.
                    unauthorizedView.onServerFailure_logout(value.body());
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

    /**
     * Unlike Logout, success here is 200 and a 401 calls SetLogOut on the unauthorized view rather
     * than a failure callback; network errors reach onFailure with the exception message. cat_id,
     * skip and take_in are forwarded unchanged.
     */
    public void get_list_course(String language, String package_name,String token,String ver_code ,int cat_id,int skip , int take_in) {

        courseInformationView.showWait();

        retrofitApiInterface.get_course(language, package_name,token, ver_code,cat_id,skip,take_in, 71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products_Single>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products_Single> value) {
                courseInformationView.removeWait();
                if (value.code() == 200) {
                    courseInformationView.Response(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    courseInformationView.onServerFailure(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                courseInformationView.removeWait();
                courseInformationView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Cancels all pending requests at once; their observers then get no further calls, so no view
     * method runs after this.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Fire-and-forget: no wait indicator is shown, the response code is read and dropped, and
     * errors are swallowed, so the view is never told the outcome.
     */
    public void setWatchEducational( String language, String package_name, String token,int course_id) {
        retrofitApiInterface.setWatchEducational( language, package_name, token,course_id, 71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit> value) {
                value.code();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Uses its own Fav wait indicator and failure callbacks, so a favorite toggle does not disturb
     * the course-list loading state; an empty string is sent in the slot between id and fav.
     */
    public void set_favotite(String language, String package_name, String token, int id, int fav) {
        courseInformationView.showWaitFav();

        retrofitApiInterface.favorite_store(language, package_name, token, id, "", fav, 71).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> value) {
                        courseInformationView.removeWaitFav();

                        if (value.code() == 200) {
                            courseInformationView.Favorite_Store(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();

                        } else {
                            courseInformationView.onServerFailureFav(value.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        courseInformationView.removeWaitFav();
                        courseInformationView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
