/*
 * Runs the two network calls of the single-post screen with Retrofit and RxJava: getInfo fetches
 * the post with one comment page, and setLike likes or unlikes the post. Each request subscribes
 * on the io scheduler and delivers on the main thread, and its Disposable goes into one
 * CompositeDisposable that onDestroy disposes. Each result is routed by HTTP code: 200 passes the
 * body to the success callback, 401 calls UnauthorizedView.SetLogOut, and any other code calls the
 * server-failure callback. Transport errors call onFailure. Each request is bracketed by wait
 * callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Single;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_GallerySingle;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_Submit_Like;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class GallerySinglePresenter {

    private Context context;
    private RetrofitApiInterface retrofitApiInterface;
    private GallerySingleView orderListView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    /**
     * context is stored but not used by the requests below.
     */
    public GallerySinglePresenter(Context context, RetrofitApiInterface retrofitApiInterface, GallerySingleView orderListView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.orderListView = orderListView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    public void getInfo(String token, String uuid, String post_uuid, int current_paging, int cat_id) {
        orderListView.showWait();
        // subscribeOn still moves the network call to io even though it comes after observeOn.
        // Only the delivery of results is switched to the main thread.
        retrofitApiInterface.get_gallery_comments(token, uuid, post_uuid, current_paging, cat_id, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_GallerySingle>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collecting each Disposable lets onDestroy cancel requests that are still
                        // in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_GallerySingle> value) {
                        // The wait state is cleared before branching, so the indicator goes away
                        // on every outcome, including 401.
                        orderListView.removeWait();
                        if (value.code() == 200) {
                            orderListView.Get_Gallery_List(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For non-2xx codes Retrofit's body() is null, so this callback may
                            // receive null.
                            orderListView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderListView.removeWait();
                        orderListView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * pos is carried through unchanged so that every callback for this request updates the same
     * list item.
     */
    public void setLike(String token, String uuid, String post_uuid,int pos,int cat_id) {
        orderListView.showWaitLike(pos);
        retrofitApiInterface.gallery_like( token, uuid, post_uuid,cat_id,  71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Like>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Like> value) {
                        orderListView.removeWaitLike(pos);
                        if (value.code() == 200) {
                            orderListView.responseLike(value.body(),pos);
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            orderListView.onServerFailureLike(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderListView.removeWaitLike(pos);
                        orderListView.onFailureLike(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onDestroy() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so this
        // presenter cannot run new requests after this call.
        disposable.dispose();
    }
}
