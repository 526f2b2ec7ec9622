/*
 * Fetches about-us data for the contact screen and hands it to a ContactView, sitting between the
 * Retrofit API interface and that view. getAboutUs shows a wait indicator, runs the request on the
 * io scheduler and delivers results on the Android main thread, where the indicator is cleared and
 * the view gets the data, a server failure or an error message. Subscriptions are kept in a
 * CompositeDisposable, so onDestroy should be called when the view goes away.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ContactPresenter {

    private ContactView contactView;
    /**
     * Collects request subscriptions so onDestroy can cancel them together; once disposed, any
     * subscription added later is disposed at once.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    private Context contInst;

    public ContactPresenter(RetrofitApiInterface retrofitApiInterface, ContactView contactView ,Context context) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.contactView = contactView;
        sharedPreference=new ClsSharedPreference(context);
        contInst=context;
        disposable = new CompositeDisposable();

    }



    public void getAboutUs()
    {
        contactView.showWait();
        try {
            retrofitApiInterface.Get_AboutUS(0, 71).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Ser_AboutUs>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering here lets onDestroy cancel a request still in flight, so its
                    // callbacks do not reach a destroyed view.
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_AboutUs> response) {
                    contactView.removeWait();
                    Ser_AboutUs data = response.body();
                    // Only exactly 200 counts as success; Retrofit returns a null body for non-2xx
                    // codes, so onServerFailure may receive null.
                    if (response.code() == 200) {
                        contactView.Response(data);

                    }
                    else {
                        contactView.onServerFailure(data);

                    }
                }

                @Override
                public void onError(Throwable e) {

                    // The indicator is cleared on errors such as network failures too, before the
                    // message is passed on.
                    contactView.removeWait();
                    contactView.onFailure(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
        catch (NumberFormatException e){
            Log.i("numberformat","");
        }
    }

    public void onDestroy() {
        disposable.dispose();
    }


}
