/*
 * Implemented by the quiz-passed screen; in QuizPassedPresenter every request is bracketed by
 * showWait and removeWait, and exactly one of Responce, onServerFailure, onFailure or the
 * inherited SetLogOut follows removeWait.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.model.Ser_Quiz_Passed;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of QuizPassedPresenter (the quizzes the user has taken, v1/quiz/get-quiz-taken-by-user); a 401 goes to SetLogOut.
 */
public interface QuizPassedView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Responce(Ser_Quiz_Passed body);

    void onServerFailure(Ser_Quiz_Passed body);
}
