/*
 * Sends the channel-list and logout requests through RetrofitApiInterface, running each call on
 * the io scheduler and delivering the result on the Android main thread. Every request shows the
 * view's wait state first and hides it before any outcome is passed on. The HTTP code of a reply
 * then chooses the view callback: the expected success code, 401, or anything else. Network and
 * other stream errors go to the failure callback. Every subscription joins one
 * CompositeDisposable, and onDestroy must be called from the view's own onDestroy to stop pending
 * replies.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the channel list: loads one page of the channels of a category (channel/list) and
 * sends the logout of an expired session.
 */
public class ChannelListPresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final ChannelListView channelListView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Holds every request started by this presenter; once disposed, any later subscription added
     * to it is disposed at once.
     */
    private final CompositeDisposable disposable;

    public ChannelListPresenter(RetrofitApiInterface retrofitApiInterface, ChannelListView channelListView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.channelListView = channelListView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void GetList(String api_token, String uuid, String category_uuid, String channel_collection, int page, int device_os) {
        // Called before the request, so the view decides between the full-screen and small loader
        // from its own paging state.
        channelListView.showWait();

        // subscribeOn(io) runs the HTTP call off the main thread, and observeOn(mainThread) brings
        // every callback back to it, so the view may touch its widgets directly.
        retrofitApiInterface.get_channel_list(api_token, uuid, category_uuid, channel_collection, page, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Channel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Channel> t) {
                        // The wait is hidden before the code is examined, so it also goes away on
                        // the 401 and error paths.
                        channelListView.removeWait();
                        // Only exactly 200 counts as a page. Any other code that is neither 200
                        // nor 401 goes to onServerFailure. For non-2xx replies Retrofit's body()
                        // is null, so the view can receive null there.
                        if (t.code() == 200) {
                            channelListView.Response(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            channelListView.onServerFailure(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        channelListView.removeWait();
                        channelListView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Arguments are the uuid, token, device id, MAC address and a status, passed in that order as
     * given by the caller.
     */
    public void Logout(String ui, String at, String device, String mac, int status) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(ui, at, device, mac, status, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> t) {
                        unauthorizedView.removeWait_logout();
                        // Logout success is 201, not 200. A 401 here is reported as a failure and
                        // does not call SetLogOut again, so an expired token cannot start a second
                        // logout.
                        if (t.code() == 201) {
                            unauthorizedView.Responce_logout(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else {
                            unauthorizedView.onServerFailure_logout(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Cancels both list and logout requests still in flight; the presenter is not meant to be
        // reused afterwards.
        disposable.dispose();
    }
}
