/*
 * Declares the callbacks that ShopProductSinglePresenter calls on the single-product screen,
 * grouped by action: product load, basket add, alert, favorite and packet check. Each action has
 * its own show and remove wait pair, a success callback taking the parsed body, a server-failure
 * callback for other status codes, and a failure callback taking an exception message. The
 * presenter calls them on the main thread because it observes there. Body arguments can be null
 * for error statuses.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

public interface ShopProductSingleView {

    void showWait();

    void SetFavorite(Ser_Favorite_Store responce);

    void removeWait();

    void Response(Ser_Single_Shop_Product_Single responce);

    void Response_alert(Ser_Status_Change  responce);

    void onFailure(String appErrorMessage);

    void onFailure_alert(String appErrorMessage);

    void onServerFailure_alert(Ser_Status_Change responce);


    void onServerFailure(Ser_Single_Shop_Product_Single responce);

    void showWaitAdd();

    void removeWaitAdd();

    void Get_CheckPacket_Response(Ser_Check_BascketList responce);

    void SetAdd_basket(Ser_Status_Change responce);

    void onFailureAdd(String appErrorMessage);

    void onServerFailureAdd(Ser_Status_Change responce);

    void showWait_alert();

    void removeWait_alert();

    void showWaitFav();

    void removeWaitFav();

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store responce);
    void  onCheckPacketServerFailure(Ser_Check_BascketList responce);
    void  onFailureCheckPacket(String appErrorMessage);
    void  showWaitCheckPacket();
    void  removeWaitCheckPacket();
}
