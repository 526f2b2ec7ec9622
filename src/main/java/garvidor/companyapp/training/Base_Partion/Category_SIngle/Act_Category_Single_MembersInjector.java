/*
 * Dagger field injection for Act_Category_Single: injectMembers pulls a RetrofitApiInterface from
 * the provider, and the static setter stores it in the activity.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Act_Category_Single's retrofitApiInterface field from the provider.
 */
public final class Act_Category_Single_MembersInjector implements MembersInjector<Act_Category_Single> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Category_Single_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Category_Single> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Category_Single_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Category_Single instance) {
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * The setter is named after the activity's field retrofitApiInterface, while the provider field
   * and parameter here keep the name retrofitInterface. Renaming the activity field means changing
   * this assignment and this method name together.
   */
  public static void injectRetrofitApiInterface(Act_Category_Single instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
