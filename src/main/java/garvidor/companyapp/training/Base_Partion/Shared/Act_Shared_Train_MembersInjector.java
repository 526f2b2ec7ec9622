/*
 * Writes a provided RetrofitApiInterface into the retrofitApi field of Act_Shared_Train. create
 * builds the injector around a provider. injectMembers takes one value from it and passes it to
 * the static injectRetrofitApiInterface, which can also be called on its own with a ready value.
 */
package garvidor.companyapp.training.Base_Partion.Shared;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets retrofitApi on an Act_Shared_Train from the provider; the activity triggers this itself in
 * onCreate.
 */
public final class Act_Shared_Train_MembersInjector implements MembersInjector<Act_Shared_Train> {

    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Shared_Train_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Shared_Train> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Shared_Train_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Shared_Train instance) {
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    /**
     * A direct field write, so retrofitApi must stay visible to this package; it overwrites any
     * earlier value.
     */
    public static void injectRetrofitApiInterface(Act_Shared_Train instance, RetrofitApiInterface retrofitApi) {
        instance.retrofitApi = retrofitApi;
    }
}
