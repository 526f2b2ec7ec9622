/*
 * Fills the retrofitApiInterface field of a Frg_Type_File from a Provider when a Dagger component
 * injects it. Frg_Type_File asks for that injection in onCreateView, before it builds its
 * presenter.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Type_File_MembersInjector implements MembersInjector<Frg_Type_File> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Type_File_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Type_File> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Type_File_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Type_File instance) {
    // get() is called on every injection, so a new fragment gets whatever the provider's scope
    // yields.
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Type_File instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
