/*
 * Copies one RetrofitApiInterface from the provider into Act_DiscussSingle's field, which must
 * stay non-private because it is assigned directly here. provider.get() is called on every
 * injectMembers call, so whether screens share an instance depends on how the provider is bound.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitInterface
 * field on Act_DiscussSingle from the provider.
 */
public final class Act_DiscussSingle_MembersInjector implements MembersInjector<Act_DiscussSingle> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_DiscussSingle_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_DiscussSingle> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_DiscussSingle_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_DiscussSingle instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_DiscussSingle instance, RetrofitApiInterface retrofitInterface) {
    // Static, so a component can inject an instance it already holds without creating an injector.
    instance.retrofitInterface = retrofitInterface;
  }
}
