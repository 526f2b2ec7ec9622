/*
 * Dagger members injector that sets the public retrofitApi field of Frg_MessengerVip from a
 * provider.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_MessengerVip_MembersInjector implements MembersInjector<Frg_MessengerVip> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_MessengerVip_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_MessengerVip> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_MessengerVip_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_MessengerVip instance) {
    // Calls the provider once for each injectMembers call; whether that instance is shared depends
    // on the provider's binding.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Frg_MessengerVip instance,
      RetrofitApiInterface retrofitInterface) {
    // Assigns the field directly, so retrofitApi must stay non-private for this to compile.
    instance.retrofitApi = retrofitInterface;
  }
}
