/*
 * Unlike RegisterView it does not extend UnauthorizedView, so it declares no logout callbacks;
 * Response and onServerFailure both receive a Ser_User_Update body.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

/**
 * Callbacks of EditProfilePresenter.edit; a 401 goes to the screen's UnauthorizedView instead.
 */
public interface EditProfileView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_User_Update obj);

    void onServerFailure(Ser_User_Update obj);
}
