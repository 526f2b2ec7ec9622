/*
 * Sets the activity's retrofitInterface field from a provider by writing the field directly, so
 * that field has to be visible to this class. injectMembers takes a value from the provider on
 * each call. The static injectRetrofitInterface assigns an instance the caller already holds.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class
        Act_FAQ_MembersInjector implements MembersInjector<Act_FAQ> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_FAQ_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_FAQ> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_FAQ_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_FAQ instance) {
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_FAQ instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}
