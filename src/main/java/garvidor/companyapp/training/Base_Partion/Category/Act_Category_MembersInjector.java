/*
 * Dagger field injection for Act_Category: each injectMembers call fetches one
 * RetrofitApiInterface from the stored provider and passes it to the static setter that assigns
 * the activity's field.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Act_Category's retrofitInterface field from the provider.
 */
public final class Act_Category_MembersInjector implements MembersInjector<Act_Category> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Category_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Category> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Category_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Category instance) {
    // The provider is consulted on every call rather than once in the constructor, so the value
    // comes from the binding at injection time.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Category instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
