/*
 * Supplies Act_Message_Single's retrofitInterface through Dagger's MembersInjector contract:
 * create wraps a provider, and injectMembers asks that provider for a value and passes it to the
 * static injectRetrofitInterface, which only assigns the field. The field must be accessible from
 * this class for the assignment to compile, and the activity's presenter is given it, so injection
 * has to run before the presenter is built in onCreate.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitInterface
 * field on Act_Message_Single from the provider.
 */
public final class Act_Message_Single_MembersInjector implements MembersInjector<Act_Message_Single> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Message_Single_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Message_Single> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Message_Single_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Message_Single instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_Message_Single instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
