/*
 * Fetches a page of instalment methods and sends logout requests through RetrofitApiInterface,
 * reporting results to a TView and an UnauthorizedView. Each request runs on the IO scheduler and
 * delivers its callbacks on the main thread. Every subscription joins one CompositeDisposable, so
 * a single onDestroy call cancels every request still in flight. A 401 on the list fetch hands
 * control to the unauthorized view's SetLogOut instead of the list view.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Ser_InstalmentMehod;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class InstalmentMethodListPresenter {
	/*############    Section Variable  Start  ################*/
	private TView<Ser_InstalmentMehod> orderListView;
	private UnauthorizedView unauthorizedView;
	private RetrofitApiInterface retrofitApiInterface;
	private Context context;
	/**
	 * Collects every subscription from getInfo and Logout; once disposed, it also disposes
	 * anything added later, so the presenter cannot be reused after onDestroy.
	 */
	private CompositeDisposable disposable;
	/*############    Section Variable  End  ################*/

	/*############    Section Constructor  Start  ################*/
	public InstalmentMethodListPresenter(Context context, RetrofitApiInterface retrofitInterface, TView<Ser_InstalmentMehod> orderListView, UnauthorizedView unauthorizedView) {
		this.retrofitApiInterface = retrofitInterface;
		this.orderListView = orderListView;
		this.unauthorizedView = unauthorizedView;
		this.context = context;
		disposable = new CompositeDisposable();
	}
	/*############    Section Constructor  End  ################*/

	/*############    Section Method  Start  ################*/
	public void getInfo(String token, String uuid, String order_uuid, String product_uuid, int page, int per_page) {
		// Shown before the request; both onNext and onError remove it before reporting a result.
		orderListView.showWait();
		// The trailing 71 is the same fixed value that Logout sends.
		Observable<Response<Ser_InstalmentMehod>> orderCall = retrofitApiInterface.get_instalmentsMethod(token, uuid, product_uuid, order_uuid, page, per_page, 71);
		// subscribeOn puts the network call on the IO scheduler wherever it sits in the chain,
		// while observeOn moves the callbacks to the main thread so they can touch views.
		orderCall.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new Observer<Response<Ser_InstalmentMehod>>() {
			@Override
			public void onSubscribe(Disposable d) {
				disposable.add(d);
			}

			@Override
			public void onNext(Response<Ser_InstalmentMehod> response) {
				orderListView.removeWait();
				// Only 200 counts as success; any status other than 401, including other 2xx
				// codes, goes to onServerFailure, and Retrofit leaves the body null for non-2xx
				// responses.
				if (response.code() == 200) {
					orderListView.Response(response.body());
				} else if (response.code() == 401) {
					unauthorizedView.SetLogOut();
				} else {
					orderListView.onServerFailure(response.body());
				}
			}

			@Override
			public void onError(Throwable e) {
				orderListView.removeWait();
				// onError covers transport and parsing failures; only the message text reaches the
				// view.
				orderListView.onFailure(e.getMessage());
			}

			@Override
			public void onComplete() {
			}
		});

	}

	/*############  Send Logout Request  ################*/
	public void Logout(String uuid, String Api_Token, String Device_id, String Device_Mac, int Del) {
		// Unlike getInfo, success here is status 201, and a 401 is reported as a failure with a
		// fixed message rather than starting another logout.
		unauthorizedView.showWait_logout();
		Observable<Response<Ser_Status_Change>> SendEmailCall = retrofitApiInterface.logout(uuid, Api_Token, Device_id, Device_Mac, Del, 71);
		SendEmailCall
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
	 * Call from the owning screen's onDestroy so no result is delivered to a destroyed view.
	 */
	public void onDestroy() {
		disposable.dispose();
	}
}
