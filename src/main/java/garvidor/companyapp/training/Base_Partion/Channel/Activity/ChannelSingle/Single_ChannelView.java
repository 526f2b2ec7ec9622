/*
 * Callbacks of the channel screen for two separate requests. showWait, removeWait, Response and
 * the two failures cover loading the channel with its posts. The _like_dislike set covers a vote,
 * with its own wait indicator and its own failure pair.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

/**
 * View of the channel screen driven by Single_ChannelPresenter: the channel with a page of its posts,
 * and the like and dislike calls on a post.
 */
public interface Single_ChannelView {

    void showWait();

    void removeWait();

    void Response(Ser_Single_Channel response);

    void onServerFailure(Ser_Single_Channel response);

    void onFailure(String appErrorMessage);

    void showWait_like_dislike();

    void removeWait_like_dislike();

    void submit_like_dislike(Ser_Vote response);

    void onServerFailure_like_dislike(Ser_Vote response);

    void onFailure_like_dislike(String appErrorMessage);
}
