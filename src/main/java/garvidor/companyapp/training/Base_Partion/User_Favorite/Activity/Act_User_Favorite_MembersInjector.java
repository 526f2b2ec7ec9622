/*
 * Dagger builds this injector through create with a RetrofitApiInterface provider. injectMembers
 * takes one value from that provider and hands it to the static setter, which writes the
 * activity's field.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Act_User_Favorite's retrofitApiInterface field from the provider.
 */
public final class Act_User_Favorite_MembersInjector implements MembersInjector<Act_User_Favorite> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_User_Favorite_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_User_Favorite> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_User_Favorite_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_User_Favorite instance) {
    // The provider is asked on each injection; whether repeated calls give the same client depends
    // on the provider's scope.
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_User_Favorite instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
