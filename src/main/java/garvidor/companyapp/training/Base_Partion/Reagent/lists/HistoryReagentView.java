/*
 * Implemented by the screen that lists withdrawal requests. Every method is called on the main
 * thread, removeWait always comes before a result, and onServerFailure may receive null.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import garvidor.companyapp.training.Base_Partion.Reagent.model.SerRequestDeposit;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of HistoryReagentPresenter (the user's withdrawal requests, v1/reagent/request/list); a 401 goes to SetLogOut.
 */
public interface HistoryReagentView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Responce(SerRequestDeposit body);

    void onServerFailure(SerRequestDeposit body);
}
