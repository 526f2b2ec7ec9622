/*
 * Supplies Act_Support's retrofitApiInterface through Dagger's MembersInjector contract: create
 * wraps a provider, and injectMembers asks it for a value and passes it to the static
 * injectRetrofitApiInterface, which only assigns the field. The field must be accessible from this
 * class, and the activity builds SupportPresenter from it, so injection has to run before that in
 * onCreate.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitApiInterface
 * field on Act_Support from the provider.
 */
public final class Act_Support_MembersInjector implements MembersInjector<Act_Support> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Support_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Support> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Support_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Support instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_Support instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
