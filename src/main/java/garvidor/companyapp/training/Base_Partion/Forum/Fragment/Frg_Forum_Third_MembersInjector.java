/*
 * Copies the RetrofitApiInterface that a Provider supplies into Frg_Forum_Third's public
 * apiInterface field. The constructor or create keeps the provider, injectMembers fetches a value
 * from it, and the static setter only assigns the field, so it can also be called alone with an
 * interface already in hand.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public apiInterface
 * field on Frg_Forum_Third from the provider.
 */
public final class Frg_Forum_Third_MembersInjector implements MembersInjector<Frg_Forum_Third> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Forum_Third_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Forum_Third> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Forum_Third_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Forum_Third instance) {
    // get is called on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Frg_Forum_Third instance, RetrofitApiInterface retrofitApiInterface) {
    instance.apiInterface = retrofitApiInterface;
  }
}
