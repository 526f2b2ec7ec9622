/*
 * Callbacks for the plan load. Extending UnauthorizedView lets one object receive both the plan
 * results and the 401 and logout calls from SharedPresenter.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.model.SerShared;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * View of the support plans screen driven by SharedPresenter.
 */
public interface SharedView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void Response(SerShared response);

    void onServerFailure(SerShared response);

    void onFailure(String appErrorMessage);
}
