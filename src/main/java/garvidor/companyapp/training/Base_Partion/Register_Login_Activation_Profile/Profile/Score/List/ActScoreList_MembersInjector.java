/*
 * Supplies an ActScoreList with its RetrofitApiInterface by writing the activity's public
 * retrofitApi field with a value taken from a Provider.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class ActScoreList_MembersInjector implements MembersInjector<ActScoreList> {
	private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

	public ActScoreList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
		this.retrofitInterfaceProvider = retrofitInterfaceProvider;
	}

	public static MembersInjector<ActScoreList> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
		return new ActScoreList_MembersInjector(retrofitInterfaceProvider);
	}

	@Override
	public void injectMembers(ActScoreList activity) {
		// Calls get() on the provider each time; whether that yields a new instance depends on the
		// provider.
		injectRetrofitInterface(activity, retrofitInterfaceProvider.get());
	}

	/**
	 * Writes the field directly, so retrofitApi has to stay accessible from this package for
	 * injection to work.
	 */
	public static void injectRetrofitInterface(ActScoreList instance, RetrofitApiInterface retrofitInterface) {
		instance.retrofitApi = retrofitInterface;
	}
}
