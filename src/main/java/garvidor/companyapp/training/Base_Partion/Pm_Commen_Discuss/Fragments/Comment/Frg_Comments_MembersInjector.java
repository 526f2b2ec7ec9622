/*
 * Copies a RetrofitApiInterface from a Dagger Provider into Frg_Comments. injectMembers fetches
 * one instance and passes it to the static injectRetrofitInterface, which assigns the field
 * directly.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitInterface
 * field on Frg_Comments from the provider.
 */
public final class Frg_Comments_MembersInjector implements MembersInjector<Frg_Comments> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Comments_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Comments> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Comments_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Comments instance) {
    // Calls get() on every injection, so the provider's scope decides whether fragments share one
    // instance.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Frg_Comments instance, RetrofitApiInterface retrofitInterface) {
    // Must run before onCreateView builds DiscussPresenter, which receives this field.
    instance.retrofitInterface = retrofitInterface;
  }
}
