/*
 * Sets Act_Offline_Train's retrofitInterface field from a Provider. injectMembers takes a value
 * from the provider and passes it to injectRetrofitInterface, which writes the public field
 * directly. create is a static factory equivalent to the constructor.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Offline_Train_MembersInjector implements MembersInjector<Act_Offline_Train> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Offline_Train_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Offline_Train> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Offline_Train_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Offline_Train instance) {
    // get is called on every injection, so whether instances are shared depends on the provider.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Offline_Train instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
