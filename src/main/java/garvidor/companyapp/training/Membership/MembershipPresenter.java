/*
 * Sends membership toggle requests for a channel or group through the Retrofit API and reports
 * results to the membership view. Each toggle shows a wait indicator, runs the request on the io
 * scheduler and hands the response to a fresh observer on the Android main thread. That observer
 * removes the indicator and routes by HTTP status. Subscriptions gather in one CompositeDisposable
 * until onDestroy disposes them.
 */
package garvidor.companyapp.training.Membership;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MembershipPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private MembershipView membershipView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every request subscription so onDestroy can cancel those still running; anything added
     * after disposal is disposed at once.
     */
    private CompositeDisposable disposable;

    public MembershipPresenter(RetrofitApiInterface retrofitApiInterface, MembershipView membershipView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.membershipView = membershipView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    private Observer<Response<Ser_Status_Change>> observer() {
        return new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                membershipView.removeWaitMembership();
                // 200 and 201 pass the body on, 401 logs the user out instead of reporting
                // failure, and any other code reports failure with a null message.
                if (response.code() == 200 || response.code() == 201) {
                    membershipView.responseMembership(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else membershipView.onFailureMembership(null);
            }

            @Override
            public void onError(Throwable e) {
                membershipView.removeWaitMembership();
                membershipView.onFailureMembership(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
    }

    public void onDestroy() {
        disposable.dispose();
    }

    public void toggleChannel(String token, String id, String itemId) {
        membershipView.showWaitMembership();
        Observable<Response<Ser_Status_Change>> observable = retrofitApiInterface.toggle_membership_channel(token, id, itemId);
        // subscribeOn moves the request to io whatever its place in the chain, while observeOn
        // keeps view updates on the main thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer());
    }

    public void toggleGroup(String token, String id, String itemId) {
        membershipView.showWaitMembership();
        Observable<Response<Ser_Status_Change>> observable = retrofitApiInterface.toggle_membership_group(token, id, itemId);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer());
    }

}
