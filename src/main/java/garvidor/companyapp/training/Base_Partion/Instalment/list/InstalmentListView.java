/*
 * Callbacks that InstalmentListPresenter.getInfo drives. showWait comes before the request,
 * removeWait comes before each outcome, and then exactly one result or failure method follows.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.list;

import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment;

public interface InstalmentListView {

    void showWait();

    void removeWait();

    void onFailure(String message);

    void Get_Gallery_List(Ser_Instalment body);

    void onServerFailure(Ser_Instalment body);
}
