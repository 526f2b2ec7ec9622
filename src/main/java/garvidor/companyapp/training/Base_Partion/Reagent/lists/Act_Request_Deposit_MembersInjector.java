/*
 * Fills the retrofitInterface field of an Act_Request_Deposit. The constructor and create are
 * equivalent ways to build the injector. Each injectMembers call takes a fresh value from the
 * provider and hands it to the static injectRetrofitInterface, which can also be used directly
 * when no provider is at hand.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets the injected Retrofit interface on a Act_Request_Deposit. It takes one value from the provider for
 * each injectMembers call.
 */
public final class Act_Request_Deposit_MembersInjector implements MembersInjector<Act_Request_Deposit> {
  /**
   * Asked again on every injectMembers call; the value is not cached here.
   */
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Request_Deposit_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Request_Deposit> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Request_Deposit_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Request_Deposit instance) {
    injectRetrofitInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_Request_Deposit instance, RetrofitApiInterface retrofitApiInterface) {
    // A direct field write that overwrites whatever value the field held before.
    instance.retrofitInterface = retrofitApiInterface;
  }
}
