/*
 * Dagger builds this injector through create with a provider and then calls injectMembers for each
 * subset list fragment, which passes straight to the static setter. Code that already holds an
 * interface instance can call injectRetrofitInterface itself and skip the provider.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets the injected Retrofit interface on a Frg_Subsets. It takes one value from the provider for
 * each injectMembers call.
 */
public final class Frg_Subsets_MembersInjector implements MembersInjector<Frg_Subsets> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Subsets_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Subsets> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Subsets_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Subsets instance) {
    injectRetrofitInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Frg_Subsets instance, RetrofitApiInterface retrofitApiInterface) {
    // The field is written directly, so retrofitInterface must stay visible to this package. A
    // null argument is stored as it is.
    instance.retrofitInterface = retrofitApiInterface;
  }
}
