/*
 * Dagger members injector for Dialog_Codeoffe_wallet. Each injectMembers call asks the provider
 * for a RetrofitApiInterface and writes it into the dialog's retrofitApiInterface field. The
 * static create and injectRetrofitInterface methods let a component build the injector or inject a
 * given instance directly.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injects RetrofitApiInterface into the retrofitApiInterface field of Dialog_Codeoffe_wallet.
 */
public final class Dialog_Codeoffe_wallet_MembersInjector implements MembersInjector<Dialog_Codeoffe_wallet> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Dialog_Codeoffe_wallet_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Dialog_Codeoffe_wallet> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Dialog_Codeoffe_wallet_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_Codeoffe_wallet instance) {
        // Whether each call gets the same instance depends on the scope of the binding behind the
        // provider.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Dialog_Codeoffe_wallet instance, RetrofitApiInterface retrofitInterface) {
        // The field is assigned directly, so it must not be private in Dialog_Codeoffe_wallet.
        instance.retrofitApiInterface = retrofitInterface;
    }
}
