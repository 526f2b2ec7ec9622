/*
 * Callback contract driven by Dialog_PaymentOnlinePresenter, which calls every method on the
 * Android main thread. Requests are bracketed by a showWait/removeWait pair for the profile,
 * payment, wallet or OkOff flow, and end in a success, server-failure or failure method of the
 * same flow.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

public interface Dialog_PaymentView {
    void GetProfile_show(Ser_User_Show user);

    /**
     * The onFailure methods receive a Throwable's message, which can be null; the onServerFailure
     * methods receive the response body, null for codes outside 200–299.
     */
    void onFailure_show(String localizedMessage);

    void removeWait_show();

    void showWait_show();

    void submit_payment(Ser_Submit_Payment ser_submit_payment);

    void show_price_wallet(Ser_Submit_Payment data);

    void onFailure_wallet(String localizedMessage);

    void removeWait_wallet();

    void showWait_wallet();

    void showWait_payment();

    void onFailure_payment(String localizedMessage);

    void removeWait_payment();

    void submit_payment_code(Ser_Submit_Payment ser_submit_payment);

    void onServerFailure_wallet(Ser_Submit_Payment response);

    void onServerFailure_payment(Ser_Submit_Payment response);

    void onServerFailure_show(Ser_User_Show response);

    /**
     * ResponseAllSharedTrains and ResponseWallet are called only on HTTP 200 and have no wait or
     * failure partners.
     */
    void ResponseAllSharedTrains(Ser_Products ser_products);

    void showWait_OkOff();

    void removeWait_OkOff();

    void submit_payment_OkOff(Ser_applyDiscountCode data);

    void ResponseWallet(Ser_History_Wallet response);

    void onFailure_OkOff(String localizedMessage);

    void onServerFailure_OkOff(Ser_applyDiscountCode response);
}
