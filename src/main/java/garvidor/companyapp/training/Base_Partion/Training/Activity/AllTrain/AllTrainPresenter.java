/*
 * Runs the training-list and logout requests for an AllTrainView on the io scheduler and delivers
 * their outcomes on the main thread. Each call first shows the view's wait state. On a reply it
 * removes the wait and routes the body by HTTP code to the success, logout or server-failure
 * callback, and transport errors go to onFailure with the exception's message. Every subscription
 * is added to one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Presenter for the list of all trainings: one page of the trainings of a category (all of them
 * for an empty category), with the category row in the same reply.
 */
public class AllTrainPresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final AllTrainView allTrainView;
    /**
     * Collects every subscription this presenter starts, so that onDestroy can cancel them all at
     * once.
     */
    private final CompositeDisposable disposable;
    /**
     * The page request last started. Page 1 starts another category's list, so it cancels
     * this one, whose late reply would otherwise be appended to the new list.
     */
    private Disposable listRequest;

    public AllTrainPresenter(RetrofitApiInterface retrofitApiInterface, AllTrainView allTrainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.allTrainView = allTrainView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String api_token, String uuid, String category_uuid, int page, int device_os) {
        allTrainView.showWait();
        if (page == 1 && listRequest != null) {
            // showWait has already run by this point. The cancelled request never calls
            // removeWait, so it is the new request's reply that ends the wait.
            listRequest.dispose();
        }
        // subscribeOn places the network call on the io scheduler whatever its position in the
        // chain, and observeOn moves the callbacks to the main thread where the view can be
        // touched.
        retrofitApiInterface.get_training_list(api_token, uuid, category_uuid, page, device_os, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        // Only the newest subscription is remembered here. Older ones stay in the
                        // composite until onDestroy.
                        listRequest = d;
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> response) {
                        // Runs before the code check, so the wait ends on every reply, including a
                        // 401.
                        allTrainView.removeWait();
                        if (response.code() == 200) {
                            allTrainView.Get_List_Files(response.body());
                        } else if (response.code() == 401) {
                            allTrainView.SetLogOut();
                        } else allTrainView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        allTrainView.removeWait();
                        allTrainView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logout counts 201 as success, as in the other presenters.
     */
    public void Logout(String uuid, String Api_token, String android_id, String macadress, int boardcast_id) {
        // The same wait, reply and error pattern as Get_List, but success here is code 201.
        allTrainView.showWait_logout();
        retrofitApiInterface.logout(uuid, Api_token, android_id, macadress, boardcast_id, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        allTrainView.removeWait_logout();
                        if (response.code() == 201) {
                            allTrainView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A rejected logout is reported as a failure instead of calling
                            // SetLogOut, so it cannot start yet another logout.
                            allTrainView.onFailure_logout("Unauthorized");
                        } else allTrainView.onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        allTrainView.removeWait_logout();
                        allTrainView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Cancels the pending requests. A disposed CompositeDisposable disposes anything added to
        // it afterwards, so the presenter cannot be reused after this.
        disposable.dispose();
    }
}
