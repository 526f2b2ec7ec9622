/*
 * Dagger members injector for Act_Forum. On each injectMembers call it takes a
 * RetrofitApiInterface from the provider and assigns it straight to the activity's public field,
 * so that field must not become private. create is the static factory that wraps a provider.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Forum_MembersInjector implements MembersInjector<Act_Forum> {

    public void injectMembers(Act_Forum act_forum) {
        injectRetrofitApiInterface(act_forum, retrofitApiInterfaceProvider.get());
    }

    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider ;

    public Act_Forum_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Forum> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Forum_MembersInjector(retrofitApiInterfaceProvider);
    }

    public static void injectRetrofitApiInterface(Act_Forum instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }

}
