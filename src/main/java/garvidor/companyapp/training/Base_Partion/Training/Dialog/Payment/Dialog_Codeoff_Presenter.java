/*
 * Builds the payment page list for Dialog_Codeoff and hands it back through
 * Dialog_Codeoff_View.OnCreateFrags. OnCreateOrders wraps the list in an Observable that delivers
 * on the main thread, and keeps the subscription in a CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Fragment.Fragment_Cash_Payment;

public class Dialog_Codeoff_Presenter {

    private Context context;
    private CompositeDisposable compositeDisposable;
    private Dialog_Codeoff_View disscuss_view;
    private Fragment_Cash_Payment fragment_cash_payment;

    public Dialog_Codeoff_Presenter(Dialog_Codeoff_View disscuss_view, Context context) {
        this.disscuss_view = disscuss_view;
        this.context = context;
        compositeDisposable = new CompositeDisposable();

    }

    /**
     * Builds a single cash-payment page. The fragment is also stored in a field, and each call
     * replaces that field with a new instance.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {
        List<ForumViewPagerModel> items = new ArrayList<>();

        ForumViewPagerModel forumViewPagerModel = new ForumViewPagerModel();
        forumViewPagerModel.setTitle("خرید نقدی");
        fragment_cash_payment = new Fragment_Cash_Payment();
        forumViewPagerModel.setFragment(fragment_cash_payment);
        items.add(forumViewPagerModel);

        return items;
    }


    public void OnCreateOrders() {
        // forumViewPagerModels() runs eagerly on the calling thread when just() is built, so
        // subscribeOn(io) only moves the emission. observeOn then posts delivery to the main
        // thread, which makes OnCreateFrags run after the current main-thread task, such as
        // onCreate, returns.
        Observable
                .just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose it; Dialog_Codeoff calls onDestroy when
                        // it is destroyed.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> forumViewPagerModels) {
                        // Receives the one-item list built above.
                        disscuss_view.OnCreateFrags(forumViewPagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public void onDestroy() {
        // Once disposed, a CompositeDisposable disposes anything added to it later, so any later
        // OnCreateOrders subscription is disposed as soon as it is added.
        compositeDisposable.dispose();
    }
    /**
     * These static accessors expose the private disposable and view of a given presenter instance.
     */
    public static CompositeDisposable getCompositeDisposable(Dialog_Codeoff_Presenter dialog_codeoff_presenter) {
        return dialog_codeoff_presenter.compositeDisposable;
    }
    public static Dialog_Codeoff_View getDisscussView(Dialog_Codeoff_Presenter dialog_codeoff_presenter) {
        return dialog_codeoff_presenter.disscuss_view;
    }


}
