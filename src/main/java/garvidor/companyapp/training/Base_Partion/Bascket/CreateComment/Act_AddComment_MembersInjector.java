/*
 * Assigns an Act_AddComment's apiInterface from a Provider of RetrofitApiInterface. create only
 * wraps the provider, and injectMembers calls the provider's get() on every injection. It hands
 * the result to the static injectRetrofitInterface, which writes the field directly, so
 * apiInterface must stay non-private in this package and is set only once injectMembers has run.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injects RetrofitApiInterface into the apiInterface field of Act_AddComment.
 */
public final class Act_AddComment_MembersInjector implements MembersInjector<Act_AddComment> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_AddComment_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_AddComment> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_AddComment_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_AddComment instance) {
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_AddComment instance, RetrofitApiInterface retrofitInterface) {
        instance.apiInterface = retrofitInterface;
    }
}
