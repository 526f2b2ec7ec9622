/*
 * Issues Retrofit requests for a paged free-file list, a category list, a logout and a free-file
 * action; each runs on an IO thread and reports back on the Android main thread. Every
 * subscription is added to one CompositeDisposable, which onDestroy disposes to cancel requests
 * still in flight. Each request first shows a wait indicator, which the reply or error removes.
 * Replies are sorted by HTTP status: the success code goes to a success callback, 401 goes to the
 * unauthorized view, any other code goes to a server-failure callback, and transport errors go to
 * a failure callback with the exception message.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

@SuppressWarnings("unchecked")
public class FreeFilePresenter {

    private final RetrofitApiInterface retrofitApiInterface;
    private final FreeFileView selectedFileView;
    private final UnauthorizedView unauthorizedView;
    /**
     * Collects the subscriptions of all four request kinds so onDestroy can cancel them together;
     * a page request cancelled through listRequest stays in here until then.
     */
    private  CompositeDisposable disposable;
    /**
     * The file page request last started. Page 1 starts another category's list, so it cancels
     * this one, whose late reply would otherwise be appended to the new list.
     */
    private Disposable listRequest;

    public FreeFilePresenter(RetrofitApiInterface retrofitApiInterface, FreeFileView selectedFileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.selectedFileView = selectedFileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    /**
     * Requests one page of free files for the given search and startyear, reporting to
     * selectedFileView; a page-1 call first cancels the list request started before it.
     */
    public void Get_List(int current_paging, final String search, int startyear, String api_token, String uuid) {
        selectedFileView.showWait();
        // Only page 1 cancels, because later pages extend the current list and an earlier page
        // still in flight must be allowed to finish. Once disposed, the old request gets no onNext
        // or onError, so only the new reply removes the wait indicator.
        if (current_paging == 1 && listRequest != null) {
            listRequest.dispose();
        }

        // The order of observeOn and subscribeOn does not matter here: subscribeOn moves the
        // network call to the IO scheduler wherever it appears, and observeOn delivers onNext and
        // onError on the main thread, where the view methods are called.
        retrofitApiInterface.Get_Free_Files(api_token, uuid, search, current_paging, startyear, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Trainings_Free>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        // Each new page request overwrites this, so the next page-1 call can
                        // cancel only the latest one.
                        listRequest = d;
                    }


                    @Override
                    public void onNext(Response<Ser_Trainings_Free> response) {
                        selectedFileView.removeWait();
                        // 200 passes the parsed body on, and 401 ends the session through the
                        // unauthorized view. Any other code hands body() to onServerFailure, and
                        // Retrofit leaves body() null for non-2xx replies.
                        if (response.code() == 200) {

                            selectedFileView.Response(response.body());
                        }  else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else selectedFileView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        selectedFileView.removeWait();
                        // Connection and parsing failures arrive here instead of onNext; only the
                        // message is passed on, and Throwable.getMessage() may be null.
                        selectedFileView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Picks the endpoint by module name: FREE_FILE_LIST uses getFreeFileCategory, the only call
     * here that sends api_token and uuid. The other names use getcategoryList with a type number:
     * ARTICLE_LIST 4, FORUM_LIST 1, TRAIN_CATEGORY_LIST 3, CHANNEL_CATEGORY_LIST 5, SHARED_TRAIN
     * 22, any other name 0. category_module must not be null, since equals is called on it.
     */
    public void Get_Listcategory(final String category_module, String api_token, String uuid, String search, int page,int per_page) {
        selectedFileView.showWaitcategory();
        Observable<Response<Ser_Category>> ContributList;
        if(category_module.equals("FREE_FILE_LIST")){
            ContributList = retrofitApiInterface.getFreeFileCategory(api_token,uuid,search,page,per_page,71);
        }else if(category_module.equals("ARTICLE_LIST")){
            ContributList = retrofitApiInterface.getcategoryList(page,4,search,per_page,71);
        }else if(category_module.equals("FORUM_LIST")){
            ContributList = retrofitApiInterface.getcategoryList(page,1,search,per_page,71);
        }else if(category_module.equals("TRAIN_CATEGORY_LIST")){
            ContributList =retrofitApiInterface.getcategoryList(page,3,search,per_page,71);
        }
        else if(category_module.equals("CHANNEL_CATEGORY_LIST")){
            ContributList =retrofitApiInterface.getcategoryList(page,5,search,per_page,71);
        }
        else if(category_module.equals("SHARED_TRAIN")){
            ContributList =retrofitApiInterface.getcategoryList(page,22,search,per_page,71);
        }
        else {
            ContributList =retrofitApiInterface.getcategoryList(page,0,search,per_page,71);
        }
        ContributList
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike Get_List, this subscription is not recorded, so a later category
                        // call never cancels an earlier one and every reply that arrives reaches
                        // the category callbacks.
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        selectedFileView.removeWaitcategory();
                        if (response.code() == 200) {
                            selectedFileView.Responsecategory(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else selectedFileView.onServerFailurecategory(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        selectedFileView.removeWaitcategory();
                        selectedFileView.onFailurecategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Success is 201 here, not 200. A 401 is reported as onFailure_logout("Unauthorized") instead
     * of calling SetLogOut, so a rejected logout does not lead back into SetLogOut.
     */
    public void Logout(String uuid,String Api_token,String android_id,String macadress,int boardcast_id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,Api_token,android_id,macadress,boardcast_id,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }


                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        }  else if (response.code() == 401) {
                            unauthorizedView.onFailure_logout("Unauthorized");
                        } else unauthorizedView.onServerFailure_logout(response.body());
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
     * Sends the free-file action for source_id, naming the file type by its enum constant name().
     * Results go to the caller's tView, which receives the whole Response rather than its body; a
     * 401 still goes to this presenter's unauthorized view.
     */
    public void freeFile(String uuid, String token, String time_secound, final int source_id, String source_type, int time_position, Adapter_List_File_New.TYPE_FREE_FILE typeFile,
                         String android_id, final TView<Response<Ser_Favorite_Store>> tView) {

        if(disposable.isDisposed())
        disposable.clear();

        tView.showWait();

        retrofitApiInterface.freeFile(uuid, token, time_secound,typeFile.name(), source_id,71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        tView.removeWait();
                        if (response.code() == 200) {
                           tView.Response(response);
                        } else if (response.code() == 401) unauthorizedView.SetLogOut();
                        else {
                            tView.onServerFailure(response);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tView.removeWait();
                        tView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Cancels every tracked request so no callback reaches a destroyed view. A disposed
     * CompositeDisposable disposes anything added later, so any request started after this is
     * cancelled as soon as it subscribes.
     */
    public void onDestroy(){
        disposable.dispose();
    }
}
