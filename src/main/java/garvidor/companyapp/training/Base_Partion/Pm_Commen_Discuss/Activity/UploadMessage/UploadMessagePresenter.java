/*
 * Drives the message screen's three server calls (creating a message, logging out and uploading an
 * attachment) through Retrofit on the IO scheduler, and delivers each result on the main thread to
 * the view. Each call first shows a wait indicator and removes it in onNext or onError. It then
 * routes by HTTP status code to a success, logout or failure method. All subscriptions share one
 * CompositeDisposable that onDestroy clears, and upload progress arrives through the
 * ProgressRequestBody.UploadCallbacks methods.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.UploadFile;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Component.UploadProgressHelper;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class UploadMessagePresenter implements ProgressRequestBody.UploadCallbacks {

    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects every subscription this presenter makes so onDestroy can dispose them together.
     */
    private CompositeDisposable disposable;
    private UploadMessageView uploadMessageView;
    /**
     * Receives the 401 logout path and the logout call's results; because it is the constructor's
     * Context cast, passing a Context that does not implement UnauthorizedView throws
     * ClassCastException at construction.
     */
    private UnauthorizedView unauthorizedView;
    /**
     * Used only by uploadFile, to reach the ContentResolver and resolve the file name.
     */
    private Context context;

    public UploadMessagePresenter(RetrofitApiInterface retrofitApiInterface, UploadMessageView uploadMessageView, Context context) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.uploadMessageView = uploadMessageView;
        // The screens pass themselves as the context; they are also the unauthorized view.
        this.unauthorizedView = (UnauthorizedView) context;
        disposable = new CompositeDisposable();
        this.context = context;
    }

    @Override
    public void onProgressUpdate(int percentage, UploadFile uploadFile) {
        // Delegates per-file progress to UploadProgressHelper, passing this presenter as the
        // callback target.
        UploadProgressHelper.onProgressUpdate(this, percentage, uploadFile);
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Forwards a bare percentage straight to the view's wait indicator.
        uploadMessageView.showWait_percent(percentage);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {
        uploadMessageView.onFinish();
    }

    /**
     * Passes the message fields to Submit in the order shown, followed by the fixed arguments 0
     * and 71.
     */
    public void Create_Message(String course_id, String user_id, String subject,
                               String description, String token, String f_name,
                               String m_name, String l_name, String n_code,
                               int type, int complete, String path, int fileType) {
        uploadMessageView.showWait();
        // subscribeOn moves the request onto the IO pool wherever it sits in the chain, while
        // observeOn delivers onNext and onError on the Android main thread, where the view may be
        // touched.
        retrofitApiInterface.Submit(
                course_id,
                user_id,
                subject,
                description,
                token,
                f_name,
                m_name,
                l_name,
                n_code,
                type,
                complete,
                path,
                0,
                71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets onDestroy cancel the request so no
                        // callback reaches a destroyed view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> value) {
                        // The wait indicator is removed before branching, so it disappears
                        // whatever the status code.
                        uploadMessageView.removeWait();
                        // Only 201 counts as success: a 200 falls to onServerFailure with its
                        // body, and for codes outside 200–299 Retrofit's body() is null, so
                        // onServerFailure receives null there.
                        if (value.code() == 201) {
                            uploadMessageView.Create_Message(value.body());
                        } else if (value.code() == 401) {
                            // A 401 ends the session through the screen's UnauthorizedView instead
                            // of showing an error.
                            unauthorizedView.SetLogOut();
                        } else {
                            uploadMessageView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadMessageView.removeWait();
                        // onError covers transport failures and exceptions, not HTTP error codes;
                        // the message passed on can be null for exceptions that carry none.
                        uploadMessageView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same pattern as Create_Message but reports every outcome to the
     * UnauthorizedView's logout methods, with the fixed trailing argument 71.
     */
    public void Logout(String user_id, String token, String d_id, String version_sdk, int platform) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_id, token, d_id, version_sdk, platform, 71)
                .observeOn(AndroidSchedulers.mainThread())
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
                            // Here a 401 is shown as a failure with the text "Unauthorized" rather
                            // than triggering SetLogOut.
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

    public void onDestroy() {
        // clear disposes all pending requests but leaves the container usable, so calls made
        // afterwards still subscribe normally.
        disposable.clear();
    }

    /**
     * Reads the whole attachment into memory, wraps it with course_id and user_id as multipart
     * parts and posts it with upload_File. type must not be null; only "voice" tries a direct file
     * path, and every other case, or a voice file that is missing or fails to open, falls back to
     * the ContentResolver.
     */
    public void uploadFile(String course_id, String user_id, Uri uri, String type, String token,
                           int modulekol_id)
    {

        MultipartBody.Part filePart;
        byte[] fileBytes = null;
        String fileName ="";
        if(type.equals("voice")){
            // For voice recordings the Uri's string form is treated as a plain filesystem path.
            File file = new File(String.valueOf(uri));

            if (file.exists()) {
                try {
                    //Convert file to byte array
                    FileInputStream fis = new FileInputStream(file);
                    // The array is sized from file.length() before a single read fills it.
                    fileBytes = new byte[(int) file.length()];
                    fis.read(fileBytes);
                    fis.close();
                    fileName = file.getName();

                } catch (IOException e) {
                    // A failure while opening the stream leaves fileBytes null and sends control
                    // to the fallback below; a failure in read comes after allocation, so the
                    // zero-filled array is uploaded with an empty file name.
                    e.printStackTrace();
                }
            } else {
                // Handle file not found scenario
                Log.e("FileError", "File does not exist");

            }

        }

        // Fall back to reading through the content resolver
        if (fileBytes == null) {
            ContentResolver contentResolver = context.getContentResolver();

            // A missing or unreadable source here is rethrown as an unchecked RuntimeException on
            // the caller's thread, before any wait indicator is shown.
            try {
                InputStream inputStream = contentResolver.openInputStream(uri);
                byte[] fileBytes1 = FileUtils.getBytes(inputStream);
                // The name comes from FileUtils for this Uri; on the voice path it was taken from
                // File.getName instead.
                fileName = FileUtils.getFileName(context, uri);

                fileBytes = fileBytes1;
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }



        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileBytes);

        RequestBody requestcourseId = RequestBody.create(MediaType.parse("multipart/form-data"), course_id);
        RequestBody requestuserId = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
        // Only the file part carries a file name, under the form field "file"; the two ids are
        // sent as unnamed text bodies of the same media type.
        filePart = MultipartBody.Part.createFormData("file", fileName, requestFile);

        uploadMessageView.showWait_upload();
        retrofitApiInterface.upload_File(requestcourseId,requestuserId,filePart,token,modulekol_id,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> value) {
                        uploadMessageView.removeWait_upload();
                        // Logs every upload status code at error level under the tag "respo".
                        Log.e("respo", "" + value.code());

                        // Unlike Create_Message, upload success is HTTP 200; 401 logs out and any
                        // other code goes to onServerFailure_upload.
                        if (value.code() == 200) {
                            uploadMessageView.Upload_Message(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            uploadMessageView.onServerFailure_upload(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadMessageView.removeWait_upload();
                        uploadMessageView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
