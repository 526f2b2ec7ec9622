/*
 * Members injector in Dagger's shape: create or the constructor stores a Provider of
 * RetrofitApiInterface, injectMembers pulls one instance per call, and the static
 * injectRetrofitApiInterface only assigns it, so it can be used alone when an interface is already
 * available.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Act_Single_post_Hashtag's retrofitApiInterface field from the provider.
 */
public final class Act_Single_post_Hashtag_MembersInjector implements MembersInjector<Act_Single_post_Hashtag> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Single_post_Hashtag_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Single_post_Hashtag> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Single_post_Hashtag_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Single_post_Hashtag instance) {
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Writes the field directly, so retrofitApiInterface on the activity has to stay non-private and
   * visible in this package for this to compile.
   */
  public static void injectRetrofitApiInterface(Act_Single_post_Hashtag instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
