/*
 * Callback contract that a category list screen implements. The Ser_Category model comes from the
 * Forum package, and both Response and onServerFailure receive it.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

/**
 * View of the category list: wait, one page of categories, server failure and network failure.
 */
public interface CategoryView {
    void showWait();

    void removeWait();

    void Response(Ser_Category data);

    void onServerFailure(Ser_Category data);

    void onFailure(String appErrorMessage);
}
