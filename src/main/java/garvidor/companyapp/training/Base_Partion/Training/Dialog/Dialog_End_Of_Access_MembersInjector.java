/*
 * Dagger members injector that sets the activity's public retrofitApiInterface field.
 * injectMembers fetches one instance from the provider on each call and passes it to the static
 * setter.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Dialog_End_Of_Access_MembersInjector implements MembersInjector<Dialog_End_Of_Access> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_End_Of_Access_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_End_Of_Access> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_End_Of_Access_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_End_Of_Access instance) {
    // Each call asks the provider again, so whether the same instance is reused depends on the
    // provider's binding.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_End_Of_Access instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
