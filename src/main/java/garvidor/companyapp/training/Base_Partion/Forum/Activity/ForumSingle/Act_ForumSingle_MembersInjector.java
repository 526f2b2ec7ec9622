/*
 * Fills the public apiInterface field of Act_ForumSingle with the value from its provider. The
 * activity must be injected before it uses that field, and the field cannot become private without
 * breaking the assignment below.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public apiInterface
 * field on Act_ForumSingle from the provider.
 */
public final class Act_ForumSingle_MembersInjector implements MembersInjector<Act_ForumSingle> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_ForumSingle_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_ForumSingle> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_ForumSingle_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_ForumSingle instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static so the same assignment can be made with an interface obtained elsewhere, without a
   * provider.
   */
  public static void injectRetrofitInterface(
      Act_ForumSingle instance, RetrofitApiInterface retrofitInterface) {
    instance.apiInterface = retrofitInterface;
  }
}
