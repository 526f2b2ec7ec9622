/*
 * Lets the presenter drive the training-percent page. Besides list and bookmark channels shaped
 * like those of Frg_TrainingView, it adds a call that delivers the tab pages.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks for the training-percent page: its tab pages, its course list and its bookmark call.
 */
public interface Frg_TrainingPercentView {
    /**
     * Each entry supplies a fragment and a tab title, and Frg_Training_Percent casts every
     * fragment to Frg_Training_Type.
     */
    void OnCreateFrags(List<ForumViewPagerModel> list);

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products_Single response);

    void Response(Ser_Products_Single response);

    void showWaitFav();

    void removeWaitFav();

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store response);

    void Favorite_Store(Ser_Favorite_Store response);
}
