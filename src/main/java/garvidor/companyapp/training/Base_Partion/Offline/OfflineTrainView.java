/*
 * Receives the shared products body after a 200 response from the presenter.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import garvidor.companyapp.training.BaseModel.Ser_Products;

public interface OfflineTrainView {

    void ResponseAllSharedTrains(Ser_Products body);
}
