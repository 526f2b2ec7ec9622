/*
 * Runs the two activation network calls, checking an entered code and fetching the user's info,
 * and maps each HTTP status to a callback on ActivationView. Each call shows a wait state first
 * and removes it when a response or error arrives, before any result callback. Both subscriptions
 * go into one CompositeDisposable, which onDestroy disposes so no callback reaches the view after
 * that.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ActivationPresenter {

    private final ActivationView activationView;
    /**
     * Holds the subscriptions of both calls; once it is disposed, any subscription added to it
     * later is disposed at once, so calls started after onDestroy deliver nothing.
     */
    private CompositeDisposable compositeDisposable;
    private RetrofitApiInterface retrofitApiInterface;

    public ActivationPresenter(ActivationView activationView, RetrofitApiInterface retrofitApiInterface) {
        this.activationView = activationView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    public void CheckCode(String mobile, String activation_code, String device_id, String device_name,
                          String device_model, String firebase_token, int platform, int app_build_number, String android_token,
                          int user_id) {
        // The wait indicator is shown before the request, and every outcome path below removes it
        // before reporting.
        activationView.ShowWaitActivation();
        // The request runs on the io scheduler and results arrive on the main thread, so the view
        // callbacks may touch the UI.
        retrofitApiInterface.check_code(mobile, activation_code, device_id, device_name, device_model, platform, firebase_token, app_build_number,
                android_token, user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Check_Code>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Check_Code> user_Check_CodeResponse) {
                        // Removed before branching so the wait state clears for every status code,
                        // including ones with no branch of their own.
                        activationView.RemoveWaitActivation();
                        // Only 200 is treated as success; 406, 401, 408, 400, 413 and 409 each map
                        // to their own view method, and any other code falls to
                        // OnServerFailureActivation.
                        if (user_Check_CodeResponse.code() == 200) {
                            activationView.CheckCode(user_Check_CodeResponse.body());
                        } else if (user_Check_CodeResponse.code() == 406) {
                            activationView.IncorrectPhone();
                        }
                        else if (user_Check_CodeResponse.code() == 401) {
                            activationView.onBlockedUser();
                        } else if (user_Check_CodeResponse.code() == 408) {
                            activationView.expireCode();
                        } else if (user_Check_CodeResponse.code() == 400) {
                            activationView.IncorrectCode();
                        } else if (user_Check_CodeResponse.code() == 413) {
                            activationView.LimitedIP(user_Check_CodeResponse.body());
                        } else if (user_Check_CodeResponse.code() == 409) {
                            // The 409 branch hands the view the raw errorBody instead of the
                            // parsed body.
                            activationView.LimitedDevice(user_Check_CodeResponse.errorBody());
                        } else {
                            activationView.OnServerFailureActivation(user_Check_CodeResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Appending "" makes the logged message a string even when getMessage
                        // returns null.
                        Log.e("onErrorCheckCode", e.getMessage() + "");
                        activationView.RemoveWaitActivation();
                        // Network and parsing errors end here, apart from server status failures,
                        // which arrive through onNext.
                        activationView.OnFailureActivation(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same pattern as CheckCode with its own wait and failure callbacks: 200 delivers
     * the body to GetInfo, and any other status goes to OnServerFailurShowInfo.
     */
    public void GetInfo(String mobile, String android_token, int user_id) {
        activationView.ShowWaitShowInfo();
        // The last argument is a fixed value sent with every info request.
        retrofitApiInterface.show(mobile, android_token, user_id, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> ser_user_showResponse) {
                        Log.e("responceCode", ser_user_showResponse.code() + "");
                        activationView.RemoveWaitShowInfo();
                        if (ser_user_showResponse.code() == 200) {
                            activationView.GetInfo(ser_user_showResponse.body());
                        } else {
                            activationView.OnServerFailurShowInfo(ser_user_showResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError in getInfo", e.getMessage() + "");
                        activationView.RemoveWaitShowInfo();
                        activationView.OnFailureShowInfo(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Call when the view is torn down; it cancels any request still in flight so no callback
     * reaches the destroyed view.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
