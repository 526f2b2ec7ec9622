/*
 * Sends the repeat access request for Dialog_End_Of_Access and reports progress and results
 * through a TView. Each subscription is added to one CompositeDisposable, which onDestroy clears.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;

public class Dialog_End_Of_Access_Presenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;

    public Dialog_End_Of_Access_Presenter(RetrofitApiInterface retrofitApiInterface) {
        this.retrofitApiInterface = retrofitApiInterface;
        disposable = new CompositeDisposable();
    }

    /**
     * Disposing ends pending requests so callbacks no longer reach a closed activity;
     * Dialog_End_Of_Access calls it from its onDestroy.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    public void setRequsetAccessAgain(String api_token, String uuid, String product_uuid, int id, final TView<Ser_Submit> rView) {
        // showWait runs synchronously on the caller's thread, before the request is subscribed.
        rView.showWait();
        // The network call runs on the io scheduler and results come back on the main thread, so
        // the TView callbacks may touch views.
        retrofitApiInterface.setRequsetAccessAgain(api_token,uuid,product_uuid,id,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Submit> Response) {
                        rView.removeWait();
                        // Only 200 and 201 count as success; any other HTTP status, for example
                        // 403, goes to onServerFailure with the response body.
                        if (Response.code() == 200 || Response.code() == 201) {

                            rView.Response(Response.body());

                        } else {
                            rView.onServerFailure(Response.body());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors arrive here instead of onNext, so the wait
                        // state is also cleared on this path.
                        rView.removeWait();
                        rView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
