/*
 * Callback contract with two independent groups: the unsuffixed one for the list request and the
 * _check one for the subscription check. Each group shows and clears its own wait state. Session
 * expiry comes through the inherited UnauthorizedView.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * View of the support question list driven by SupportPresenter: the list, and the subscription check
 * of the add button.
 */
public interface SupportView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void Response(Ser_Message response);

    void onServerFailure(Ser_Message response);

    void onFailure(String appErrorMessage);

    void showWait_check();

    void removeWait_check();

    void Response_check(Ser_Message response);

    void onServerFailure_check(Ser_Message response);

    void onFailure_check(String appErrorMessage);
}
