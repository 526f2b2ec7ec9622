/*
 * Sets the activity's Retrofit field from a provider. injectMembers takes a value from the
 * provider on each call and writes it straight into the field, which is why that field must not be
 * private.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_HomeWork_MembersInjector implements MembersInjector<Act_HomeWork> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_HomeWork_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_HomeWork> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_HomeWork_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_HomeWork instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_HomeWork instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
