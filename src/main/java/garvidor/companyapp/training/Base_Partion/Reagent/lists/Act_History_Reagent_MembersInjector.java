/*
 * The static create and the constructor build the same injector. injectMembers asks the provider
 * for a value and passes it to the static injectRetrofitInterface, which can also be called
 * directly to set the field without a provider.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets the injected Retrofit interface on a Act_History_Reagent. It takes one value from the provider for
 * each injectMembers call.
 */
public final class Act_History_Reagent_MembersInjector implements MembersInjector<Act_History_Reagent> {
  /**
   * Asked again on every injectMembers call; the value is not cached here.
   */
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_History_Reagent_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_History_Reagent> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_History_Reagent_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_History_Reagent instance) {
    injectRetrofitInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_History_Reagent instance, RetrofitApiInterface retrofitApiInterface) {
    // A plain field write, so it replaces any value that was set earlier.
    instance.retrofitInterface = retrofitApiInterface;
  }
}
