/*
 * Implemented by the withdrawal form. Callbacks arrive on the main thread after removeWait, and
 * onServerFailure can receive a null body.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of RequestDepositPresenter (a commission withdrawal request, v1/reagent/request/set); a 401 goes to SetLogOut.
 */
public interface RequestDepositView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Responce(Ser_Submit body);

    void onServerFailure(Ser_Submit body);
}
