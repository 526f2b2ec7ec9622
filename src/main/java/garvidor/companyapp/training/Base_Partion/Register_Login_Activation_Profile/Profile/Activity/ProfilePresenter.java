/*
 * Builds the ordered list of profile tabs, each a title with a fresh fragment, and hands it to
 * Profile_View.OnCreateFrags on the main thread through RxJava. The order is payments, passed
 * quizzes, discussions only when a config entry enables it, then profile. The fragment references
 * are kept as fields and replaced each time the list is built. The one subscription is held in a
 * CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.Frg_Quiz_Passed;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class ProfilePresenter {
    private Profile_View profile_view;
    private Context context;
    private List<Obj_Configs> configs;
    private CompositeDisposable compositeDisposable;
    private Frg_MyPayments frg_myPayments;
    private Frg_MyDiscuss frg_myDiscuss;
    private Frg_Profile frg_profile;
    private Frg_Quiz_Passed frg_quiz_passed;

    public ProfilePresenter(Profile_View profile_view, Context context) {
        this.profile_view = profile_view;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    //Load Configs
    private void setConfigs() {
        // A failure while loading configs is only logged, which leaves configs null;
        // forumViewPagerModels then leaves out the discussions tab.
        try {
            configs = Splash.GetConfigs(context);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Reloads configs each call, then creates new fragment instances, so every call yields a
     * separate set of pages.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {

        setConfigs();
        List<ForumViewPagerModel> list = new ArrayList<>();


        ForumViewPagerModel forumViewPagerModel = new ForumViewPagerModel();
        forumViewPagerModel.setTitle(context.getResources().getString(R.string.mypayment));

        frg_myPayments = new Frg_MyPayments();
        forumViewPagerModel.setFragment(frg_myPayments);
        list.add(forumViewPagerModel);

        forumViewPagerModel = new ForumViewPagerModel();
        forumViewPagerModel.setTitle(context.getResources().getString(R.string.quiz_passed));

        frg_quiz_passed = new Frg_Quiz_Passed();

        forumViewPagerModel.setFragment(frg_quiz_passed);
        list.add(forumViewPagerModel);

        // Expects at least ten config entries: the discussions tab is added only when entry index
        // 9 has type 10 and status 1. With status 0 the list has three tabs instead of four.
        if (configs != null && configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1) {

            forumViewPagerModel = new ForumViewPagerModel();
            forumViewPagerModel.setTitle(context.getResources().getString(R.string.mydiscuss));

            frg_myDiscuss = new Frg_MyDiscuss();
            forumViewPagerModel.setFragment(frg_myDiscuss);
            list.add(forumViewPagerModel);
        }

        forumViewPagerModel = new ForumViewPagerModel();
        forumViewPagerModel.setTitle(context.getResources().getString(R.string.user_profie));

        frg_profile = new Frg_Profile();
        forumViewPagerModel.setFragment(frg_profile);

        list.add(forumViewPagerModel);


        return list;
    }

    public void OnCreateOrders() {
        // Observable.just takes an already built value, so forumViewPagerModels runs on the
        // calling thread before subscribeOn applies. Only delivery of the list is moved to the
        // main thread.
        Observable
                .just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel a delivery that has not reached the view
                        // yet.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> forumViewPagerModels) {
                        // The view receives the whole list in one call, and OnCreateFrags builds
                        // the pager adapter from it.
                        profile_view.OnCreateFrags(forumViewPagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added later, so OnCreateOrders
        // after this call delivers nothing.
        compositeDisposable.dispose();
    }
}
