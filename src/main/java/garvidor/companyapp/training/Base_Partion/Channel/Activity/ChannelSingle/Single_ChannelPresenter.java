/*
 * Runs three network calls for a single channel screen: loading its paged content, logging out,
 * and casting a vote. Each call routes its HTTP outcome to a view callback. Each call shows a wait
 * indicator, runs the request on an io thread, delivers results on the Android main thread, and
 * clears the indicator before branching on the status code. All subscriptions share one
 * CompositeDisposable, so onDestroy cancels whatever is still in flight. A 401 from the content or
 * vote call hands control to the UnauthorizedView's SetLogOut.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Single_ChannelPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private Single_ChannelView all_channelView;

    private UnauthorizedView unauthorizedView;

    /**
     * Collects every subscription this presenter makes so that onDestroy can cancel them together.
     */
    private CompositeDisposable disposable;


    public Single_ChannelPresenter(RetrofitApiInterface retrofitApiInterface, Single_ChannelView all_channelView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_channelView = all_channelView;
        this.unauthorizedView = unauthorizedView;

        disposable = new CompositeDisposable();
    }

    /**
     * Argument order here is token then lang, the reverse of submit_like. Every call in this class
     * passes the same trailing constant 71 to the API.
     */
    public void Get_List(String token, String lang, String uuId, int offset, int limit) {
        all_channelView.showWait();

        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, while
        // observeOn makes the Observer callbacks below run on the main thread, where the view may
        // be touched.
        retrofitApiInterface.get_channel_single(token, lang, uuId, offset, limit, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_Channel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_Channel> Response) {
                        all_channelView.removeWait();
                        // Because the Observable emits Response objects, HTTP error statuses
                        // arrive here in onNext rather than in onError. Only 200 counts as
                        // success, so another 2xx code such as 201 goes to onServerFailure.
                        if (Response.code() == 200) {
                            all_channelView.Response(Response.body());
                        } else if (Response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit gives a null body for statuses outside 200–299, so the view
                            // receives null in that case.
                            all_channelView.onServerFailure(Response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_channelView.removeWait();
                        all_channelView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void Logout(String token, String lang, String firebase_key, String app_version, int gmtOffset) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(token, lang, firebase_key, app_version, gmtOffset,71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> Response) {
                unauthorizedView.removeWait_logout();
                // Logout success is 201, not 200 as in the other two calls.
                if (Response.code() == 201) {
                    unauthorizedView.Responce_logout(Response.body());
                } else if (Response.code() == 401) {
                    // A 401 here is reported as a logout failure with a fixed message instead of
                    // calling SetLogOut.
                    unauthorizedView.onFailure_logout("Unauthorized");
                } else {
                    unauthorizedView.onServerFailure_logout(Response.body());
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

    /**
     * Once disposed, the composite also disposes any subscription added later, so a request
     * started after this call is cancelled as soon as it subscribes.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Uses the separate like/dislike wait and failure callbacks so a vote does not touch the list
     * loader. itemId, type, status and object are forwarded to submit_vote unchanged.
     */
    public void submit_like(String lang, String token, int itemId, String type, int status, int object) {
        all_channelView.showWait_like_dislike();

        retrofitApiInterface.submit_vote(lang, token, itemId, type, status, object,71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Vote>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Vote> Response) {
                all_channelView.removeWait_like_dislike();
                if (Response.code() == 200) {
                    all_channelView.submit_like_dislike(Response.body());
                } else if (Response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    all_channelView.onServerFailure_like_dislike(Response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                all_channelView.removeWait_like_dislike();
                all_channelView.onFailure_like_dislike(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
