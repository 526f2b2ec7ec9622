/*
 * Contract a presenter drives during one request: showWait and removeWait frame it, onFailure
 * takes a transport error, onServerFailure a failed server reply, and Get_List_Files the
 * successful list.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks for the list of all trainings and its category row.
 */
public interface AllTrainView extends UnauthorizedView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_AllTrainsProducts_Model response);

    void Get_List_Files(Ser_AllTrainsProducts_Model response);
}
