/*
 * Dagger members injector for the details activity: on each injectMembers call it takes a
 * RetrofitApiInterface from its provider and stores it in the activity's public retrofitApi field.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.single;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_InstalmentSingle_MembersInjector implements MembersInjector<Act_InstalmentSingle> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;


    public Act_InstalmentSingle_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_InstalmentSingle> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_InstalmentSingle_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_InstalmentSingle instance) {
        // The provider is queried on every injection, so whether instances are shared depends on
        // the provider's binding scope.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    /**
     * Writes straight to the field, which is why Act_InstalmentSingle declares retrofitApi public.
     */
    public static void injectRetrofitApiInterface(Act_InstalmentSingle instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApi = retrofitApiInterface;
    }
}
