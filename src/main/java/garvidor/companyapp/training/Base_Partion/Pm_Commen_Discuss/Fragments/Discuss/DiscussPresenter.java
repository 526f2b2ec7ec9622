/*
 * Turns two Retrofit calls into view callbacks: Get_Discuss loads one page of messages for the
 * filters it is given, and Logout reports the end of a session. Both run the request on the io
 * scheduler, deliver the answer on the main thread, remove the wait state first and then branch on
 * the HTTP status. A 401 on a list request is passed to UnauthorizedView.SetLogOut. Subscriptions
 * collect in one CompositeDisposable that onDestroy disposes; any request started afterwards is
 * disposed as soon as it subscribes.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Context;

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
 * Presenter of the discussion and forum list pages: loads one page of message titles
 * (messageTitle/list) and sends the logout of an expired session.
 */
public class DiscussPresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final DiscussView discussView;
    private final Context context;
    private final UnauthorizedView unauthorizedView;
    private final CompositeDisposable disposable;

    public DiscussPresenter(RetrofitApiInterface retrofitApiInterface, DiscussView discussView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.discussView = discussView;
        this.context = context;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Each argument goes to the API unchanged, with a fixed 71 added as the last one. The
     * fragments here pass empty strings for the filters they do not use, their list type (1 for
     * questions, 2 for comments) and a page count that starts at 1.
     */
    public void Get_Discuss(String uuid, String api_token, String product_uuid, String webinar_uuid, String category_uuid,
                            String messageTitle_uuid, int type, int orderBy, String shopProduct_uuid, int page, int device_os) {
        discussView.showWait();

        retrofitApiInterface.get_question(uuid, api_token, product_uuid, webinar_uuid, category_uuid, messageTitle_uuid,
                        type, orderBy, shopProduct_uuid, page, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> t) {
                        // Removed before the branch so the wait state ends on every status, 401
                        // included.
                        discussView.removeWait();
                        if (t.code() == 200) {
                            discussView.Response(t.body());
                        } else if (t.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit leaves body() null for a non-2xx answer, so the view may
                            // receive null here.
                            discussView.onServerFailure(t.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no HTTP answer arrives, as with a network or parsing error;
                        // the message may be null.
                        discussView.removeWait();
                        discussView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Success is 201 here. A 401 is reported through onFailure_logout with the text "Unauthorized"
     * instead of SetLogOut, so a rejected logout does not trigger another logout.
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

    /**
     * The host must call this when its view is destroyed; it cancels list and logout requests
     * alike.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
