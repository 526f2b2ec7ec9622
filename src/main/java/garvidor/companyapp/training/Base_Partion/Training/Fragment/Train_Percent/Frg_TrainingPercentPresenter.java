/*
 * Presenter for a training progress screen that builds three tab entries for a pager and also runs
 * logout, course list and favorite requests through Retrofit and RxJava. Tab entries are pushed to
 * the Frg_TrainingPercentView through OnCreateFrags. Course and favorite results go to the same
 * view, while logout results and 401 replies go to the UnauthorizedView. Every subscription,
 * including the tab one, is added to a shared CompositeDisposable that onDestroy disposes, after
 * which the presenter should not be reused. An Intent can be stored and read back through
 * setIntent and getIntent.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_TrainingPercentPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    private UnauthorizedView unauthorizedView;
    /**
     * Set only through setIntent; getIntent returns null until then.
     */
    private Intent intent;
    /**
     * Read only when building the tab titles, to check the logged-in state.
     */
    private ClsSharedPreference sharedPreference;

    private Frg_TrainingPercentView courseInformationView;

    private CompositeDisposable disposable;


    public Frg_TrainingPercentPresenter(RetrofitApiInterface retrofitApiInterface, Frg_TrainingPercentView courseInformationView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.courseInformationView = courseInformationView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }



    public void Logout(String language, String package_name, String token, String ver_code,int org_id) {


        // Shown before the request and removed first in both onNext and onError, so the logout
        // wait indicator is cleared on success, server error and network failure.
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(language, package_name, token,ver_code,org_id, 71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();

                // Only 201 counts as a successful logout; 401 becomes a failure message, and any
                // other code passes body(), which Retrofit leaves null for non-2xx replies.
                if (value.code() == 201) {
                    unauthorizedView.Responce_logout(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.onFailure_logout("Unauthorized");
                } else {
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
     * Returns a new list of exactly three entries in fixed order (completed, training, all
     * classes), each with its own new Frg_Training_Type instance, so no fragment is shared between
     * tabs.
     */
    private List<ForumViewPagerModel> forumViewPagerModels(int type, String return_from, String ver_code) {

        List<ForumViewPagerModel> forumViewPagerModels = new ArrayList<>();


        ForumViewPagerModel forum1 = new ForumViewPagerModel();

        forum1.setTitle(contInst.getResources().getString(R.string.completed));
        forum1.setFragment(new Frg_Training_Type());
        forumViewPagerModels.add(forum1);


        ForumViewPagerModel forum2 = new ForumViewPagerModel();

        // The second title is training only when the user is logged in and ver_code is exactly
        // "-2"; a logged-in user with ver_code "5", or any logged-out user, gets training_login.
        // ver_code is only compared when logged in, so a null ver_code throws only in that case.
        forum2.setTitle((sharedPreference.isLoggedIn() && ver_code.equals("-2") ? contInst.getResources().getString(R.string.training) : contInst.getResources().getString(R.string.training_login)));
        forum2.setFragment(new Frg_Training_Type());
        forumViewPagerModels.add(forum2);



        ForumViewPagerModel forum3 = new ForumViewPagerModel();

        forum3.setTitle(contInst.getResources().getString(R.string.all_classs));
        forum3.setFragment(new Frg_Training_Type());
        forumViewPagerModels.add(forum3);


        return forumViewPagerModels;
    }

    public void OnCreateOrders(int type, String return_from, String ver_code) {

        // Observable.just takes an already-built value, so the list and its fragments are created
        // on the calling thread before subscribeOn applies; only delivery to OnCreateFrags is
        // moved onto the main thread.
        Observable.just(forumViewPagerModels(type, return_from, ver_code)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<List<ForumViewPagerModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(List<ForumViewPagerModel> value) {
                courseInformationView.OnCreateFrags(value);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });


    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * Unlike the version that takes ver_code, this one always sends an empty string as the fourth
     * get_course argument; cat_id, skip and take are forwarded unchanged.
     */
    public void get_list_course(String language, String package_name, String token, int cat_id, int skip, int take) {

        courseInformationView.showWait();

        retrofitApiInterface.get_course(language, package_name, token,"", cat_id, skip, take, 71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products_Single>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products_Single> value) {
                courseInformationView.removeWait();
                // Success is 200; a 401 calls SetLogOut on the unauthorized view, other codes
                // reach onServerFailure, and network errors reach onFailure with the exception
                // message.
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
     * Disposes every pending request, including the tab emission; call it when the screen is
     * destroyed so no callback reaches a dead view.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Uses separate Fav wait and failure callbacks, so a favorite toggle leaves the course-list
     * loading state alone. A 200 delivers the Ser_Favorite_Store body, a 401 logs out, and other
     * codes go to onServerFailureFav.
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
