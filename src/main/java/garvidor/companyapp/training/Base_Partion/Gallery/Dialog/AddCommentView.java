/*
 * Callbacks through which the add-comment presenter toggles the wait state and reports failures
 * and the server's submit result.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Dialog;

import garvidor.companyapp.training.BaseModel.Ser_Submit;

public interface AddCommentView {

    void showWait();

    void removeWait();

    void onFailure(String message);

    void onServerFailure(Ser_Submit body);

    void Responce(Ser_Submit body);

}
