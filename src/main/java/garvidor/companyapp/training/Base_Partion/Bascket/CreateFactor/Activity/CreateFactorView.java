/*
 * Declares the callbacks that CreateFactorPresenter drives for the invoice screen. Because it
 * extends UnauthorizedView, one implementing screen also receives SetLogOut and the logout
 * callbacks. Each request family has its own show/remove wait pair, so several spinners can run
 * independently. The failure callbacks come in two forms: a message form for thrown errors and a
 * body form for non-200 replies.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The invoice screen's callbacks: the invoice pages, the discount code check, the order check,
 * the online (gateway) payment and the wallet payment, each with its own wait and failure calls.
 */
public interface CreateFactorView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void Get_Responce(Ser_Create_factor ser_create_factor);

    /**
     * Takes the Throwable's message. CreateFactorPresenter also sends payment and wallet errors
     * here, and the message may be null.
     */
    void onFailure(String err);

    /**
     * The body is null when the reply code is not 2xx.
     */
    void onServerFailure(Ser_Create_factor ser_create_factor);

    void showWaitcode();

    void removeWaitcode();

    void Get_Responcecode(Ser_Status_Change get_code);

    void onFailurecode(String err);

    void onServerFailurecode(Ser_Status_Change ser_status_change);

    void showWaitCheckOrder();

    void removeWaitCheckOrder();

    void Check_Order(Ser_Check_BascketList ser_check_bascketList);

    void onFailureCheckOrder(String err);

    void onServerFailureCheckOrder(Ser_Check_BascketList ser_check_bascketList);

    void showWaitCheckPay();

    void removeWaitCheckPay();

    void Go_Payment(Ser_Submit_Payment ser_submit_payment);

    void onServerFailurePayment(Ser_Submit_Payment ser_submit_payment);

    void Go_Payment_code(Ser_Submit_Payment ser_submit_payment);

    void showWaitWallet();

    void removeWaitWallet();

    void Go_Wllet_Buy(Ser_Submit_Payment ser_submit_payment);

    void onServerFailureWllet(Ser_Submit_Payment ser_submit_payment);
}
