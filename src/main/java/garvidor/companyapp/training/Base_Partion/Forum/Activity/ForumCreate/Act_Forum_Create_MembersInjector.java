/*
 * Sets the apiInterface field of Act_Forum_Create from a RetrofitApiInterface provider when
 * injectMembers is called with the activity. The field must therefore stay non-private, and the
 * activity must be injected before it uses the interface.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public apiInterface
 * field on Act_Forum_Create from the provider.
 */
public final class Act_Forum_Create_MembersInjector implements MembersInjector<Act_Forum_Create> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Forum_Create_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Forum_Create> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Forum_Create_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Forum_Create instance) {
    // The provider is asked again on every injection, so its scoping decides whether activities
    // share one instance.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_Forum_Create instance, RetrofitApiInterface retrofitApiInterface) {
    instance.apiInterface = retrofitApiInterface;
  }
}
