/*
 * Contract between ReagentPresenter and its screen: a showWait/removeWait pair around each
 * request, followed by exactly one of Responce, SetLogOut, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Reagent;

import garvidor.companyapp.training.Base_Partion.Reagent.model.SerReagent;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of ReagentPresenter (the reagent dashboard, v1/reagent); a 401 goes to SetLogOut.
 */
public interface ReagentView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Responce(SerReagent body);

    void onServerFailure(SerReagent body);
}
