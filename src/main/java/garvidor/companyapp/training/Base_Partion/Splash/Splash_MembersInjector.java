/*
 * Each injectMembers call takes one RetrofitApiInterface from the Provider given to create. It
 * stores that value on the splash screen through the static injectRetrofitInterface.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets the injected Retrofit interface on the splash screen's public apiInterface field, which
 * getSortConfigs uses right after the injection.
 */
public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Splash_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Splash> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Splash_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    // get() runs on every call, so the provider's scope decides whether Splash receives a shared
    // interface or a new one.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Splash instance,
      RetrofitApiInterface retrofitInterface) {
    // Writes the field directly, so apiInterface on Splash must stay visible to this package.
    instance.apiInterface = retrofitInterface;
  }
}
