/*
 * Writes a RetrofitApiInterface into Frg_Fasl's public field, either through an injector instance
 * that holds a provider or through the static helper.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Frg_Fasl's retrofitApiInterface field from the provider.
 */
public final class Frg_Fasl_MembersInjector implements MembersInjector<Frg_Fasl> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Fasl_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Fasl> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Fasl_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Fasl instance) {
    // The provider is asked on every call, so whether instances are shared depends on that
    // provider.
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Assigns directly to the public field and overwrites any earlier value.
   */
  public static void injectRetrofitApiInterface(Frg_Fasl instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
