/*
 * Callback contract between DiscussPresenter and the discussion list pages. It is split into
 * groups of wait, result and failure callbacks: the list, the search, the like and the dislike.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

/**
 * View of the discussion and forum list pages driven by DiscussPresenter: the list, the search, and
 * the like and dislike calls each have their own wait, result and failure callbacks.
 */
public interface DiscussView {

    void showWait();

    void removeWait();

    void Response(Ser_Message response);

    /**
     * Gets the body of a non-200 reply, which is null for codes outside 200–299.
     */
    void onServerFailure(Ser_Message response);

    /**
     * Called when no HTTP reply was received; the string can be null.
     */
    void onFailure(String appErrorMessage);

    void showWaitserch();

    void removeWaitserch();

    void Responseserch(Ser_Message response);

    void onServerFailureserch(Ser_Message response);

    void onFailureserch(String appErrorMessage);

    void showWaitLike();

    void removeWaitLike();

    void submit_vote(Ser_Vote response);

    void onServerFailureLike(Ser_Vote response);

    void onFailureLike(String appErrorMessage);

    void showWait_dislike();

    void removeWait_dislike();

    void submit_dislike(Ser_Vote response);

    void onServerFailure_dislike(Ser_Vote response);

    void onFailure_dislike(String error);
}
