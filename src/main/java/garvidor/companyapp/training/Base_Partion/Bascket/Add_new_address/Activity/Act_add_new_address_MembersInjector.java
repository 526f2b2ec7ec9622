/*
 * Dagger members injector for Act_add_new_address. It fills the public apiInterface field from a
 * RetrofitApiInterface provider when the component's inject_new_address is called, which must
 * happen before the activity builds its presenter.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injects RetrofitApiInterface into the apiInterface field of Act_add_new_address.
 */
public final class Act_add_new_address_MembersInjector implements MembersInjector<Act_add_new_address> {
    /**
     * Queried once per injectMembers call, so each injection takes whatever instance the provider
     * returns at that time.
     */
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_add_new_address_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_add_new_address> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_add_new_address_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_add_new_address instance) {
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    /**
     * Writes straight to the public field, which is why apiInterface cannot be private.
     */
    public static void injectRetrofitInterface(Act_add_new_address instance, RetrofitApiInterface retrofitInterface) {
        instance.apiInterface = retrofitInterface;
    }
}
