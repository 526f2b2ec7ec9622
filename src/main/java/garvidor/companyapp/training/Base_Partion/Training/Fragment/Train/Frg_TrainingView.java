/*
 * Lets a presenter drive a course-listing page through two independent channels. The first five
 * methods serve the course-list request, and the Fav methods repeat that shape for the bookmark
 * request, so each can show its own loading state and errors.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks for a training's page: its course list and its bookmark call, each with its own wait
 * and failure methods.
 */
public interface Frg_TrainingView {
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
