/*
 * Sends profile-edit and logout requests and turns each HTTP result into calls on the views it was
 * given. Both methods show the wait state and run the Retrofit call on an IO thread with callbacks
 * on the main thread. They then remove the wait state and pick a callback from the status code.
 * Subscriptions are collected in one CompositeDisposable that onDestroy disposes, which also
 * cancels requests still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class EditProfilePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private EditProfileView editProfileView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public EditProfilePresenter(RetrofitApiInterface retrofitApiInterface, EditProfileView editProfileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.editProfileView = editProfileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * UUID comes before token here, while edit takes the token first; callers must keep each
     * order.
     */
    public void Logout(String UUID, String token, String device_id, String ip,int direction) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(UUID,token,device_id,ip,direction,71).

        observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposable().add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // 201 is the only success code here. 401 goes to onFailure_logout with a
                        // fixed text, and any other status passes the body, which Retrofit leaves
                        // null for non-2xx responses.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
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

    public void edit(String token, String UUID, String first_name, String last_name, String birth, int sex, final int direction) {
        editProfileView.showWait();
        // After name, sex and birth the remaining arguments are fixed empty strings and -1,
        // followed by the caller's direction and 71.
        retrofitApiInterface.edit(token,UUID,first_name,last_name,sex,birth,"","","","","",-1,"","",direction,71)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposable().add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {
                        editProfileView.removeWait();
                        // 200 delivers the body, and 203 goes to onFailure with the HTTP reason
                        // phrase. 401 is handed to the unauthorized view, and anything else
                        // reaches onServerFailure with a body that is null for non-2xx codes.
                        // removeWait has already run in every case.
                        if (response.code() == 200) {
                            editProfileView.Response(response.body());
                        } else if (response.code() == 203) {
                            editProfileView.onFailure(response.message());
                        } else if (response.code()==401){
                            // In the edit dialog this starts Logout on this same presenter, so a
                            // 401 leads to a second request.
                            unauthorizedView.SetLogOut();
                        } else {
                            editProfileView.onServerFailure(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection and parsing errors come here instead of onNext, carrying the
                        // exception's message.
                        editProfileView.removeWait();
                        editProfileView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * After this the CompositeDisposable disposes any new subscription at once, so neither method
     * can start a working request again.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    private CompositeDisposable getDisposable() {
        return disposable;
    }
}
