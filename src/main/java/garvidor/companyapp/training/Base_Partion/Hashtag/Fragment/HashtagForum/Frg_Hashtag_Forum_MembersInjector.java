/*
 * Dagger members injector for Frg_Hashtag_Forum. create wraps the provider, and injectMembers
 * draws one RetrofitApiInterface from it on every call and writes it into the fragment through the
 * static helper.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Frg_Hashtag_Forum's retrofitApiInterface field from the provider.
 */
public final class Frg_Hashtag_Forum_MembersInjector implements MembersInjector<Frg_Hashtag_Forum> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Hashtag_Forum_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Hashtag_Forum> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Hashtag_Forum_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Hashtag_Forum instance) {
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Hashtag_Forum instance,
      RetrofitApiInterface retrofitInterface) {
    // The field is declared in Frg_Hashtag_channel and inherited here, so this assignment compiles
    // only while it stays reachable from this package.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
