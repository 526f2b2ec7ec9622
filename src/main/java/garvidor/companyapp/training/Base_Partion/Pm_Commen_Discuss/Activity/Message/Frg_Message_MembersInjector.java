/*
 * Dagger members injector for Frg_Message. injectMembers takes a RetrofitApiInterface from the
 * provider and assigns it to the fragment's public retrofitApiInterface field. The provider is
 * asked once per injection, so whether instances are shared depends on how that provider is
 * scoped.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Message_MembersInjector implements MembersInjector<Frg_Message> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Message_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Message> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Message_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Message instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Frg_Message instance, RetrofitApiInterface retrofitInterface) {
    // This is a plain field assignment from another class, so the field in Frg_Message must not be
    // private.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
