/*
 * Injects the Retrofit API interface into Dialog_Codeoffe_walletOld through Dagger's
 * MembersInjector. It keeps a Provider, and on each injection it fetches an instance and assigns
 * it to the activity's retrofitInterface field.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Dialog_Codeoffe_walletOld_MembersInjector implements MembersInjector<Dialog_Codeoffe_walletOld> {
private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

public Dialog_Codeoffe_walletOld_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
}

public static MembersInjector<Dialog_Codeoffe_walletOld> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Dialog_Codeoffe_walletOld_MembersInjector(retrofitInterfaceProvider);
}

@Override
public void injectMembers(Dialog_Codeoffe_walletOld instance) {
    // Provider.get is called on every injection, and the binding decides whether the result is
    // shared or newly created.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
}

public static void injectRetrofitInterface(Dialog_Codeoffe_walletOld instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
}
}
