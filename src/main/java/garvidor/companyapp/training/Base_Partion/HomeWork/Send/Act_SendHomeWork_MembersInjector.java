/*
 * Fills the injected field of Act_SendHomeWork by taking a RetrofitApiInterface from its provider
 * and assigning it to the activity's public retrofitApi field.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Send;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_SendHomeWork_MembersInjector implements MembersInjector<Act_SendHomeWork> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_SendHomeWork_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_SendHomeWork> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_SendHomeWork_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_SendHomeWork instance) {
    // A new value is requested from the provider on every injection; whether it is shared depends
    // on the provider's scope.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Writes the field directly, so retrofitApi has to stay public and non-final.
   */
  public static void injectRetrofitInterface(Act_SendHomeWork instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
