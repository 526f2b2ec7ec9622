/*
 * Dagger members injector for Frg_MyDiscuss. It keeps only the provider, takes one value from it
 * on each injectMembers call, and writes that value through a static setter that can also be
 * called directly. Because the field is declared in Frg_AllDiscuss, this injector fills the same
 * inherited field for the subclass.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitApiInterface
 * field on Frg_MyDiscuss from the provider.
 */
public final class Frg_MyDiscuss_MembersInjector implements MembersInjector<Frg_MyDiscuss> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_MyDiscuss_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_MyDiscuss> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_MyDiscuss_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_MyDiscuss instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Frg_MyDiscuss instance, RetrofitApiInterface retrofitApiInterface) {
    // Writes the inherited public field, which onCreateView in Frg_AllDiscuss later reads.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
