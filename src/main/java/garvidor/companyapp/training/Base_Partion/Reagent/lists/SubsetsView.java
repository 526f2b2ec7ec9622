/*
 * Implemented by the subset list screen. Calls arrive on the main thread, and removeWait precedes
 * every result or failure.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import garvidor.companyapp.training.Base_Partion.Reagent.model.SerSubset;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of SubsetsPresenter (the user's subsets, v1/reagent/list-user); a 401 goes to SetLogOut.
 */
public interface SubsetsView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Responce(SerSubset body);

    void onServerFailure(SerSubset body);
}
