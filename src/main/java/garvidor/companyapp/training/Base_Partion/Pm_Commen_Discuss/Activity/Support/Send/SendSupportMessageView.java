/*
 * Callbacks for one send. The wait indicator is shown and removed around the request, and then one
 * of success, server failure or network failure follows, unless the reply is a 401.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;

/**
 * View of the support question sender driven by SendSupportMessagePresenter (the file upload goes
 * through UploadMessagePresenter).
 */
public interface SendSupportMessageView {

    void showWait_send();

    void removeWait_send();

    void Response_send(Ser_Message response);

    void onServerFailure_send(Ser_Message response);

    void onFailure_send(String appErrorMessage);
}
