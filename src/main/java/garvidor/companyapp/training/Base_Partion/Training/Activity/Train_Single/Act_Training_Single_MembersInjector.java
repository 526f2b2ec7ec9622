/*
 * Dagger member injector that sets the page's retrofitApiInterface field. injectMembers pulls one
 * instance from the provider on each call and passes it to the static setter, which callers can
 * also use directly.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Training_Single_MembersInjector implements MembersInjector<Act_Training_Single> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Training_Single_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Training_Single> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Training_Single_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Training_Single instance) {
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Writes the field directly, so the target field has to be reachable from this class; it is
   * public.
   */
  public static void injectRetrofitApiInterface(Act_Training_Single instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
