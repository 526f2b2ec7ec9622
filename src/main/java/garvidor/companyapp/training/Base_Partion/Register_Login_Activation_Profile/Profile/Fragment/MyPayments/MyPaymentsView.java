/*
 * Contract between MyPaymentsPresenter and its screen: showWait comes before each request and
 * removeWait before every outcome. After that, exactly one of Responce, onServerFailure, onFailure
 * or the inherited SetLogOut follows.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of MyPaymentsPresenter (the user's payments, v1/payment/myPayments); a 401 goes to SetLogOut.
 */
public interface MyPaymentsView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Responce(Ser_History_Wallet body);

    void onServerFailure(Ser_History_Wallet body);
}
