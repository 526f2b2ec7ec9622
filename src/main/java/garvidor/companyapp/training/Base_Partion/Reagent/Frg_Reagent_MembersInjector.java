/*
 * Dagger members injector for Frg_Reagent. It keeps only the provider, and injectMembers fetches
 * one value per call and writes it to the public retrofitInterface field through a static setter.
 * The setter is named after the field, retrofitInterface, not after the provider's
 * retrofitApiInterface.
 */
package garvidor.companyapp.training.Base_Partion.Reagent;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets the injected Retrofit interface on a Frg_Reagent. It takes one value from the provider for
 * each injectMembers call.
 */
public final class Frg_Reagent_MembersInjector implements MembersInjector<Frg_Reagent> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Reagent_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Reagent> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Reagent_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Reagent instance) {
    injectRetrofitInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Frg_Reagent instance, RetrofitApiInterface retrofitApiInterface) {
    // A plain field write with no null check; whatever the provider returns, null included,
    // reaches the fragment unchanged.
    instance.retrofitInterface = retrofitApiInterface;
  }
}
