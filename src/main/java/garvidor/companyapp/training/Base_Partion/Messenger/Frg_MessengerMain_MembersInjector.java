/*
 * Supplies a Frg_MessengerMain with its API client. The create method or the constructor keeps a
 * provider, and each injectMembers call takes one client from it and hands it to the static
 * setter, which writes the fragment's retrofitApi field.
 */
package garvidor.companyapp.training.Base_Partion.Messenger;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_MessengerMain_MembersInjector implements MembersInjector<Frg_MessengerMain> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_MessengerMain_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_MessengerMain> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_MessengerMain_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_MessengerMain instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Frg_MessengerMain instance,
      RetrofitApiInterface retrofitInterface) {
    // This is a direct field write, so retrofitApi must stay non-private; any client already set
    // is overwritten.
    instance.retrofitApi = retrofitInterface;
  }
}
