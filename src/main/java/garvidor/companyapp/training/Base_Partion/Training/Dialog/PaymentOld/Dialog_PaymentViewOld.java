/*
 * Callbacks the payment presenter uses to report to the dialog, grouped by request. Each group has
 * a showWait_/removeWait_ pair, an onFailure_ method taking an error message, and result or
 * onServerFailure_ methods taking the parsed response body.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;

public interface Dialog_PaymentViewOld {

    /**
     * The _show group works on a Ser_User_Show profile, and both its success and server-failure
     * callbacks receive that type.
     */
    void showWait_show();

    void removeWait_show();

    void onFailure_show(String appErrorMessage);

    void GetProfile_show(Ser_User_Show profile);

    void onServerFailure_show(Ser_User_Show profile);


    void showWait_OkOff();

    void removeWait_OkOff();

    void onFailure_OkOff(String appErrorMessage);

    void submit_payment_OkOff(Ser_applyDiscountCode data);

    void onServerFailure_OkOff(Ser_applyDiscountCode data);


    //reserved for submit_payment_online
    void showWait_payment();

    void removeWait_payment();

    void onFailure_payment(String appErrorMessage);

    /**
     * Receives status 200 of an online payment, while submit_payment_code below receives 201.
     */
    void submit_payment(Ser_Submit_Payment data);

    void submit_payment_code(Ser_Submit_Payment data);

    void onServerFailure_payment(Ser_Submit_Payment data);

    //reserved for submit_payment_wallet
    void showWait_wallet();

    void removeWait_wallet();

    void onFailure_wallet(String appErrorMessage);

    /**
     * Receives the body of both 200 and 201 wallet responses.
     */
    void show_price_wallet(Ser_Submit_Payment data);

    /**
     * Receives the body of a non-2xx response, which Retrofit leaves null.
     */
    void onServerFailure_wallet(Ser_Submit_Payment data);

}
