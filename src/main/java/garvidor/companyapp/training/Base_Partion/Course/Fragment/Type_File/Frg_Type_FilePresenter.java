/*
 * Sends the file-list, homework and quiz requests through one shared load method and the logout
 * request through its own chain, tying every subscription to one CompositeDisposable. File-list
 * results go to fileView, while 401s and logout results go to unauthorizedView. onDestroy must be
 * called when the view goes away so that replies stop arriving.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter for a product's file list and for the trainings that have homework or quizzes of the
 * user. Each call shows a wait state, runs one request on the io scheduler and routes the result
 * on the main thread: 200 success, 401 logout, anything else a server failure.
 */
public class Frg_Type_FilePresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final Frg_Type_FileView fileView;
    private final Context context;
    private final UnauthorizedView unauthorizedView;
    /**
     * Holds every subscription so onDestroy can cancel them all at once. After dispose, RxJava
     * disposes anything added at once, so the presenter can't be reused.
     */
    private final CompositeDisposable disposable;

    public Frg_Type_FilePresenter(RetrofitApiInterface retrofitApiInterface, Frg_Type_FileView fileView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.fileView = fileView;
        this.context = context;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * One page of the files of product_uuid of the given type.
     */
    public void Get_List(String api_token, String uuid, String product_uuid, int file_type, int page, int device_os) {
        // Sends an empty source and the fixed value 71 that every request here ends with.
        load(retrofitApiInterface.get_files(api_token, uuid, product_uuid, "", file_type, page, device_os, 71));
    }

    /**
     * One page of the trainings in which the user has homework.
     */
    public void getTrainsHomeWork(String api_token, String uuid, int page, int device_os) {
        // Homework and quiz replies reach the same Get_List_Files callback as the file list, so
        // the view can't tell them apart.
        load(retrofitApiInterface.getTrainsHomeWork(api_token, uuid, page, device_os, 71));
    }

    /**
     * One page of the trainings whose quizzes the user has taken.
     */
    public void getTrainsQuiz(String api_token, String uuid, int page, int device_os) {
        load(retrofitApiInterface.getTrainsQuiz(api_token, uuid, page, device_os, 71));
    }

    private void load(Observable<Response<Ser_Products_Single>> request) {
        // Runs on the caller's thread before subscribing, so the wait state appears before any
        // reply.
        fileView.showWait();
        // subscribeOn puts the request on io wherever it sits in the chain. observeOn delivers
        // onNext and onError on the main thread so the view can touch its widgets.
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        fileView.removeWait();
                        // Only 200 counts as success; any other 2xx goes to onServerFailure. For
                        // non-2xx codes Retrofit's body() is null, so onServerFailure then
                        // receives null.
                        if (response.code() == 200) {
                            fileView.Get_List_Files(response.body());
                        } else if (response.code() == 401) {
                            // removeWait has already run, so the loader is gone before the logout
                            // starts.
                            unauthorizedView.SetLogOut();
                        } else fileView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        fileView.removeWait();
                        fileView.onFailure(e.getMessage());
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
                        // Unlike the list calls, only 201 counts as success here, so a 200 goes to
                        // onServerFailure_logout.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A 401 on logout is reported as a failure with a fixed "Unauthorized"
                            // message.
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
        disposable.dispose();
    }
}
