/*
 * Callbacks that SendPhonePresenter makes on the main thread and that Dialog_SendPhone implements.
 * The check and add requests each have their own success and server-failure pair, but they share
 * showWait, removeWait and onFailure, so onFailure cannot tell which request failed.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Check;

/**
 * View of the introduce dialog: one wait for both requests, the check and add results, their
 * server failures, and network failure.
 */
public interface SendPhoneView {
    void showWait();

    void removeWait();

    void ResponseCheck(Ser_Introduce_Check response);

    void onServerFailureCheck(Ser_Introduce_Check response);

    void ResponseAdd(Ser_Introduce_Add response);

    void onServerFailureAdd(Ser_Introduce_Add response);

    void onFailure(String appErrorMessage);
}
