/*
 * Supplies a Frg_Home with its API client. The create method or the constructor keeps a provider,
 * and each injectMembers call takes one client from that provider and passes it to the static
 * setter, which writes it into the fragment.
 */
package garvidor.companyapp.training.Base_Partion.Main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Frg_Home's apiInterface field from the provider; the field must stay non-private for the
 * direct assignment to compile.
 */
public final class Frg_Home_MembersInjector implements MembersInjector<Frg_Home> {
  /**
   * This provider is queried once per injectMembers call, so whether fragments share one client
   * depends on how the provider is bound.
   */
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Home_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Home> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Home_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Home instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static, so a caller that already holds a client can set the field without a provider; any
   * value already in the field is overwritten.
   */
  public static void injectRetrofitInterface(Frg_Home instance,
      RetrofitApiInterface retrofitInterface) {
    instance.apiInterface = retrofitInterface;
  }
}
