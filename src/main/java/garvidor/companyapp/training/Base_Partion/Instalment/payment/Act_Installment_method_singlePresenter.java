/*
 * Presents one instalment payment screen: each public request method shows a wait indicator on a
 * view, calls one RetrofitApiInterface endpoint on the io scheduler, and delivers the result on
 * the Android main thread. Results go to Act_Instalment_method_single_View, or to UnauthorizedView
 * for logout and for most 401 replies. Every subscription is added to one shared
 * CompositeDisposable, which onDestroy clears so no callback reaches a view that is gone. Each
 * handler first hides the indicator it showed and then branches on the HTTP status code.
 * uploadImage also makes the presenter its own upload progress listener, relaying percentages from
 * ProgressRequestBody to the view.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.payment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Ser_InstalmentMehodSingle;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Instalment_Set;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Implements UploadCallbacks so the ProgressRequestBody built in uploadImage can report back into
 * this presenter.
 */
public class Act_Installment_method_singlePresenter implements ProgressRequestBody.UploadCallbacks {

    /**
     * Holds the Disposable of every request started by any method; it is emptied only by
     * onDestroy, so earlier requests keep running until then.
     */
    private CompositeDisposable disposable;
    private Act_Instalment_method_single_View profileView;
    private UnauthorizedView unauthorizedView;

    private RetrofitApiInterface retrofitApiInterface;

    /**
     * Both views are kept for the presenter's whole life and must be non-null, because every
     * response handler calls into them without checks.
     */
    public Act_Installment_method_singlePresenter(RetrofitApiInterface RetrofitApiInterface, Act_Instalment_method_single_View view, UnauthorizedView unauthorizedView) {
        retrofitApiInterface = RetrofitApiInterface;
        this.profileView = view;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    /**
     * Loads the payment method details. A 200 passes the body to GetInfo_show, a 401 asks
     * UnauthorizedView to log out, any other code goes to onServerFailure_show, and a transport
     * failure goes to onFailure_show with the exception message.
     */
    public void GetInfo(String domain, String Authorization,String api,String platform, int apk) {
        profileView.showWait_show();
        Observable<Response<Ser_InstalmentMehodSingle>> observable = retrofitApiInterface.get_instalmentsMethodSingle(domain,Authorization,api,platform,apk,71);
        // The request runs on the io scheduler and onNext and onError run on the main thread,
        // which the view calls need; the position of subscribeOn in the chain does not change
        // this.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_InstalmentMehodSingle>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable is what lets onDestroy cancel a request still
                        // in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_InstalmentMehodSingle> value) {
                        // The indicator is removed before branching so it is hidden for every
                        // status code, including 401.
                        profileView.removeWait_show();
                        if (value.code() == 200) {
                            profileView.GetInfo_show(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit leaves body() null when the status is outside 200 to 299,
                            // so for such codes the view receives null here and must tolerate it.
                            profileView.onServerFailure_show(value.body());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_show();
                        // getMessage can return null for some exceptions, so onFailure_show may
                        // receive null.
                        profileView.onFailure_show(e.getMessage());




                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Uses UnauthorizedView's own logout indicator and callbacks rather than the profile view.
     * Success here is status 201, not 200. A 401 is reported as a plain failure with the text
     * Unauthorized instead of calling SetLogOut.
     */
    public void Logout(String api_key,String api_token,String domain,String platform,int apk_version) {
        unauthorizedView.showWait_logout();
        Observable<Response<Ser_Status_Change>> observable = retrofitApiInterface.logout(api_key,api_token,domain,platform,apk_version,71);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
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
     * Fetches the single instalment record. Unlike the other requests it has no 401 branch: every
     * status other than 200, including 401, goes to onServerFailure with the response body.
     */
    public void getSingle(String domain, String Authorization,String platform, int apk) {
        profileView.showWait_show();
        Observable<Response<Ser_Instalment_Single>> observable = retrofitApiInterface.get_instalment_single(domain,Authorization,platform,apk,71);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Instalment_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Instalment_Single> value) {
                        profileView.removeWait_show();
                        if (value.code() == 200) {
                            profileView.Response(value.body());
                        } else {
                            value.code();
                            profileView.onServerFailure(value.body());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_show();
                        profileView.onFailure_show(e.getMessage());




                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Submits the chosen payment method code, using the Edit indicator and callbacks. A 200 goes
     * to ResponseSet, 203 to GetFaild, 401 to SetLogOut, and any other code to
     * onServerFailureEdit.
     */
    public void instalmentSet(String api_key,String domain,String api_token,String platform,String paymentMethodCode){
        profileView.showWaitEdit();
        Observable<Response<Ser_Instalment_Set>> observable=retrofitApiInterface.installmentSetRequest(api_key,domain,api_token,platform,paymentMethodCode,0,71);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Instalment_Set>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Instalment_Set> value) {
                        profileView.removeWaitEdit();
                        if (value.code() == 200) {
                            profileView.ResponseSet(value.body());

                        }
                        else if(value.code() == 203){
                            profileView.GetFaild(value.body());
                        }
                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailureEdit(value.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitEdit();
                        profileView.onFailureEdit(e.getMessage());




                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    /**
     * Uses the same status handling as instalmentSet and differs only in the endpoint and in
     * delivering a 200 body to ResponseUpdate.
     */
    public void instalmentUpdate(String api_key,String domain,String api_token){
        profileView.showWaitEdit();
        Observable<Response<Ser_Instalment_Set>> observable=retrofitApiInterface.instalmentUpdate(api_key,domain,api_token,0,71);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Instalment_Set>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Instalment_Set> value) {
                        profileView.removeWaitEdit();


                        if (value.code() == 200) {
                            profileView.ResponseUpdate(value.body());

                        }
                        else if(value.code() == 203){
                            profileView.GetFaild(value.body());
                        }else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailureEdit(value.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitEdit();
                        profileView.onFailureEdit(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * clear disposes every tracked request and empties the container while leaving it usable. Call
     * it when the view is destroyed so no late response touches it.
     */
    public void onDestroy() {

        disposable.clear();
    }


    /**
     * ProgressRequestBody calls this while the file is being sent; the percentage is forwarded
     * unchanged, so 40 shows as 40.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        profileView.showWait_percent(percentage);
    }

    /**
     * Upload failure and completion are handled by the Rx observer in uploadImage, so these two
     * callbacks do nothing.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * check_position is passed to every view callback so the result lands on the row that started
     * the upload. Domain and auth travel as separate form-data text parts, and the file travels as
     * the part named file under its own file name.
     */
    public void uploadImage(final int check_position, String domain, String auth,  File file,int type) {
        // Passing this connects the body's progress reports to onProgressUpdate.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
        RequestBody requestDomain = RequestBody.create(MediaType.parse("multipart/form-data"), domain);
        RequestBody requestAuth = RequestBody.create(MediaType.parse("multipart/form-data"), auth);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        profileView.showWait_upload(check_position);
        // The empty string, type and the fixed trailing value are passed straight through to
        // upload_File.
        Observable<Response<Ser_Upload_File>> observable = retrofitApiInterface.upload_File(requestDomain, requestAuth, fileToUpload, "",type,71);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> value) {
                        profileView.removeWait_upload(check_position);
                        // A 200 hands the uploaded-file description to GetProfile_upload for this
                        // row; a 401 logs out without any row-level failure callback.
                        if (value.code() == 200) {
                            profileView.GetProfile_upload(check_position, value.body());
                        }
                        else if (value.code() == 401) {

                            unauthorizedView.SetLogOut();
                        }
                        else {
                            profileView.onServerFailure_upload(check_position, value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_upload(check_position);
                        profileView.onFailure_upload(check_position, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


}
