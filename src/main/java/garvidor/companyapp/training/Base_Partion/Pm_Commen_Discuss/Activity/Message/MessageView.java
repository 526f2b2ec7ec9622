/*
 * Callbacks a presenter makes while loading the inbox list: a wait shown and removed around each
 * request, then one result, server error or local failure.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;

/**
 * View of the inbox list (Frg_Message) driven by MessagePreseter.
 */
public interface MessageView {

    void showWait();

    void removeWait();

    void Response(Ser_Message response);

    void onServerFailure(Ser_Message response);

    void onFailure(String appErrorMessage);
}
