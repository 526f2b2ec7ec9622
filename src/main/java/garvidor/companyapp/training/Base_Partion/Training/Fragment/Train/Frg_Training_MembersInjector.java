/*
 * Gives a Frg_Training its API client. injectMembers pulls one instance from the provider each
 * time it runs and passes it to the static injectRetrofitApiInterface, which a component can also
 * call with a client it already holds.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Training_MembersInjector implements MembersInjector<Frg_Training> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Training_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Training> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Training_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Training instance) {
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Training instance, RetrofitApiInterface retrofitInterface) {
    // Writes the apiInterface field of Frg_Training directly, so that field has to stay reachable
    // from this package.
    instance.apiInterface = retrofitInterface;
  }
}
