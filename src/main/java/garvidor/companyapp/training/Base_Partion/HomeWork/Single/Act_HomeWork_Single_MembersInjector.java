/*
 * Fills the retrofitApiInterface field of an Act_HomeWork_Single instance from a Provider held
 * since construction. injectMembers asks the provider for a value on each call and hands it to the
 * static injectRetrofitApiInterface, which only assigns the field.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Single;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_HomeWork_Single_MembersInjector implements MembersInjector<Act_HomeWork_Single> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_HomeWork_Single_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_HomeWork_Single> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_HomeWork_Single_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_HomeWork_Single instance) {
    // A fresh get() runs per injection, so the provider's own scoping decides whether instances
    // share one client.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_HomeWork_Single instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
