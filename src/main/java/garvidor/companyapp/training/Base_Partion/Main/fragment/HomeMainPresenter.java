/*
 * Loads each section of a home screen from a REST API through Retrofit and RxJava and sends each
 * reply to a view interface, and also uploads a push token, logs out and sends a free-file
 * request. Most section loaders follow one path: show a section-specific wait indicator, subscribe
 * on the io scheduler, observe on the Android main thread, hide the indicator, then branch on the
 * HTTP status code. A 200 reaches the section's result callback, 401 and 409 go to the shared
 * blockUser and blockDevice calls, other codes go to the section's server-failure callback, and
 * transport errors go to its failure callback with the exception message. Every subscription is
 * added to one CompositeDisposable that onDestroy disposes, so onDestroy must be the last call
 * made on an instance.
 */
package garvidor.companyapp.training.Base_Partion.Main.fragment;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter for the home screen that keeps no result data itself; each outcome is pushed straight
 * to mainView, unauthorizedView or a per-call TView as it arrives.
 */
public class HomeMainPresenter {

    /**
     * Receives the section results, wait indicator changes, failures and the shared blockUser and
     * blockDevice calls; freeFile also reports its 401 case here rather than to its own TView.
     */
    private HomeMainView mainView;
    /**
     * Source of every request's Observable; each stream emits the raw Retrofit Response, so HTTP
     * error codes arrive in onNext and are checked by hand, while onError sees only transport and
     * conversion failures.
     */
    private RetrofitApiInterface retrofitApiInterface;

    /**
     * Collects the Disposable of every subscription so onDestroy can cancel all pending requests
     * at once; a CompositeDisposable that is already disposed disposes anything added to it
     * immediately, so requests started after onDestroy deliver nothing.
     */
    private CompositeDisposable disposable;
    /**
     * Identity values fixed at construction and sent by the no-argument loaders; getDataHome,
     * getCategoriesStory, getListUserAccessTrains, Send_PushToken, Logout and freeFile send values
     * passed to them instead.
     */
    private String uuid,api_token;
    /**
     * Only Logout reports to this view; every other request reports to mainView or to the TView
     * passed into freeFile.
     */
    private UnauthorizedView unauthorizedView;

    /**
     * Only stores its collaborators and creates the composite; no request starts until one of the
     * load methods is called.
     */
    public HomeMainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, HomeMainView mainView, String api_token, String uuid) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView=unauthorizedView;
        this.mainView = mainView;
        this.uuid=uuid;
        this.api_token=api_token;
        // Created once per presenter and never replaced in the shown code, so an instance cannot
        // be reused after onDestroy.
        this.disposable = new CompositeDisposable();
    }

    /**
     * Registers a push token with the server. The uuid and api_token parameters shadow the fields
     * and are the values sent. No wait indicator is shown and no view is told the outcome, so
     * callers get no signal of success or failure.
     */
    public void Send_PushToken(String uuid, String api_token, String token, String type_os, String version, int userId){
        // The trailing 71 is the same integer constant that every request in this presenter passes
        // as its last argument.
        retrofitApiInterface.Send_PushToken(uuid, api_token, token,type_os,version,userId, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable is what lets onDestroy cancel this request if
                        // the screen goes away before the reply.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void checkDialogFirstApp(String uuid,String apk){
    }

    /**
     * Loads the main home payload using the caller's device, locale and certificate details rather
     * than the stored fields, and reports through the unsuffixed showWait, Responce,
     * onServerFailure and onFailure callbacks.
     */
    public void getDataHome(String uuid, String token, String apk, String deviceId,int countryId, String lang, String version, String model, int certificate, String os){
        // Shown before the request is built so the indicator is up before any reply; the onNext
        // and onError handlers below each remove it, so every delivered outcome clears it.
        mainView.showWait();
        // The try covers only building and subscribing; replies arrive later on the main thread
        // and are outside it.
        try{
            // Unlike the other requests, the last argument here is a fixed string rather than the
            // integer constant, sent in addition to the caller's version parameter.
            retrofitApiInterface.getDataHome(uuid, token, apk, deviceId,countryId,lang,version,model,certificate,os,"1.0.71")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_First_Page>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_First_Page> response) {
                            // Removed before branching so a 401 or 409 also clears the indicator
                            // before the user or device is blocked.
                            mainView.removeWait();
                            // Each code maps to exactly one callback: a 409 reply calls removeWait
                            // then blockDevice and skips onServerFailure, while a 500 reply calls
                            // removeWait then onServerFailure.
                            if (response.code() == 200){
                                mainView.Responce(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                // Any code other than 200, 401 and 409 lands here, including other
                                // 2xx codes such as 201.
                                mainView.onServerFailure(response.body());
                            }
                        }

                        // Runs for failures with no HTTP reply, such as no connection or a body
                        // that cannot be converted; HTTP error codes never reach it because the
                        // stream carries the raw Response.
                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait();
                            // Only the message is passed on, and Throwable.getMessage returns null
                            // for exceptions built without one.
                            mainView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            // If this catch runs, the wait indicator shown above stays visible, because neither
            // stream handler was reached.
            Log.i("numberformat","");
        }


    }

    /**
     * Loads the slider section with the stored uuid and token; the flow matches getDataHome, but
     * every section callback uses the _slider variant while 401 and 409 still go to the shared
     * blockUser and blockDevice.
     */
    public void getSliders(){
        mainView.showWait_slider();
        try{
            retrofitApiInterface.Get_Slider(uuid,api_token, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            // Cleared first so the slider indicator disappears for every code,
                            // including the blocking ones.
                            mainView.removeWait_slider();
                            if (response.code() == 200){
                                mainView.Responce_slider(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                // A 404 reply, for example, calls removeWait_slider and then this
                                // callback with the reply body.
                                mainView.onServerFailure_slider(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_slider();
                            mainView.onFailure_slider(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }


    }
    /**
     * Loads the banner section with the same flow and _banner callbacks; it shares the Ser_Sliders
     * reply type with getSliders, getAd and getSpecialOffer, so the four differ only in the
     * endpoint called and the callbacks used.
     */
    public void getBanner(){
        mainView.showWait_banner();
        try{
            retrofitApiInterface.Get_Banner(uuid,api_token,0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_banner();
                            if (response.code() == 200){
                                mainView.Responce_banner(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                mainView.onServerFailure_banner(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_banner();
                            mainView.onFailure_banner(e.getMessage());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }

    }
    /**
     * Loads the ad section with the stored identity, the same flow and the _ad callbacks.
     */
    public void getAd(){
        mainView.showWait_ad();
        try{
            retrofitApiInterface.Get_Ad(uuid,api_token, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_ad();
                            if (response.code() == 200){
                                mainView.Responce_ad(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                mainView.onServerFailure_ad(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_ad();
                            mainView.onFailure_ad(e.getMessage());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }

    }
    /**
     * Loads the special offer section with the stored identity, the same flow and the
     * _special_offer callbacks.
     */
    public void getSpecialOffer(){
        mainView.showWait_special_offer();
        try{
            retrofitApiInterface.Get_Special_Offer(uuid,api_token, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_special_offer();
                            if (response.code() == 200){
                                mainView.Responce_special_offer(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                mainView.onServerFailure_special_offer(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_special_offer();
                            mainView.onFailure_special_offer(e.getMessage());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }

    }
    /**
     * Loads the category list into the _category callbacks; its Ser_Category reply type is also
     * used by getCategoriesStory.
     */
    public void getCategories(){
        mainView.showWait_category();
        try{
            retrofitApiInterface.Get_Categories(uuid,api_token, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Category>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Category> response) {
                            mainView.removeWait_category();
                            if (response.code() == 200){
                                mainView.Responce_category(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                mainView.onServerFailure_category(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_category();
                            mainView.onFailure_category(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }

    }
    /**
     * Loads one page of stories for a category using the token and uuid passed in; the parameter
     * order is apiToken then uuid, but the request takes uuid first. Unlike the section loaders,
     * 409 has no branch here, so a 409 reply reaches onServerFailure_CategoryStories instead of
     * blockDevice.
     */
    public void getCategoriesStory(String apiToken,String uuid,int categoryId,int page){
        mainView.showWait_CategoryStories();
        // categoryId and page are sent as given and no paging state is kept here, so the caller
        // has to track which page to ask for next.
        retrofitApiInterface.getcategoryStories(uuid,apiToken,categoryId,page, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        // Cleared before branching, so the indicator is removed for 200, 401 and
                        // every other code alike.
                        mainView.removeWait_CategoryStories();
                        if (response.code() == 200){
                            mainView.Responce_CategoryStories(response.body());
                        }else if (response.code()==401){
                            mainView.blockUser();
                        }else {
                            mainView.onServerFailure_CategoryStories(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mainView.removeWait_CategoryStories();
                        mainView.onFailure_CategoryStories(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Loads the blog section with the stored identity into the _blog callbacks, using the same
     * branch order as the other section loaders.
     */
    public void getBlogs(){
        mainView.showWait_blog();
        try{
            retrofitApiInterface.Get_Blogs(uuid,api_token, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Blogs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Blogs> response) {
                            mainView.removeWait_blog();
                            if (response.code() == 200){
                                mainView.Responce_blog(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                mainView.onServerFailure_blog(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_blog();
                            mainView.onFailure_blog(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }


    }
    /**
     * Loads the hashtag section into the _tag callbacks; its reply type is Ser_Carets.
     */
    public void getHashtags(){
        mainView.showWait_tag();
        try{
            retrofitApiInterface.Get_HashTags(uuid,api_token, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Carets>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Carets> response) {
                            mainView.removeWait_tag();
                            if (response.code() == 200){
                                mainView.Responce_tag(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                mainView.onServerFailure_tag(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_tag();
                            mainView.onFailure_tag(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }

    }

    /**
     * Loads the training section into the _training callbacks; the Ser_Trainings reply type is
     * shared with getShopProducts.
     */
    public void getTrains(){
        mainView.showWait_training();
        try{
            retrofitApiInterface.Get_Trains(uuid,api_token, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> response) {
                            mainView.removeWait_training();
                            if (response.code() == 200){
                                mainView.Responce_training(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                mainView.onServerFailure_training(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_training();
                            mainView.onFailure_training(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }

    }
    /**
     * Loads shop products into the _shop_product callbacks; it reads the same Ser_Trainings reply
     * type as getTrains but calls a different endpoint.
     */
    public void getShopProducts(){
        mainView.showWait_shop_product();
        try{
            retrofitApiInterface.Get_ShopProducts(uuid,api_token, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> response) {
                            mainView.removeWait_shop_product();
                            if (response.code() == 200){
                                mainView.Responce_shop_product(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                mainView.onServerFailure_shop_product(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_shop_product();
                            mainView.onFailure_shop_product(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }

    }
    /**
     * Fetches the shared products list with an empty string and 0 as fixed arguments. No wait
     * indicator is used and only a 200 reply reaches the view, so for any other code or a
     * transport error the caller gets no callback at all.
     */
    public void getListUserAccessTrains(String uuid, String api_token) {
        try {
            retrofitApiInterface.getListAllSharedProducts(uuid,api_token,"",0,  71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Products>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Products> response) {
                            if (response.code() == 200) {
                                // Delivers the body of a 200 reply; this is the only callback this
                                // method makes.
                                mainView.ResponseAllSharedTrains(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
    /**
     * Loads the teacher section with the stored identity into the _teacher callbacks, using the
     * same flow as the other section loaders.
     */
    public void getTeachers(){
        mainView.showWait_teacher();
        try{
            retrofitApiInterface.Get_Teachers(uuid,api_token, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Teacher>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Teacher> response) {
                            mainView.removeWait_teacher();
                            if (response.code() == 200){
                                mainView.Responce_teacher(response.body());
                            }else if (response.code()==401){
                                mainView.blockUser();
                            }else if(response.code() == 409) {
                                mainView.blockDevice();
                            }else {
                                mainView.onServerFailure_teacher(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_teacher();
                            mainView.onFailure_teacher(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }

    }
    /**
     * Loads the free files section; the request gets an empty string, 1 and 0 as fixed arguments
     * ahead of the constant, and results go to the _free_files callbacks.
     */
    public void getFreeFiles() {
        mainView.showWait_free_files();
        try {
            retrofitApiInterface.Get_Free_Files(uuid, api_token, "", 1, 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings_Free> response) {
                            // Cleared first, so the indicator goes away for blocked users and
                            // devices as well as for results.
                            mainView.removeWait_free_files();
                            if (response.code() == 200) {
                                mainView.Responce_free_files(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_free_files(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_free_files();
                            mainView.onFailure_free_files(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }

    }

    /**
     * Logs the user out and reports every outcome through unauthorizedView. Success here is 201,
     * not 200, so a 200 reply falls through to onServerFailure_logout.
     */
    public void Logout(String uuid, String token, String apk, String deviceId, int certificate){
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, token, apk, deviceId, certificate, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Removed before branching, so each reply, whether 201, 401 or any other
                        // code, clears the logout indicator.
                        unauthorizedView.removeWait_logout();
                        if (response.code()==201){
                            unauthorizedView.Responce_logout(response.body());
                        }else if (response.code() == 401){
                            // A 401 is reported as an ordinary failure with the fixed message
                            // "Unauthorized" rather than through blockUser, since nothing on this
                            // path calls mainView.
                            unauthorizedView.onFailure_logout("Unauthorized");
                        }else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Transport failures reach the same onFailure_logout callback as a 401,
                        // but with the exception message instead of the fixed text.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Sends a free-file request whose type is the name of the given enum constant. Progress and
     * results go to the TView passed in, and tView.Response receives the whole Response, not just
     * its body, so the caller can read the code and headers. A 401 is routed to
     * mainView.blockUser, and since 409 has no branch, a 409 reply reaches tView.onServerFailure.
     */
    public void freeFile(String api_key, String uuid_key, String stringExtra, int free_file_save_check, String pageName, int position, Adapter_List_File_New.TYPE_FREE_FILE listNotes, String trainingFileQuizId, TView<Response<Ser_Favorite_Store>> tView) {

        // This check is true only after onDestroy has disposed the shared composite.
        if(disposable.isDisposed()){
            disposable.clear();
        }
        tView.showWait();
        // listNotes.name() sends the enum constant's declared name as text, so renaming a constant
        // of that enum changes what the server receives.
        retrofitApiInterface.freeFile(api_key, uuid_key, stringExtra, listNotes.name(), free_file_save_check,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        tView.removeWait();
                        if (response.code() == 200){
                            // Passes the full Response object rather than response.body(), unlike
                            // the mainView callbacks in this presenter.
                            tView.Response(response);
                        }else if (response.code() == 401) {
                            mainView.blockUser();
                        } else {
                            tView.onServerFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tView.removeWait();
                        tView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels every request still in flight, so no view callback runs after this; call it when the
     * view is torn down. The composite is not replaced, so a later request on this presenter is
     * disposed as soon as it subscribes.
     */
    public void onDestroy(){
        disposable.dispose();
    }

}
