/*
 * Callbacks through which DiscussSinglePresenter reports to the question screen, in three parallel
 * groups: the question load, the like and the dislike. Each group has calls for the start and end
 * of waiting, a success call with the parsed body, a server-failure call that receives a response
 * body, and a failure call with an error message.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Deatil_Disscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

/**
 * View of the single course question screen driven by DiscussSinglePresenter: the question and its
 * answer, and the like and dislike calls.
 */
public interface DiscussSingleView {

    void showWait();

    void removeWait();

    void Response(Ser_Message_Deatil_Disscuss response);

    void onServerFailure(Ser_Message_Deatil_Disscuss response);

    void onFailure(String appErrorMessage);

    void showWaitLike();

    void removeWaitLike();

    void submit_vote(Ser_Vote response);

    void onServerFailureLike(Ser_Vote response);

    void onFailureLike(String appErrorMessage);

    void showWait_dislike();

    void removeWait_dislike();

    void submit_dislike(Ser_Vote response);

    void onServerFailure_dislike(Ser_Vote response);

    void onFailure_dislike(String appErrorMessage);
}
