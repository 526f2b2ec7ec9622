/*
 * Dagger members injector for Frg_User_Favorite. create wraps a RetrofitApiInterface provider;
 * injectMembers draws one value from it and passes it to the static setter, which assigns the
 * fragment's public field.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Frg_User_Favorite's retrofitApiInterface field from the provider.
 */
public final class Frg_User_Favorite_MembersInjector implements MembersInjector<Frg_User_Favorite> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_User_Favorite_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_User_Favorite> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_User_Favorite_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_User_Favorite instance) {
    // Each injection asks the provider afresh; the provider's scope decides whether fragments
    // share one client.
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_User_Favorite instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
