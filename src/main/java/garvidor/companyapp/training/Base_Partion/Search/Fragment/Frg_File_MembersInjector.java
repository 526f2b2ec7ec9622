/*
 * Writes a RetrofitApiInterface into Frg_File's public field, either through an injector instance
 * that holds a provider or through the static helper.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Frg_File's retrofitApiInterface field from the provider.
 */
public final class Frg_File_MembersInjector implements MembersInjector<Frg_File> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_File_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_File> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_File_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_File instance) {
    // The provider is asked on every call, so whether instances are shared depends on that
    // provider.
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Assigns directly to the public field and overwrites any earlier value.
   */
  public static void injectRetrofitApiInterface(Frg_File instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
