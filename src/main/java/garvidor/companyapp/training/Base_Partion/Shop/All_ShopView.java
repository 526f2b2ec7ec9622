/*
 * Both the product-page callbacks and the category callbacks receive the same
 * Ser_AllTrainsProducts_Model type, and 401 handling comes from UnauthorizedView.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of the shop list: the product pages and, separately, the shop categories, each with
 * its own wait and failure calls.
 */
public interface All_ShopView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void Get_List_Files(Ser_AllTrainsProducts_Model response);

    void onFailure(String message);

    void onServerFailure(Ser_AllTrainsProducts_Model response);

    /**
     * Kept apart from showWait and removeWait so the category load's progress can be tracked on
     * its own.
     */
    void showWaitcategory();

    void removeWaitcategory();

    void Responsecategory(Ser_AllTrainsProducts_Model response);

    void onFailurecategory(String message);

    void onServerFailurecategory(Ser_AllTrainsProducts_Model response);
}
