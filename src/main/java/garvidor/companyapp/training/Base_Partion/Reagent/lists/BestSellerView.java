/*
 * Contract between BestSellerPresenter and its screen: showWait and removeWait around every page
 * request, then exactly one of Responce, SetLogOut, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import garvidor.companyapp.training.Base_Partion.Reagent.model.SerSubsetPayments;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of BestSellerPresenter (the subsets' purchases, v1/reagent/payment/list); a 401 goes to SetLogOut.
 */
public interface BestSellerView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Responce(SerSubsetPayments body);

    void onServerFailure(SerSubsetPayments body);
}
