/*
 * Runs the single-post and logout requests for a view. Each Retrofit call runs on the io
 * scheduler, and its result is delivered on the main thread, where the HTTP status code picks the
 * view callback. Every subscription goes into one CompositeDisposable, which onDestroy releases.
 * After that, RxJava disposes any further subscription as soon as it is added, so the presenter
 * cannot be reused.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SinglePostHashtagPresenter {
    private SinglePostHashtagView postHashtagView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public SinglePostHashtagPresenter(RetrofitApiInterface retrofitApiInterface,SinglePostHashtagView postHashtagView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.postHashtagView = postHashtagView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Calls showWait before subscribing. The view sees exactly one outcome: Response on 200,
     * SetLogOut on 401, onServerFailure on any other code, or onFailure on a transport or parse
     * error. For example, a 201 reply goes to onServerFailure, not Response.
     */
    public void GetSinglePost(String api_token,String uuid,String message_uuid,int hashTag) {
        postHashtagView.showWait();
        retrofitApiInterface.get_single_post_channel(api_token,uuid,message_uuid,hashTag,71).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Ser_Single_Post_Channel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Collected so that onDestroy can cancel the request in flight.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Single_Post_Channel> response) {
                postHashtagView.removeWait();
                if (response.code() == 200) {
                    postHashtagView.Response(response.body());
                }else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // Retrofit gives a null body for unsuccessful codes, so a 500 reply reaches
                    // onServerFailure with null.
                    postHashtagView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                postHashtagView.removeWait();
                // Raised for network failures and for JSON conversion errors; only the message is
                // passed on.
                postHashtagView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Mirrors GetSinglePost, except that only 201 counts as success. A 200 reply goes to
     * onServerFailure_logout, and a 401 goes to onFailure_logout with the fixed text
     * "Unauthorized".
     */
    public void Logout(String uuid, String api_token, String android_id, String mac_adddress, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, android_id, mac_adddress, type, 71).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.onFailure_logout("Unauthorized");
                }else {
                    unauthorizedView.onServerFailure_logout(response.body());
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
     * Disposes every subscription made by this presenter so no callback reaches a destroyed view;
     * the activity calls it from its onDestroy.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
