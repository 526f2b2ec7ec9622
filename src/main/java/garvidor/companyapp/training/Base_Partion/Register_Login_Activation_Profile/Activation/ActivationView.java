/*
 * Implemented by the activation screen. The error callbacks are split by cause. IncorrectCode,
 * IncorrectPhone, expireCode and onBlockedUser carry no data, LimitedIP gets the parsed reply, and
 * LimitedDevice gets the raw error body. The callbacks ending in ShowInfo belong to the profile
 * fetch only.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;

/**
 * Callbacks of ActivationPresenter: the code check (v1/user/verification) and the profile fetch
 * (v1/user/show) that follows it, each with its own wait state.
 */
public interface ActivationView {

    void CheckCode(Ser_User_Check_Code ser_user_check_code);

    void GetInfo(Ser_User_Show ser_user_show);

    void ShowWaitActivation();

    void ShowWaitShowInfo();

    void RemoveWaitActivation();

    void RemoveWaitShowInfo();

    void OnFailureActivation(String t);

    void OnFailureShowInfo(String t);

    void OnServerFailureActivation(Ser_User_Check_Code ser_user_check_code);

    void OnServerFailurShowInfo(Ser_User_Show ser_user_show);

    void IncorrectCode();

    void IncorrectPhone();

    void expireCode();

    /**
     * This is an OkHttp ResponseBody, which can be read only once, so the receiver must parse it
     * in one pass.
     */
    void LimitedDevice(ResponseBody responseBody);

    void LimitedIP(Ser_User_Check_Code ser_user_check_code);

    void onBlockedUser();
}
