/*
 * injectMembers asks the provider for a value on every call and passes it to the static
 * injectRetrofitApiInterface. The static form lets a component set the field without building an
 * injector at all.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Frg_Product's retrofitApiInterface field from the provider.
 */
public final class Frg_Product_MembersInjector implements MembersInjector<Frg_Product> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Product_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Product> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Product_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Product instance) {
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Product instance,
      RetrofitApiInterface retrofitInterface) {
    // This is a plain field write from another class, which is why retrofitApiInterface in
    // Frg_Product cannot be private.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
