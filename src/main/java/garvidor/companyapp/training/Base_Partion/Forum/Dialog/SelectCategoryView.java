/*
 * Callbacks that SelectCategoryPresenter makes for the category request. It extends
 * UnauthorizedView so the same screen also receives SetLogOut and the logout callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * View of the forum category picker driven by SelectCategoryPresenter.
 */
public interface SelectCategoryView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void Response(Ser_Category response);

    void onServerFailure(Ser_Category response);

    void onFailure(String appErrorMessage);
}
