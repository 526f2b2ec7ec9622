/*
 * Callbacks that ChannelListPresenter drives for the channel page request. It extends
 * UnauthorizedView, so the same screen also receives the 401 logout and the logout answers.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * View of the channel list driven by ChannelListPresenter.
 */
public interface ChannelListView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void Response(Ser_Channel response);

    void onServerFailure(Ser_Channel response);

    void onFailure(String appErrorMessage);
}
