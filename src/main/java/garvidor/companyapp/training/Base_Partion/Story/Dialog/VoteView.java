/*
 * Callbacks that VotePresenter uses to report a vote result and to toggle the waiting state around
 * the request.
 */
package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

public interface VoteView {
    void Responce(Ser_Status_Change ser_Status_Change, int position);

    void onFailure(String str);

    void onServerFailure(Ser_Status_Change ser_Status_Change);

    void removeWait();

    void showWait();
}
