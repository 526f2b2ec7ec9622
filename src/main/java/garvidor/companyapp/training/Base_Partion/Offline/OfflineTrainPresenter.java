/*
 * Requests the shared products open to a user and hands a successful result to an
 * OfflineTrainView. getListUserAccessTrains sends the token and role with fixed other arguments
 * through RetrofitApiInterface. The call runs on the io scheduler and its results are delivered on
 * the Android main thread. Only a 200 response reaches the view; other codes and errors produce no
 * callback.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class OfflineTrainPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private OfflineTrainView messageView;
    /**
     * Collects the subscription of each request made through this presenter.
     */
    private CompositeDisposable disposable;

    public OfflineTrainPresenter(RetrofitApiInterface retrofitApiInterface, OfflineTrainView messageView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.messageView = messageView;
        disposable = new CompositeDisposable();
    }
    public void getListUserAccessTrains(String token, String role) {
        try {
            // The empty string, 0 and 71 are sent unchanged with every request, and only the token
            // and role vary.
            retrofitApiInterface.getListAllSharedProducts(token, role, "", 0, 71)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Products>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Products> value) {
                            // A response with any other code is dropped without telling the view.
                            if (value.code() == 200) {
                                messageView.ResponseAllSharedTrains(value.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException ex) {
            // Only a NumberFormatException thrown while building or subscribing to the call is
            // caught here, and it is logged with an empty message.
            Log.i("numberformat", "");
        }
    }
}
