/*
 * Callback contract for loading one support question: a wait pair, the Ser_Message_Detail on
 * success or server failure, an error text on connection failure, and the inherited session-expiry
 * callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * View of one support question driven by SupportSinglePresenter.
 */
public interface SupportSingleView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void Response(Ser_Message_Detail response);

    void onServerFailure(Ser_Message_Detail response);

    void onFailure(String appErrorMessage);
}
