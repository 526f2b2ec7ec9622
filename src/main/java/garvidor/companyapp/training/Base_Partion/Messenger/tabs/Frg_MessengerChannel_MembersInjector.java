/*
 * Gives Frg_MessengerChannel its RetrofitApiInterface by writing the value from the stored
 * provider into the fragment's public retrofitApi field whenever injectMembers runs.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Frg_MessengerChannel_MembersInjector implements MembersInjector<Frg_MessengerChannel> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_MessengerChannel_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  // Static factory that is the same as calling the constructor with the provider.
  public static MembersInjector<Frg_MessengerChannel> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_MessengerChannel_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_MessengerChannel instance) {
    // Calls Provider.get once per injection, so the provider decides whether fragments share one
    // API object.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Frg_MessengerChannel instance,
      RetrofitApiInterface retrofitInterface) {
    // Assigns the field directly; this can also be called alone to set a specific instance.
    instance.retrofitApi = retrofitInterface;
  }
}
