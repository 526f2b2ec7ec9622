/*
 * Copies a RetrofitApiInterface from a Dagger Provider into an Act_UploadMessage. injectMembers
 * fetches one instance and hands it to the static injectRetrofitInterface, which can also be
 * called directly with an instance already in hand.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitApi
 * field on Act_UploadMessage from the provider.
 */
public final class Act_UploadMessage_MembersInjector implements MembersInjector<Act_UploadMessage> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_UploadMessage_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_UploadMessage> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_UploadMessage_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_UploadMessage instance) {
    // Calls get() on every injection, so the provider's scope decides whether activities share one
    // instance.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_UploadMessage instance, RetrofitApiInterface retrofitInterface) {
    // The direct assignment needs the target field to be reachable from this package.
    instance.retrofitApi = retrofitInterface;
  }
}
