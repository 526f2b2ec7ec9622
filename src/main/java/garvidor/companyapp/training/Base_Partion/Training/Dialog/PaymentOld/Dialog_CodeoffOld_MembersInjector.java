/*
 * Sets the API client on a Dialog_CodeoffOld. create wraps a provider, and injectMembers takes one
 * client from it and hands it to injectRetrofitInterface, which assigns the field.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injects RetrofitApiInterface into the retrofitApiInterface field of Dialog_CodeoffOld.
 */
public final class Dialog_CodeoffOld_MembersInjector implements MembersInjector<Dialog_CodeoffOld> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Dialog_CodeoffOld_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Dialog_CodeoffOld> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Dialog_CodeoffOld_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_CodeoffOld instance) {
        // A client is fetched from the provider on every call, so whether instances are shared
        // depends on how that provider is scoped.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Dialog_CodeoffOld instance, RetrofitApiInterface retrofitInterface) {
        // This is a plain field assignment, so the target field must stay non-private and visible
        // from this package.
        instance.retrofitApiInterface = retrofitInterface;
    }
}
