/*
 * Implemented by Act_Learning_App. LearningAppPresenter calls removeWait before each of the other
 * three result callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products;

/**
 * Callbacks for the list of app tutorial items.
 */
public interface LearningAppView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products response);

    void Response(Ser_Products response);
}
