/*
 * The same request contract for the user's trainings: wait indicators around the call, onFailure
 * for transport errors, onServerFailure for a failed reply and Response for the loaded list.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import garvidor.companyapp.training.BaseModel.Ser_Products;

/**
 * Callbacks for the list of the user's trainings.
 */
public interface MyTrainsView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products response);

    void Response(Ser_Products response);
}
