/*
 * Act_Register's contract; the logout callbacks come from UnauthorizedView, and in
 * RegisterPresenter every register reply starts with removeWait followed by exactly one result
 * method.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of RegisterPresenter.register (v1/user/update for a new user).
 */
public interface RegisterView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_User_Update obj);

    void onServerFailure(Ser_User_Update obj);
}
