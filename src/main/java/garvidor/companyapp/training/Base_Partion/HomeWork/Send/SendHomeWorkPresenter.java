/*
 * Runs the homework screen's two network calls through Retrofit and RxJava and reports each
 * outcome to a SendHomeWorkView. Both calls run on the io scheduler and deliver results on the
 * Android main thread. Every subscription is added to one CompositeDisposable, and file uploads
 * are also stored by item id so that a single upload can be cancelled. onDestroy must be called
 * when the screen goes away, to dispose whatever is still running.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Send;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.HomeWork.model.UploadFile;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class SendHomeWorkPresenter implements ProgressRequestBody.UploadCallbacks {

    private SendHomeWorkView uploadMessageView;
    private RetrofitApiInterface retrofitApiInterface;

    // Map to hold disposables for active uploads
    private Map<String, Disposable> uploadDisposables = new HashMap<>();
    /**
     * Holds every subscription from both calls, so clearing it stops all pending deliveries to the
     * view.
     */
    private CompositeDisposable disposable;
    private Context context;

    public SendHomeWorkPresenter(RetrofitApiInterface retrofitApiInterface, SendHomeWorkView uploadMessageView, Context context) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.uploadMessageView = uploadMessageView;
        disposable = new CompositeDisposable();
        this.context = context;
    }

    /**
     * Shows the wait indicator, then calls setHomeWork with the fixed extra arguments 0 and 71;
     * removeWait runs in both onNext and onError, so the indicator is hidden on either outcome.
     */
    public void Create_Message(String home_work_id, String parent, String ticket_type, String name, String Token) {
        uploadMessageView.showWait();
        retrofitApiInterface.setHomeWork(home_work_id, parent, ticket_type, name, Token, 0, 71).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Message>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message> value) {
                uploadMessageView.removeWait();
                // Both 200 and 201 count as success. Any other status, such as 400, still reaches
                // onServerFailure, but Retrofit leaves body() null for non-2xx responses.
                if (value.code() == 201 || value.code() == 200) {
                    uploadMessageView.Create_Message(value.body());
                } else {
                    uploadMessageView.onServerFailure(value.body());

                }
            }

            @Override
            public void onError(Throwable e) {
                uploadMessageView.removeWait();
                // Network and parsing failures arrive here instead of onNext, so only the
                // exception message reaches the view.
                uploadMessageView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Disposing stops this upload's result from reaching the view. The map entry is removed even
     * when the id is unknown or already disposed, so repeated calls have no further effect.
     */
    public void cancelUpload(String uploadItemId) {
        Disposable disposable = uploadDisposables.get(uploadItemId);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        uploadDisposables.remove(uploadItemId);
    }

    /**
     * Disposes the tracked uploads first, then clears the composite, which disposes the remaining
     * subscriptions and leaves the composite usable again.
     */
    public void onDestroy() {
        for (Disposable d : uploadDisposables.values()) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        uploadDisposables.clear();
        disposable.clear();
    }


    @Override
    public void onProgressUpdate(int percentage) {

    }

    /**
     * Passes the percentage for one specific upload item through to the view.
     */
    @Override
    public void onProgressUpdate(int percentage, final UploadFile uploadItem) {
        uploadMessageView.showWait_percent(percentage, uploadItem);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {
        uploadMessageView.onFinish();
    }

    /**
     * Reads the whole file into a byte array on the calling thread before anything is subscribed.
     * An unreadable Uri becomes a RuntimeException thrown to the caller, and no upload starts.
     */
    public void uploadFile(String uid, String token, final UploadFile uploadItem, String is_finished, int questions_count) {
        Uri fileUri = uploadItem.getFileUri();
        ContentResolver cR = context.getContentResolver();

        byte[] bytes;
        String fileName;

        try {
            InputStream inputStream = cR.openInputStream(fileUri);
            bytes = FileUtils.getBytes(inputStream);
            fileName = FileUtils.getFileName(context, fileUri);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // The file bytes, uid and token each become separate multipart parts; the file part goes
        // under the form field name "file", with the name resolved from the Uri.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        RequestBody uID = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody typeid = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        MultipartBody.Part bodyFile = MultipartBody.Part.createFormData("file", fileName, requestFile);

        // Shown before the request starts; removeWait_upload in onNext or onError undoes it.
        uploadMessageView.showWait_upload(uploadItem);

        retrofitApiInterface.upload_File(uID, typeid, bodyFile, is_finished, questions_count, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        // Stored by item id, so a second upload with the same id replaces the
                        // earlier entry, and cancelUpload can then reach only the newest one.
                        uploadDisposables.put(uploadItem.getId(), d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> value) {
                        uploadMessageView.removeWait_upload(uploadItem);
                        Log.e("respo", value.code() + "");

                        // Unlike Create_Message, only 200 counts as success here; a 201 goes to
                        // onServerFailure_upload.
                        if (value.code() == 200) {
                            uploadMessageView.Upload_Message(value.body(), uploadItem);

                        } else {
                            uploadMessageView.onServerFailure_upload(value.body(), uploadItem);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadMessageView.removeWait_upload(uploadItem);
                        uploadMessageView.onFailure_upload(e.getMessage(), uploadItem);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
