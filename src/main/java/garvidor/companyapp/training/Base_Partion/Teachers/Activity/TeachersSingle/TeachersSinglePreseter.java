/*
 * Runs two network calls for the single-teacher screen: logging out and fetching one page of a
 * teacher's data. Each call first shows a wait indicator, runs on the io scheduler, and delivers
 * its result on the Android main thread. The callback removes the indicator in onNext or onError,
 * then routes by HTTP status to either TeachersSingleView or UnauthorizedView. Every subscription
 * is added to one shared CompositeDisposable, so onDestroy should be the last call.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Teachers.Model.Ser_Teacher_Single;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class TeachersSinglePreseter {

    private TeachersSingleView teachersSingleView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by both requests so one dispose() cancels whichever are still in flight.
     */
    private CompositeDisposable disposable;

    public TeachersSinglePreseter(RetrofitApiInterface retrofitApiInterface, TeachersSingleView teachersSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.teachersSingleView = teachersSingleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Logout(String token, String id, String device_id, String os_version, int is_manager) {
        unauthorizedView.showWait_logout();
        // subscribeOn(io) moves the request off the main thread wherever it sits in the chain;
        // observeOn(mainThread) makes the callbacks below run where views may be touched.
        retrofitApiInterface.logout(token, id, device_id, os_version, is_manager, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Only 201 counts as a successful logout. For non-2xx statuses Retrofit's body()
                // is null, so onServerFailure_logout receives null in those cases.
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.onFailure_logout("Unauthorized");
                } else {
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
     * A 401 here does not report a failure on the teacher view; it calls SetLogOut on the
     * unauthorized view instead.
     */
    public void get_Teacher(String teacer_uuid, int pageNumber, int pageItemCount) {
        teachersSingleView.showWait();
        retrofitApiInterface.teachersingle(teacer_uuid, pageNumber, pageItemCount, 71).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Teacher_Single>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Teacher_Single> response) {
                teachersSingleView.removeWait();
                if (response.code() == 200) {
                    teachersSingleView.Responce(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    teachersSingleView.onServerFailure(response.body());
                }

            }

            @Override
            public void onError(Throwable e) {
                teachersSingleView.removeWait();
                teachersSingleView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * After this call the container disposes anything added later at once, so a request started
     * afterwards never reaches its callbacks.
     */
    public void onDestroy() {
        disposable.dispose();
    }

}
