/*
 * Declares the screen callbacks the score history presenter calls. One set serves loading the
 * history list, and a matching Convert set serves the conversion request. Each set has a wait
 * show, a wait removal, a transport failure, a non-200 reply and a success.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;

public interface ScoreHistoryView {

        //history
        void showWait();

        void removeWait();

        void onFailure(String appErrorMessage);

        void onServerFailure(Ser_Score obj);

        void Responce(Ser_Score obj);




        //score
        void showWaitConvert();

        void removeWaitConvert();

        void onFailureConvert(String appErrorMessage);

        void onServerFailureConvert(Ser_Submit obj);

        void ResponceConvert(Ser_Submit obj);
}
