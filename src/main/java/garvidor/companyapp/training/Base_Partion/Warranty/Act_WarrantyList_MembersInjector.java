/*
 * Dagger members injector for Act_WarrantyList: injectMembers asks the provider for a
 * RetrofitApiInterface and writes it straight into the activity's retrofitInterface field, which
 * is why that field is public rather than private.
 */
package garvidor.companyapp.training.Base_Partion.Warranty;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_WarrantyList_MembersInjector implements MembersInjector<Act_WarrantyList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_WarrantyList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_WarrantyList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_WarrantyList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_WarrantyList instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static so it can set the field without an injector instance; it overwrites any earlier value.
   */
  public static void injectRetrofitInterface(Act_WarrantyList instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
