/*
 * Gives Frg_MyTrains its RetrofitApiInterface. injectMembers takes one instance from the provider
 * on each call and writes it into the fragment's public field through injectRetrofitInterface. The
 * static create factory and the static injector let callers build or apply the injection directly.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_MyTrains_MembersInjector implements MembersInjector<Frg_MyTrains> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_MyTrains_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_MyTrains> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_MyTrains_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_MyTrains instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Frg_MyTrains instance,
      RetrofitApiInterface retrofitInterface) {
    // A direct field write, so the fragment's retrofitApiInterface field cannot be private.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
