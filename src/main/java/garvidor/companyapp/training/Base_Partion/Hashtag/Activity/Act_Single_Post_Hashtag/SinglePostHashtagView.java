/*
 * Callback contract the presenter drives: showWait and removeWait bracket a request, while
 * Response, onServerFailure and onFailure report its result.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;

/**
 * View of the single hashtag post screen: wait, the post, server failure and network failure.
 */
public interface SinglePostHashtagView {
    void showWait();

    void removeWait();

    void Response(Ser_Single_Post_Channel response);

    void onServerFailure(Ser_Single_Post_Channel response);

    void onFailure(String appErrorMessage);
}
