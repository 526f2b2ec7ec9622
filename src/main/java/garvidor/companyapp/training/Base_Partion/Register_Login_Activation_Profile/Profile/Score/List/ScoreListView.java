/*
 * Callbacks for the score-list screen: showWait before a request, then removeWait followed by
 * Responce, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;

public interface ScoreListView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Responce(Ser_Score modal_view_teacher);

    void onServerFailure(Ser_Score modal_view_teacher);
}
