/*
 * Callbacks through which the presenter reports two separate requests: unsuffixed methods carry
 * the plan request and Products-suffixed ones carry the products list. Each request gets wait,
 * success, transport-failure and server-failure callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Shared;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Shared.model.SerSharedTrain;

public interface SharedTrainView {

    void Responce(SerSharedTrain m);

    void ResponceProducts(Ser_Products m);

    void onFailure(String myError);

    void onFailureProducts(String myError);

    void onServerFailure(SerSharedTrain m);

    void onServerFailureProducts(Ser_Products m);

    void showWait();

    void showWaitProducts();

    void removeWait();

    void removeWaitProducts();

}
