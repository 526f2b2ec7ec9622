/*
 * Puts the RetrofitApiInterface dependency into an Act_DynamicCategory. The Provider passed to the
 * constructor or to create is stored, and each injectMembers call takes one value from it and
 * writes it straight into the activity's public retrofitInterface field.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_DynamicCategory_MembersInjector
        implements MembersInjector<Act_DynamicCategory> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_DynamicCategory_MembersInjector(
          Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_DynamicCategory> create(
          Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_DynamicCategory_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_DynamicCategory instance) {
    // get() runs on each injection, so whether activities share one instance depends on how the
    // Provider is scoped.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_DynamicCategory instance,
                                             RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
