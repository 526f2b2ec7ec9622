/*
 * Dagger members injector for Frg_Hashtag_channel. The component builds it through create with a
 * provider, and each injectMembers call takes one RetrofitApiInterface from that provider and
 * stores it in the fragment's field through the static helper.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Frg_Hashtag_channel's retrofitApiInterface field from the provider.
 */
public final class Frg_Hashtag_channel_MembersInjector implements MembersInjector<Frg_Hashtag_channel> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Hashtag_channel_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Hashtag_channel> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Hashtag_channel_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Hashtag_channel instance) {
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static so the component can set the field directly; it assigns the field itself, so
   * retrofitApiInterface must stay reachable from this package.
   */
  public static void injectRetrofitApiInterface(Frg_Hashtag_channel instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
