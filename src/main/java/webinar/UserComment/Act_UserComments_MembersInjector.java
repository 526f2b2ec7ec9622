/*
 * Sets Act_UserComments.retrofitApiInterface to a value taken from the provider each time
 * injectMembers runs; the constructor and create only store that provider. The static
 * injectRetrofitApiInterface lets a caller that already holds an interface instance assign it
 * directly, without a provider. The field must stay non-private, because this class assigns it
 * directly from outside the activity.
 */
package webinar.UserComment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector that sets Act_UserComments.retrofitApiInterface from a provider.
 */
public final class Act_UserComments_MembersInjector implements MembersInjector<Act_UserComments> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_UserComments_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_UserComments> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_UserComments_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_UserComments instance) {
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_UserComments instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
