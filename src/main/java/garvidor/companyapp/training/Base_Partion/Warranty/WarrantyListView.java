/*
 * Callbacks WarrantyListPresenter makes on the list screen: showWait before a request, removeWait
 * before any result, then one result method.
 */
package garvidor.companyapp.training.Base_Partion.Warranty;

import garvidor.companyapp.training.Base_Partion.Warranty.data.Ser_WarrantyList;

public interface WarrantyListView {
    void Get_Warranty_List(Ser_WarrantyList ser_shop_order_list);
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_WarrantyList response);
}
