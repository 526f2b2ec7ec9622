/*
 * Dagger members injector for Act_MessengerSetting. It takes a RetrofitApiInterface from its
 * provider on each injectMembers call and writes it into the activity's public field. It only
 * assigns the field and leaves the rest of the activity unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_MessengerSetting_MembersInjector implements MembersInjector<Act_MessengerSetting> {
  /**
   * Queried anew on every injection. Whether this gives a shared or a fresh instance depends on
   * the provider's scope.
   */
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_MessengerSetting_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_MessengerSetting> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_MessengerSetting_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_MessengerSetting instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Direct field assignment, which is why the target field must be non-private.
   */
  public static void injectRetrofitApiInterface(Act_MessengerSetting instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
