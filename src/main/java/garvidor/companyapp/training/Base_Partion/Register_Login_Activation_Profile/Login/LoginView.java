/*
 * Implemented by the login screen. Each specific rejection (wrong phone, limited or blocked user,
 * blocked device, SMS not sent) has its own no-argument method and carries no body.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Callbacks of LoginPresenter, one per answer of v1/user/store; all come on the main thread.
 */
public interface LoginView {

    void ShowWait();

    void RemoveWait();

    void Response(Ser_Status_Change response);

    void OnFailure(String message);

    void OnServerFailure(Ser_Status_Change body);

    void IncorrectPhone();

    void limitedUser();

    void onBlockedUser();

    void onBlockedDevice();

    void failure_Sending_Sms();
}
