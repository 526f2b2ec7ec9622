/*
 * Sends a course page's requests: its file list, the course bookmark, a single file's bookmark, a
 * free-file request and logout. Each method signals its own wait pair on Act_CourseSingleView,
 * subscribes on io, observes on the main thread and hands a 200 reply to the matching success
 * callback, while a 401 goes to UnauthorizedView.SetLogOut. All subscriptions join one
 * CompositeDisposable that onDestroy disposes. The free-file call carries the row position, the
 * type and the caller's link and playType through to its callbacks so the view can update the
 * right row.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter for a course page. Each call shows its wait state, runs one request on the io
 * scheduler and routes the result on the main thread: 200 success, 401 logout, anything else a
 * server failure.
 */
public class Act_CourseSinglePresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final Act_CourseSingleView courseView;
    private final Context context;
    private final UnauthorizedView unauthorizedView;
    /**
     * Anything added after dispose is disposed at once, so no request started after onDestroy
     * delivers a reply.
     */
    private final CompositeDisposable disposable;

    public Act_CourseSinglePresenter(RetrofitApiInterface retrofitApiInterface, Act_CourseSingleView courseView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.courseView = courseView;
        this.context = context;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * One page of the course's files of one type (0 for all types).
     */
    public void Get_List(String api_token, String uuid, String product_uuid, String source, int file_type, int page, int device_os) {
        // Shown on the calling thread before the request is subscribed.
        courseView.showWait();
        // Unlike Frg_Type_FilePresenter, this passes the caller's source through. The request runs
        // on io wherever subscribeOn sits, and the callbacks arrive on the main thread.
        retrofitApiInterface.get_files(api_token, uuid, product_uuid, source, file_type, page, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        courseView.removeWait();
                        // Only 200 is success. For other codes Retrofit's body() is null, so
                        // onServerFailure receives null.
                        if (response.code() == 200) {
                            courseView.Get_List(response.body());
                        } else if (response.code() == 401) {
                            // removeWait has already run when the logout begins.
                            unauthorizedView.SetLogOut();
                        } else courseView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        courseView.removeWait();
                        // Transport and parse errors arrive here, and the message may be null.
                        courseView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Toggles the course's bookmark.
     */
    public void set_favotite(String api_token, String uuid, String product_uuid, int value, int device_os) {
        courseView.showWaitFav();
        // Uses the same endpoint as set_favotite_class; only the uuid sent and the callbacks
        // differ. value is sent as given, so the caller decides whether to set or clear the
        // bookmark.
        retrofitApiInterface.favorite_store(api_token, uuid, product_uuid, value, "", device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        courseView.removeWaitFav();
                        if (response.code() == 200) {
                            courseView.Favorite_Store(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else courseView.onServerFailureFav(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        courseView.removeWaitFav();
                        courseView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Toggles the bookmark of one file of the course.
     */
    public void set_favotite_class(String api_token, String uuid, String file_uuid, int value, int device_os) {
        // Has its own wait, success and failure callbacks, so a file bookmark and the course
        // bookmark don't share wait state.
        courseView.showWaitFavclass();
        retrofitApiInterface.favorite_store(api_token, uuid, file_uuid, value, "", device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        courseView.removeWaitFavclass();
                        if (response.code() == 200) {
                            courseView.Favorite_Storeclass(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else courseView.onServerFailureFavclass(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        courseView.removeWaitFavclass();
                        courseView.onFailureFavclass(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for a free file, to play online or to download (sent by the type's constant name).
     * link and playType are handed back with the reply.
     */
    public void freeFile(String api_token, String uuid, String file_uuid, int device_os, final String link, final int position,
                         final Adapter_List_File_New.TYPE_FREE_FILE type, final String playType) {
        // type and position let the view mark the tapped row and action as busy.
        courseView.showWait_freeFile(type, position);
        // The enum constant's name is sent as the request's type string, so renaming a
        // TYPE_FREE_FILE constant changes what the server receives.
        retrofitApiInterface.freeFile(api_token, uuid, file_uuid, type.name(), device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        // Cleared for the same type and position before the result is routed.
                        courseView.removeWait_freeFile(type, position);
                        // Only 200 is success. Any other code except 401 goes to
                        // onServerFailure_freeFile with a body() that Retrofit leaves null.
                        if (response.code() == 200) {
                            // link and playType are captured from the call and handed back
                            // unchanged, together with the server's body.
                            courseView.response_freeFile(response.body(), link, position, type, playType);
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else courseView.onServerFailure_freeFile(response.body(), type, position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        courseView.removeWait_freeFile(type, position);
                        // Network errors keep type and position so the view can reset that row.
                        courseView.onFailure_freeFile(e.getMessage(), type, position);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logout counts 201 as success, as in the other presenters.
     */
    public void Logout(String uuid, String Api_token, String android_id, String macadress, int boardcast_id) {
        unauthorizedView.showWait_logout();
        // The logout flow here matches the one in Frg_Type_FilePresenter.
        retrofitApiInterface.logout(uuid, Api_token, android_id, macadress, boardcast_id, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // 201 is success here, unlike the 200 of the other calls.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A 401 becomes onFailure_logout with a fixed message, and any other
                            // code, 200 included, becomes a server failure.
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else unauthorizedView.onServerFailure_logout(response.body());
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

    public void onDestroy() {
        // Call this from the activity's teardown. Pending replies are dropped rather than
        // delivered.
        disposable.dispose();
    }
}
