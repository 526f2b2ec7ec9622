/*
 * Runs the two network calls of the tools screen and reports back through a ToolsView.
 * getDegreeList and submit each turn on a wait state, subscribe on the IO scheduler, deliver on
 * the Android main thread, clear the wait state and then pass the body to a success or
 * server-failure callback by HTTP status, or the error message to a failure callback. Every
 * subscription goes into one CompositeDisposable shared by both calls.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ToolsPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private ToolsView forumCreateView;
    /**
     * Holds every subscription made here; onDestroy disposes of them.
     */
    private CompositeDisposable disposable;

    public ToolsPresenter(RetrofitApiInterface retrofitApiInterface, ToolsView view) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumCreateView = view;
        disposable = new CompositeDisposable ();
    }
    /**
     * Only HTTP 200 counts as success here; any other status passes the body, which Retrofit
     * leaves null for unsuccessful responses, to onServerFailure.
     */
    public void getDegreeList(final String uuid, final String api_token, int submitType) {
        forumCreateView.showWait();
        retrofitApiInterface.getDegreeList(uuid,api_token,submitType,71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerDegreeList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                    @Override
                    public void onNext(Response<SerDegreeList> callback) {
                        // The wait state is cleared before dispatch in both onNext and onError, so
                        // it ends before the view reacts to the result.
                        forumCreateView.removeWait();
                        if (callback.code() == 200) {
                            forumCreateView.Response(callback.body());
                        } else {
                            int responseCode = callback.code();
                            forumCreateView.onServerFailure(callback.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Sends the chosen degree id and the two dates; here HTTP 200 and 201 both count as success,
     * and the button wait state brackets the request instead of the full-screen one.
     */
    public void submit(String uuid, String api_token, int type_id, String fromDate,String toDate, int submitType) {
        forumCreateView.showWaitBtn();
        retrofitApiInterface.submitTools( uuid, api_token,  type_id,  fromDate, toDate, submitType, 71).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerSubmitTools>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerSubmitTools> callback) {
                        forumCreateView.removeWaitBtn();
                        if (callback.code() == 200||callback.code() == 201) {
                            forumCreateView.ResponseBtn(callback.body());
                        } else {
                            int responseCode = callback.code();
                            forumCreateView.onServerFailureBtn(callback.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWaitBtn();
                        forumCreateView.onFailureBtn(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Disposes every subscription, so no reply reaches the screen after it is destroyed.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
