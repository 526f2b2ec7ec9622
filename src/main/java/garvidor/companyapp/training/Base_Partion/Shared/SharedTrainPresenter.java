/*
 * Runs the subscription screen's network calls and reports each outcome to the views it was given.
 * Every call shows a wait state, subscribes on the IO scheduler, delivers on the Android main
 * thread, and adds its Disposable to one shared CompositeDisposable that onDestroy disposes.
 * Responses are sorted by HTTP status. The data calls treat 200 as success, turn 401 into
 * UnauthorizedView.SetLogOut, and send any other status to the server-failure callback. Transport
 * or parsing errors arrive in onError. The logout call reports to UnauthorizedView, and the data
 * calls report to SharedTrainView.
 */
package garvidor.companyapp.training.Base_Partion.Shared;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Shared.model.SerSharedTrain;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SharedTrainPresenter {
    private SharedTrainView voteProductView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * One container holds the Disposable of every request. Once onDestroy disposes it, RxJava
     * disposes anything added later right away, so this presenter cannot be used again.
     */
    private CompositeDisposable disposable;

    public SharedTrainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, SharedTrainView voteProductView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.voteProductView = voteProductView;
        disposable = new CompositeDisposable();
    }

    public void Logout(String user_uuid, String token, String device_id, String mac, int getcache) {
        unauthorizedView.showWait_logout();
        // In onNext and onError the wait indicator set just above is cleared first, before any
        // result callback runs.
        retrofitApiInterface.logout(user_uuid, token, device_id, mac, getcache, 71).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> model) {
                unauthorizedView.removeWait_logout();
                // Logout success is 201, not 200. A 401 is reported as a failure with the text
                // Unauthorized instead of starting another logout.
                if (model.code() == 201) {
                    unauthorizedView.Responce_logout(model.body());
                } else if (model.code() == 401) {
                    unauthorizedView.onFailure_logout("Unauthorized");
                } else {
                    unauthorizedView.onServerFailure_logout(model.body());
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

    public void getSharedPlan(final String uuid, final String token, final String category_uuid, int getcache) {
        voteProductView.showWait();
        try {
            retrofitApiInterface.sharedTrainPlan(uuid, token, category_uuid, getcache, 71).observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).subscribe(new Observer<Response<SerSharedTrain>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<SerSharedTrain> model) {
                    voteProductView.removeWait();
                    // Example: a 200 passes the body to Responce. A 401 calls SetLogOut with no
                    // plan failure callback. A 500 calls onServerFailure with model.body(), which
                    // Retrofit leaves null for any status outside 200 to 299. A 201 also lands in
                    // onServerFailure, but with a non-null body.
                    if (model.code() == 200) {
                        voteProductView.Responce(model.body());
                    } else if (model.code() == 401) {
                        unauthorizedView.SetLogOut();
                    } else {
                        voteProductView.onServerFailure(model.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    voteProductView.removeWait();
                    voteProductView.onFailure(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            // Only a NumberFormatException thrown synchronously while the call is built or
            // subscribed reaches here; errors during the request arrive in onError instead.
            Log.i("numberformat","");
        }
    }

    /**
     * Follows the same flow as getSharedPlan, but every callback is a Products variant, so the two
     * requests keep separate wait and failure states on the view.
     */
    public void getSharedProducts(final String uuid, final String token, final String category_uuid, int getcache) {
        voteProductView.showWaitProducts();
        try {
            retrofitApiInterface.getListAllSharedProducts(uuid, token, category_uuid, getcache, 71).observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Products> model) {
                    voteProductView.removeWaitProducts();
                    if (model.code() == 200) {
                        voteProductView.ResponceProducts(model.body());
                    } else if (model.code() == 401) {
                        unauthorizedView.SetLogOut();
                    } else {
                        voteProductView.onServerFailureProducts(model.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    voteProductView.removeWaitProducts();
                    voteProductView.onFailureProducts(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat","");
        }
    }

    /**
     * Uses the plan callbacks, so the view cannot tell this result from the result of
     * getSharedPlan. This endpoint takes the token before the uuid, unlike the other calls.
     */
    public void getMessageSubscriptionPlan(final String uuid, final String token, int getcache) {
        voteProductView.showWait();
        try {
            retrofitApiInterface.getMessageSubscriptionList(token, uuid, getcache, 71).observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).subscribe(new Observer<Response<SerSharedTrain>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<SerSharedTrain> model) {
                    voteProductView.removeWait();
                    if (model.code() == 200) {
                        voteProductView.Responce(model.body());
                    } else if (model.code() == 401) {
                        unauthorizedView.SetLogOut();
                    } else {
                        voteProductView.onServerFailure(model.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    voteProductView.removeWait();
                    voteProductView.onFailure(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat","");
        }
    }

    /**
     * Cancels every request still pending, so none of their callbacks reach the views afterwards.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
