/*
 * Dagger member injector for Act_Edit_Instalment: it writes the provided RetrofitApiInterface
 * straight into the activity's retrofitApiInterface field. That field must therefore be visible
 * within this package, not private.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injects RetrofitApiInterface into the retrofitApiInterface field of Act_Edit_Instalment.
 */
public final class Act_Edit_Instalment_MembersInjector implements MembersInjector<Act_Edit_Instalment> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Edit_Instalment_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Edit_Instalment> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Edit_Instalment_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Edit_Instalment instance) {
        // Calls the provider again on every injection, so whether the same instance is reused
        // depends on the provider's binding scope.
        injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Edit_Instalment instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApiInterface = retrofitInterface;
    }
}
