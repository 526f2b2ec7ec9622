/*
 * Fetches one page of conversation titles through get_question and sends a logout through logout,
 * turning each HTTP status into a call on the matching view. Both requests follow the same path:
 * the view's wait state is shown, the call runs on the io scheduler, and its Response comes back
 * on the main thread, where the status code picks the callback. A 401 on the list goes to
 * UnauthorizedView.SetLogOut rather than to the message view. Both subscriptions are held in one
 * CompositeDisposable, so onDestroy must run when the view goes away to cancel pending calls.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the inbox: loads one page of the user's message titles (messageTitle/list) and sends
 * the logout of an expired session.
 */
public class MessagePreseter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final MessageView messageView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Collects every subscription from both requests so that one dispose() in onDestroy cancels
     * them all.
     */
    private final CompositeDisposable disposable;

    public MessagePreseter(RetrofitApiInterface retrofitApiInterface, MessageView messageView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.messageView = messageView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Shows the wait state, then requests the given page; every outcome ends in exactly one of
     * Response, SetLogOut, onServerFailure or onFailure.
     */
    public void GetList(String uuid, String api_token, String product_uuid, String webinar_uuid, String category_uuid, int type, int orderBy, String shopProduct_uuid, int page, int device_os) {
        messageView.showWait();

        // subscribeOn puts the network call on the io scheduler wherever it sits in the chain, and
        // observeOn moves the callbacks to the main thread so they can touch views.
        retrofitApiInterface.get_question(uuid, api_token, product_uuid, webinar_uuid, category_uuid, null, type, orderBy, shopProduct_uuid, page, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> t) {
                        messageView.removeWait();
                        // Only 200 counts as success, so any other 2xx code falls through to
                        // onServerFailure.
                        if (t.code() == 200) {
                            messageView.Response(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit's body() is null for codes outside 200–299, so the view
                            // usually gets null here.
                            messageView.onServerFailure(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs for network or parsing errors, with no HTTP code; removeWait is
                        // called first so the wait state never stays on screen.
                        messageView.removeWait();
                        messageView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as GetList, but for the logout endpoint, reporting through the UnauthorizedView's
     * logout callbacks.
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
                        // Logout succeeds only on 201; a 200 reply is handled by
                        // onServerFailure_logout.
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
        // After this, the composite disposes anything added to it at once, so a call started later
        // delivers no callbacks.
        disposable.dispose();
    }
}
