/*
 * Injects dependencies into Fragment_Cash_Payment: it holds a Provider of RetrofitApiInterface
 * and, in injectMembers, takes one instance from it and writes it into the fragment's public
 * retrofitApi field. create and the constructor only store the provider, while the static
 * injectRetrofitInterface sets the field directly.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Fragment_Cash_Payment_MembersInjector implements MembersInjector<Fragment_Cash_Payment> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Fragment_Cash_Payment_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Fragment_Cash_Payment> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Fragment_Cash_Payment_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Fragment_Cash_Payment instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Fragment_Cash_Payment instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
