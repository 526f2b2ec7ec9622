/*
 * Callbacks a wallet screen implements, on top of the UnauthorizedView calls: one set of wait,
 * reply and failure calls for the charge request, and a matching set for the history list.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The wallet screen's callbacks: the online charge request (its reply carries the gateway URL)
 * and the wallet history list, each with its own wait and failure calls.
 */
public interface WalletView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void Response(Ser_Submit_Payment ser_submit_payment);

    /**
     * Gets a plain message, while onServerFailure receives the parsed reply so the screen can read
     * the server's own fields.
     */
    void onFailure(String message);

    void onServerFailure(Ser_Submit_Payment ser_submit_payment);

    void showwaitList();

    void RemoveWaitList();

    void RessponseListHistoryWallet(Ser_History_Wallet ser_history_wallet);

    void OnFailureList(String message);

    void OnServerFailureList(Ser_History_Wallet ser_history_wallet);
}
