/*
 * Drives the profile screen's server calls. Each public method shows a wait state, sends one
 * request through RetrofitApiInterface on an IO thread, and hands the outcome back on the main
 * thread. Every subscription joins one CompositeDisposable, which onDestroy clears so late
 * responses stop reaching the views. Results go to ProfileView. The exceptions are session loss,
 * which calls UnauthorizedView.SetLogOut, and Logout, whose whole cycle is reported to
 * UnauthorizedView. Both file uploads pass this presenter as the progress callback, so upload
 * percentages arrive through onProgressUpdate.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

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
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ProfilePresenter implements ProgressRequestBody.UploadCallbacks {
    /**
     * Receives the wait, success and failure callbacks of every request except Logout. It is set
     * once in the constructor.
     */
    private ProfileView profileView;
    /**
     * Gets SetLogOut when a response shows the session has ended, and receives every callback of
     * Logout.
     */
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects the subscription of each request so onDestroy can cancel them together. It is
     * created in the constructor and is never null.
     */
    private CompositeDisposable disposable;

    /**
     * Called by ProgressRequestBody while an upload writes its file. Both uploads register this
     * same presenter, so each percentage goes to both indicators. For example, 40 reaches
     * showWait_percent and showWait_percentNationalCard whichever file is being sent.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        profileView.showWait_percent(percentage);
        profileView.showWait_percentNationalCard(percentage);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }

    public ProfilePresenter(RetrofitApiInterface retrofitApiInterface, ProfileView profileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Loads the user profile. The wait shown here is removed in onNext or onError, whichever ends
     * the request, so every outcome clears it.
     */
    public void GetProfile(String accept, String acceptLanguage, int appID) {
        profileView.showWait_show();
        // subscribeOn runs the network call on the IO scheduler, and observeOn delivers results on
        // the Android main thread, so the callbacks below may touch the UI. The final argument 71
        // is the same constant sent by every request in this class.
        retrofitApiInterface.show(accept, acceptLanguage, appID, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Show>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable is what lets onDestroy cancel this request. Without
                // it, a response arriving after teardown would still call the view.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Show> value) {
                // The wait is removed before branching, so it clears on every status code.
                profileView.removeWait_show();
                // A 200 delivers the parsed profile, a 401 ends the session, and any other code
                // goes to the server-failure callback. Retrofit leaves body() null for codes
                // outside 200 to 299, so that callback can receive null.
                if (value.code() == 200)
                    profileView.GetProfile_show(value.body());
                else if (value.code() == 401)
                    unauthorizedView.SetLogOut();
                else
                    profileView.onServerFailure_show(value.body());
            }

            @Override
            public void onError(Throwable e) {
                // Reached on network or conversion errors, not on HTTP error codes. getMessage()
                // can be null and is passed on unchanged.
                profileView.removeWait_show();
                profileView.onFailure_show(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Deletes the profile photo. It follows the same wait, 200, 401, other pattern as GetProfile
     * and reports through the _delete callbacks.
     */
    public void Delete_Photo(String accept, String acceptLanguage, int appID) {
        profileView.showWait_delete();
        retrofitApiInterface.Delete_Image(accept, acceptLanguage, appID, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Delete_Image>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Delete_Image> value) {
                profileView.removeWait_delete();
                if (value.code() == 200)
                    profileView.GetProfile_delete(value.body());
                else if (value.code() == 401)
                    unauthorizedView.SetLogOut();
                else
                    profileView.onServerFailure_delete(value.body());
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_delete();
                profileView.onFailure_delete(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Unlike the other requests, every callback here, including the wait state, goes to
     * UnauthorizedView.
     */
    public void Logout(String accept, String acceptLanguage,String deviceUId,String deviceType, int appId) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(accept, acceptLanguage,deviceUId,deviceType, appId, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();
                // Success is 201 here rather than 200, so a 200 reply goes to
                // onServerFailure_logout. A 401 is reported as a failure with the fixed text
                // "Unauthorized" instead of calling SetLogOut.
                if (value.code() == 201)
                    unauthorizedView.Responce_logout(value.body());
                else if (value.code() == 401)
                    unauthorizedView.onFailure_logout("Unauthorized");
                else
                    unauthorizedView.onServerFailure_logout(value.body());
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
     * Deletes the stored national card image. It parses the same Ser_Delete_Image type as
     * Delete_Photo but reports through the _deleteNationalCard callbacks.
     */
    public void deleteNationalCard(String accept, String acceptLanguage, int appID) {
        profileView.showWait_deleteNationalCard();
        retrofitApiInterface.deleteNationalCard(accept, acceptLanguage, appID, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Delete_Image>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Delete_Image> value) {
                profileView.removeWait_deleteNationalCard();
                if (value.code() == 200)
                    profileView.GetProfile_deleteNationalCard(value.body());
                else if (value.code() == 401)
                    unauthorizedView.SetLogOut();
                else
                    profileView.onServerFailure_deleteNationalCard(value.body());
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_deleteNationalCard();
                profileView.onFailure_deleteNationalCard(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends every editable profile field in one request. All fields are sent on each call, with
     * sex and cityId as ints.
     */
    public void edit(String accept, String acceptLanguage, String firstname, String lastname,
                       int sex, String nationalCode, String birthdate, String emailAddr, String mobileNo,
                       String zipCode, String address, int cityId, String referralCode,String referralFriendCode) {
        profileView.showWaitEdit();
        // A fixed 0 fills the slot that the other profile requests fill with appID, followed by
        // the shared 71.
        retrofitApiInterface.edit(accept, acceptLanguage, firstname, lastname, sex, nationalCode, birthdate, emailAddr,
                mobileNo, zipCode, address, cityId, referralCode,referralFriendCode,
                0, 71).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Update> value) {
                profileView.removeWaitEdit();
                // A 203 is treated as a rejected edit and goes to GetFaild with its parsed body. A
                // 401 ends the session, and anything else goes to onServerFailureEdit.
                if (value.code() == 200)
                    profileView.ResponseEdit(value.body());
                else if (value.code() == 203)
                    profileView.GetFaild(value.body());
                else if (value.code() == 401)
                    unauthorizedView.SetLogOut();
                else
                    profileView.onServerFailureEdit(value.body());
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
     * Uploads the profile photo as multipart form data. file must be non-null, because its name is
     * read before any request is made.
     */
    public void uploadFilePhoto(String accept, String acceptLanguage, File file, int appID) {
        // Wrapping the file makes its byte writes report progress to this presenter's
        // onProgressUpdate.
        ProgressRequestBody fileProgress = new ProgressRequestBody(file, this);
        // The accept and language values travel as form parts rather than as arguments, each
        // wrapped as a multipart/form-data body.
        RequestBody requestFileAccept = RequestBody.create(MediaType.parse("multipart/form-data"), accept);
        RequestBody requestFileLang = RequestBody.create(MediaType.parse("multipart/form-data"), acceptLanguage);
        // The file part is named "file" and carries the local file name as its filename.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), fileProgress);


        // The wait is shown only after the parts are built, so an exception while building them
        // leaves no wait on screen.
        profileView.showWait_upload();
        retrofitApiInterface.upload_Image(requestFileAccept, requestFileLang, fileToUpload, appID, 71).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Upload_Image> value) {
                profileView.removeWait_upload();
                if (value.code() == 200)
                    profileView.GetProfile_upload(value.body());
                else if (value.code() == 401)
                    unauthorizedView.SetLogOut();
                else
                    profileView.onServerFailure_upload(value.body());
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_upload();
                profileView.onFailure_upload(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Fetches the province list. It takes no accept or language values and sends a fixed 0 and 71.
     */
    public void getProvinces() {
        profileView.showWaitProvinces();
        retrofitApiInterface.getProvinces(0, 71).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Provinces_City>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Provinces_City> value) {
                profileView.removeWaitProvinces();
                // Here a 203, not a 401, calls SetLogOut, so a 401 falls through to
                // onServerFailureProvinces.
                if (value.code() == 200)
                    profileView.GetProvinces(value.body());
                else if (value.code() == 203)
                    unauthorizedView.SetLogOut();
                else
                    profileView.onServerFailureProvinces(value.body());
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWaitProvinces();
                profileView.onFailureProvinces(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fetches the cities of provinceId with the same status handling as getProvinces, so a 203
     * also logs out here.
     */
    public void getCities(int provinceId) {
        profileView.showWaitCities();
        retrofitApiInterface.getCities(provinceId, 0, 71).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Provinces_City>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Provinces_City> value) {
                profileView.removeWaitCities();
                if (value.code() == 200)
                    profileView.GetCities(value.body());
                else if (value.code() == 203)
                    unauthorizedView.SetLogOut();
                else
                    profileView.onServerFailureCities(value.body());
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWaitCities();
                profileView.onFailureCities(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Uses the same multipart flow as uploadFilePhoto but sends to the national-card endpoint and
     * reports through the _uploadNationalCard callbacks. Its progress still arrives through
     * onProgressUpdate, which updates both indicators.
     */
    public void uploadNationalCard(String accept, String acceptLanguage, File file, int appID) {
        ProgressRequestBody fileProgress = new ProgressRequestBody(file, this);
        RequestBody requestFileAccept = RequestBody.create(MediaType.parse("multipart/form-data"), accept);
        RequestBody requestFileLang = RequestBody.create(MediaType.parse("multipart/form-data"), acceptLanguage);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), fileProgress);


        profileView.showWait_uploadNationalCard();
        retrofitApiInterface.uploadNationalCard(requestFileAccept, requestFileLang, fileToUpload, appID, 71).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Upload_Image> value) {
                profileView.removeWait_uploadNationalCard();
                if (value.code() == 200)
                    profileView.GetProfile_uploadNationalCard(value.body());
                else if (value.code() == 401)
                    unauthorizedView.SetLogOut();
                else
                    profileView.onServerFailure_uploadNationalCard(value.body());
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_uploadNationalCard();
                profileView.onFailure_uploadNationalCard(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Call this when the screen is torn down. Clearing disposes every request still in flight, so
     * none of their callbacks reach the views afterwards.
     */
    public void onDestroy() {
        // clear, unlike dispose, leaves the container usable, so requests started later are still
        // tracked and a later onDestroy cancels them.
        disposable.clear();
    }
}
