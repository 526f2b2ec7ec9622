/*
 * Sets Act_Shared's injected API client. create wraps a provider, and injectMembers takes one
 * value from it per call. The static setter assigns that value to the activity's public field,
 * which onCreate then hands to SharedPresenter.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitApiInterface
 * field on Act_Shared from the provider.
 */
public final class Act_Shared_MembersInjector implements MembersInjector<Act_Shared> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Shared_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Shared> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Shared_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Shared instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_Shared instance, RetrofitApiInterface retrofitApiInterface) {
    // Direct assignment works only because the field is public and not final.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
