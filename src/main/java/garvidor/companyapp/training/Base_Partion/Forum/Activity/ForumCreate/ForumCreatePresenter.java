/*
 * Sends forum posts, answers, file uploads and logout requests through the Retrofit interface and
 * reports each result to a ForumCreateView, or to an UnauthorizedView for logout and expired
 * sessions. Each request method shows a wait indicator, runs the call on the IO scheduler,
 * delivers callbacks on the Android main thread, and clears the indicator before branching on the
 * HTTP status. Every subscription joins one shared CompositeDisposable that onDestroy disposes. A
 * 401 on a post or upload calls SetLogOut, while a 401 on logout itself is reported as a logout
 * failure.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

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
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ForumCreatePresenter {
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private ForumCreateView forumCreateView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by all request methods; each onSubscribe adds its subscription here so onDestroy can
     * cancel them together.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public ForumCreatePresenter(RetrofitApiInterface retrofitApiInterface, ForumCreateView forumCreateView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumCreateView = forumCreateView;
        this.unauthorizedView =unauthorizedView;
        this.sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * Posts a reply under ParentId. Only status 201 counts as success; 401 triggers logout, and
     * every other code goes to onServerFailure.
     */
    public void Answer_Message(String lang, String packageName, String token, String UserId, String message, String title, int categoryId, int ParentId) {

        forumCreateView.showWait();
        retrofitApiInterface.SubmitAnswer(lang, packageName, token, UserId, message, title, categoryId, ParentId, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> result) {
                        // The indicator is cleared before the status check, so it is removed on
                        // every outcome, including 401.
                        forumCreateView.removeWait();

                        if (result.code() == 201) {
                            forumCreateView.Response(result.body());
                        } else if (result.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For non-2xx codes Retrofit's body() is null, so onServerFailure then
                            // receives null; a 2xx other than 201, such as 200, passes its parsed
                            // body here instead.
                            forumCreateView.onServerFailure(result.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts a message with a parent id, tag, image and question type, passing a fixed empty string
     * after the title; status handling matches Answer_Message.
     */
    public void Create_Message(String lang, String packageName, String token, String UserId, String message, String title, String parrentId, String tag, int categoryId, int isFinalAnswerSuggestion, String image, int questionType) {

        forumCreateView.showWait();
        retrofitApiInterface.Submit(lang, packageName, token, UserId, message, title, "", parrentId, tag, categoryId, isFinalAnswerSuggestion, image, questionType, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> result) {
                        forumCreateView.removeWait();

                        if (result.code() == 201) {
                            forumCreateView.Response(result.body());
                        } else if (result.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(result.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts a forum topic with no parent id or tag; status handling matches Answer_Message.
     */
    public void Create_Message_Forum(String lang, String packageName, String token, String UserId, String message, String title, int categoryId, int isFinalAnswerSuggestion, String image, int questionType) {

        forumCreateView.showWait();
        retrofitApiInterface.SubmitForum(lang, packageName, token, UserId, message, title, categoryId, isFinalAnswerSuggestion, image, questionType, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> result) {
                        forumCreateView.removeWait();

                        if (result.code() == 201) {
                            forumCreateView.Response(result.body());
                        } else if (result.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(result.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Uses the UnauthorizedView's own logout indicator and callbacks rather than the forum view's.
     */
    public void Logout(String lang, String packageName, String token, String userId,int saveLogs) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(lang,packageName,token,userId,saveLogs,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> result) {
                        unauthorizedView.removeWait_logout();

                        if (result.code() == 201) {
                            unauthorizedView.Responce_logout(result.body());
                        } else if (result.code() == 401) {
                            // A 401 here is reported as a failure with the text Unauthorized
                            // rather than calling SetLogOut.
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(result.body());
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
     * Reads the whole file into memory, wraps it with title and description as multipart parts,
     * and uploads it. Unlike the post calls, success here is status 200.
     */
    public void uploadFile(String title, String description, Uri fileUri, String type_result, String token, int questionType) {


        byte[] bytes = null;
        String fileName = "";
        if (type_result.equals("voice")) {
            // voice recordings arrive as a plain file path
            File f = new File(String.valueOf(fileUri));
            if (f.exists()) {
                FileInputStream fileInputStream=null;
                try {
                    fileInputStream = new FileInputStream(f);
                    // f.length() is cast to int, so this path assumes a file under
                    // Integer.MAX_VALUE bytes.
                    bytes = new byte[(int) f.length()];
                    fileInputStream.read(bytes);
                    fileInputStream.close();
                    fileName = f.getName();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached for every non-voice type and for voice input whose path was not found or could
        // not be opened.
        if (bytes == null) {
            ContentResolver cr = contInst.getContentResolver();
            InputStream iStream = null;
            try {
                iStream = cr.openInputStream(fileUri);
                bytes = FileUtils.getBytes(iStream);
                // A failure here is rethrown unchecked on the calling thread, before
                // showWait_upload, so no upload indicator is left showing.
                fileName = FileUtils.getFileName(contInst, fileUri);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // Every part uses the multipart/form-data media type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        RequestBody _title = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody descb = RequestBody.create(MediaType.parse("multipart/form-data"), description);
        // The server receives the bytes in a form field named file, under the name taken from the
        // File or from the resolver.
        MultipartBody.Part body_pdf = MultipartBody.Part.createFormData("file", fileName, requestFile);

        // Shown only after the bytes are read, so the indicator covers just the network call.
        forumCreateView.showWait_upload();
        retrofitApiInterface.upload_File(_title, descb, body_pdf, token, questionType, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> get_info) {

                        forumCreateView.removeWait_upload();

                        if (get_info.code() == 200) {
                            forumCreateView.Upload_Message(get_info.body());
                        } else if (get_info.code() == 401) {
                            // As with posts, an expired session during upload starts the logout
                            // flow rather than an upload error.
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure_upload(get_info.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait_upload();
                        forumCreateView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Disposes every subscription, so no reply reaches the screen after it is destroyed.
     */
    public void onDestroy() {
        // After dispose the composite immediately disposes anything added later, so requests made
        // after onDestroy never deliver callbacks.
        disposable.dispose();
    }
}
