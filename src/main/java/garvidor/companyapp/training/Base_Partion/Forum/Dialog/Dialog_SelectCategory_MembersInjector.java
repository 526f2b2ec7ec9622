/*
 * Lets a Dagger component fill Dialog_SelectCategory's injected field. injectMembers pulls a
 * RetrofitApiInterface from the provider and assigns it through the static
 * injectRetrofitApiInterface, which can also be called on its own.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitApiInterface
 * field on Dialog_SelectCategory from the provider.
 */
public final class Dialog_SelectCategory_MembersInjector implements MembersInjector<Dialog_SelectCategory> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_SelectCategory_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_SelectCategory> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_SelectCategory_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_SelectCategory instance) {
    // The provider is asked on every call, so whether instances are shared depends on the
    // provider's scope.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Dialog_SelectCategory instance, RetrofitApiInterface retrofitApiInterface) {
    // The field is public, so a plain assignment is enough.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
