/*
 * Fills the retrofitApiInterface field of a Frg_Description from a Provider, for a Dagger
 * component to call when it injects that fragment.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Description;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Description_MembersInjector implements MembersInjector<Frg_Description> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Description_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Description> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Description_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Description instance) {
    // The provider is asked anew on each injectMembers call, so whether instances share one
    // interface depends on the provider's scope.
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Description instance, RetrofitApiInterface retrofitInterface) {
    // The field is assigned directly from another class, so it can't be private in
    // Frg_Description.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
