/*
 * Dagger members injector for Act_InstalmentList: it holds a provider of RetrofitApiInterface and,
 * in injectMembers, assigns the provided instance to the activity's retrofitApi field. That field
 * therefore has to stay public and non-final, and injection has to run before onCreate reads it.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_InstalmentList_MembersInjector implements MembersInjector<Act_InstalmentList> {
	private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

	public Act_InstalmentList_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
		retrofitInterfaceProvider = retrofitApiInterfaceProvider;
	}

	public static MembersInjector<Act_InstalmentList> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
		return new Act_InstalmentList_MembersInjector(retrofitApiInterfaceProvider);
	}

	@Override
	public void injectMembers(Act_InstalmentList instance) {
		// get is called on every injection, so whether activities share one instance depends on
		// the provider's scope.
		injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
	}

	public static void injectRetrofitInterface(Act_InstalmentList instance, RetrofitApiInterface retrofitInterface) {
		instance.retrofitApi = retrofitInterface;
	}
}
