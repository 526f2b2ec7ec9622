/*
 * Injects the RetrofitApiInterface into the apiInterface field of Act_Instalment_method_single. It
 * takes the instance from the Provider given at construction, and injectMembers looks it up again
 * on every call. The static injectRetrofitApiInterface lets a caller set the field directly with
 * an instance of its own.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Instalment_method_single_MembersInjector implements MembersInjector<Act_Instalment_method_single> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Instalment_method_single_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Instalment_method_single> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Instalment_method_single_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Instalment_method_single instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_Instalment_method_single instance, RetrofitApiInterface retrofitApiInterface) {
    // Requires apiInterface to be non-private and visible from this package.
    instance.apiInterface = retrofitApiInterface;
  }
}
