/*
 * Assigns the RetrofitApiInterface that Frg_MessengerAll needs to its public retrofitApi field,
 * taking the value from the stored provider on each injectMembers call.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Frg_MessengerAll_MembersInjector implements MembersInjector<Frg_MessengerAll> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_MessengerAll_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  // Static factory that behaves the same as calling the constructor.
  public static MembersInjector<Frg_MessengerAll> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_MessengerAll_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_MessengerAll instance) {
    // Provider.get runs on every injection, so whether instances share one API object depends on
    // the provider.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Frg_MessengerAll instance,
      RetrofitApiInterface retrofitInterface) {
    // Writes the field directly, and can also be called on its own to inject a given instance.
    instance.retrofitApi = retrofitInterface;
  }
}
