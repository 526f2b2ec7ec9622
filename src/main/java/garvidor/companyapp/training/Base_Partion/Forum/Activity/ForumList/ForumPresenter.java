/*
 * Builds the four forum pages for one product and hands them to the ForumView. OnCreateOrders
 * wraps the list in an Observable and delivers it to OnCreateFrags on the main thread. The
 * disposable is kept so that onDestroy can cancel a delivery that has not yet arrived. Act_Forum's
 * casts and per-position flags depend on the page order built here.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.R;

public class ForumPresenter {

    private ForumView actForumView;
    private Frg_Forum_First frg_forum_first;
    private Frg_Forum_Second frg_forum_second;
    private Frg_Forum_Third frg_forum_third;
    private Frg_Forum_Third frg_forum_third2;
    private Context context;
    private CompositeDisposable compositeDisposable;
    private String product_uuid;
    public ForumPresenter(ForumView actForumView, Context context,String product_uuid) {
        this.actForumView=actForumView;
        this.context=context;
        this.product_uuid=product_uuid;
        compositeDisposable = new CompositeDisposable();
    }

    public void OnCreateOrders() {
        // Observable.just evaluates its argument at once, so the fragments and the list are built
        // on the calling thread. subscribeOn(io) moves only the emission, and observeOn posts
        // onNext to the main thread.
        Observable.just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> forumViewPagerModels) {
                        actForumView.OnCreateFrags(forumViewPagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy(){
        // A disposed CompositeDisposable stays disposed and disposes anything added to it later,
        // so calling OnCreateOrders after onDestroy delivers nothing.
        compositeDisposable.dispose();
    }

    private List<ForumViewPagerModel> forumViewPagerModels(){
        List<ForumViewPagerModel> list=new ArrayList<>();



        // Index 0 is a Frg_Forum_Third set up with 3.
        ForumViewPagerModel forumViewPagerModelFour=new ForumViewPagerModel();
        forumViewPagerModelFour.setTitle(context.getResources().getString(R.string.forum_page_four));
        frg_forum_third2=new Frg_Forum_Third();
        frg_forum_third2.setUuid(product_uuid,3);
        forumViewPagerModelFour.setFragment(frg_forum_third2);
        list.add(forumViewPagerModelFour);


        // Index 1 is a second Frg_Forum_Third, set up with 2. Only that second argument sets it
        // apart from index 0.
        ForumViewPagerModel forumViewPagerModelThird=new ForumViewPagerModel();
        forumViewPagerModelThird.setTitle(context.getResources().getString(R.string.forum_page_three));
        frg_forum_third=new Frg_Forum_Third();
        frg_forum_third.setUuid(product_uuid,2);
        forumViewPagerModelThird.setFragment(frg_forum_third);
        list.add(forumViewPagerModelThird);


        // Index 2 is the only Frg_Forum_Second.
        ForumViewPagerModel forumViewPagerModelTwo=new ForumViewPagerModel();
        forumViewPagerModelTwo.setTitle(context.getResources().getString(R.string.forum_page_two));
        frg_forum_second=new Frg_Forum_Second();
        frg_forum_second.setUuid(product_uuid);
        forumViewPagerModelTwo.setFragment(frg_forum_second);
        list.add(forumViewPagerModelTwo);

        // Index 3 is Frg_Forum_First, the page Act_Forum opens on.
        ForumViewPagerModel forumViewPagerModelFirst=new ForumViewPagerModel();
        forumViewPagerModelFirst.setTitle(context.getResources().getString(R.string.forum_page_one));
        frg_forum_first=new Frg_Forum_First();
        frg_forum_first.setUuid(product_uuid);
        forumViewPagerModelFirst.setFragment(frg_forum_first);
        list.add(forumViewPagerModelFirst);

        return list;
    }


}
