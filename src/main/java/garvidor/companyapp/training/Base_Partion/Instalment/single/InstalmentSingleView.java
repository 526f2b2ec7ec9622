/*
 * Callbacks the presenter drives: showWait before the request, then removeWait followed by
 * Response or onServerFailure, or by onFailure on an error.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.single;

import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment_Single;

public interface InstalmentSingleView {
    void showWait();

    void removeWait();

    void onFailure(String message);

    void onServerFailure(Ser_Instalment_Single response);

    void Response(Ser_Instalment_Single response);
}
