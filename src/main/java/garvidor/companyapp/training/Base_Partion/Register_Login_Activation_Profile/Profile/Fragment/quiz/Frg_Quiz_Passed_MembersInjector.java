/*
 * Dagger uses this to fill the retrofitApiInterface field of Frg_Quiz_Passed once the fragment
 * object already exists; the constructor and create only keep the provider, and the field write
 * itself lives in the static injectRetrofitApiInterface, so it can be applied with any value
 * already in hand.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets the injected Retrofit interface on a Frg_Quiz_Passed. It takes one value from the provider for
 * each injectMembers call.
 */
public final class Frg_Quiz_Passed_MembersInjector implements MembersInjector<Frg_Quiz_Passed> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Quiz_Passed_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Quiz_Passed> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Quiz_Passed_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Quiz_Passed instance) {
    // Provider.get runs at injection time, not at construction, so whether fragments share one
    // interface instance depends on the provider's binding.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Frg_Quiz_Passed instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
