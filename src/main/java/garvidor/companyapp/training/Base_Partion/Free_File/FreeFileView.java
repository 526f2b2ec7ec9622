/*
 * Callbacks a screen implements for FreeFilePresenter: the plain-named methods serve the paged
 * free-file list and the methods ending in "category" serve the category list. Each set covers
 * showing and removing the wait indicator, failure, a non-200 reply and success.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

public interface FreeFileView {
    void showWait();

    void showWaitcategory();

    void removeWait();

    void removeWaitcategory();

    void onFailure(String appErrorMessage);

    void onFailurecategory(String appErrorMessage);

    void onServerFailure(Ser_Trainings_Free response);

    void onServerFailurecategory(Ser_Category response);

    void Response(Ser_Trainings_Free response);

    void Responsecategory(Ser_Category response);

}
