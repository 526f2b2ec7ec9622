/*
 * Dagger members injector that fills the public retrofitInterface field of
 * ActScoreConvertAndHistory. create wraps a Provider, and injectMembers calls get() on it for each
 * instance and assigns the result through the static injectRetrofitInterface helper. The field is
 * written directly, so it must not be private.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class ActScoreConvertAndHistory_MembersInjector implements MembersInjector<ActScoreConvertAndHistory> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public ActScoreConvertAndHistory_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<ActScoreConvertAndHistory> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new ActScoreConvertAndHistory_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(ActScoreConvertAndHistory instance) {
    // get() is called on every injection; whether it returns the same instance each time depends
    // on the provider's binding.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(ActScoreConvertAndHistory instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
