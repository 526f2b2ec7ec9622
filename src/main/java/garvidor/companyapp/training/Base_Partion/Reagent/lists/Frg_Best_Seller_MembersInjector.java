/*
 * Sets the retrofitInterface field of a Frg_Best_Seller. The constructor and create produce the
 * same injector. injectMembers takes one value from the provider per call and passes it to the
 * static injectRetrofitInterface, which can also set the field directly without any provider.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets the injected Retrofit interface on a Frg_Best_Seller. It takes one value from the provider for
 * each injectMembers call.
 */
public final class Frg_Best_Seller_MembersInjector implements MembersInjector<Frg_Best_Seller> {
  /**
   * Asked again on each injectMembers call; the value is not stored here.
   */
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Best_Seller_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Best_Seller> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Best_Seller_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Best_Seller instance) {
    injectRetrofitInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Frg_Best_Seller instance, RetrofitApiInterface retrofitApiInterface) {
    // A plain field assignment that replaces any earlier value.
    instance.retrofitInterface = retrofitApiInterface;
  }
}
