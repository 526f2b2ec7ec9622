/*
 * injectMembers fetches a value from the provider on every call and passes it to the static
 * injectRetrofitApiInterface. A component can also call that static method directly, without
 * making an injector.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Frg_Train's retrofitApiInterface field from the provider.
 */
public final class Frg_Train_MembersInjector implements MembersInjector<Frg_Train> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Train_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Train> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Train_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Train instance) {
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Train instance,
      RetrofitApiInterface retrofitInterface) {
    // This direct assignment from another class requires that retrofitApiInterface in Frg_Train is
    // not private.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
