/*
 * Callbacks through which the order screen receives wait state, the loaded order, network failure,
 * server failure and, via UnauthorizedView, logout handling.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of the order page: one order with its basket rows.
 */
public interface SingleOrderView extends UnauthorizedView {

    void showWait();

    void removeWait();

    /**
     * Receives the whole reply; the order itself is reached through its getData().
     */
    void get_OrderSingle(Obj_OrderSingle data);

    void onFailure(String appErrorMessage);

    void onServerFailure(Obj_OrderSingle obj);
}
