/*
 * Sets the injected API client on Act_SendSupportMessage. create wraps a provider, and
 * injectMembers asks that provider for a value on every call. It then hands the value to the
 * static setter, which writes the activity's public field directly.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitInterface
 * field on Act_SendSupportMessage from the provider.
 */
public final class Act_SendSupportMessage_MembersInjector implements MembersInjector<Act_SendSupportMessage> {
  /**
   * The provider is stored rather than a fixed instance, so each injectMembers call asks it again
   * and the field gets whatever it yields at that moment.
   */
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_SendSupportMessage_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_SendSupportMessage> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_SendSupportMessage_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_SendSupportMessage instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_SendSupportMessage instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
