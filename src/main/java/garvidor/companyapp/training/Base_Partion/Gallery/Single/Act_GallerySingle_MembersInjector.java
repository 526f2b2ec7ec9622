/*
 * Sets Act_GallerySingle's retrofitInterface field for Dagger. injectMembers takes one instance
 * from the provider on each call and assigns it straight to the field, which is why that field
 * cannot be private. The activity triggers this injection in onCreate before it builds its
 * presenter.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Single;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_GallerySingle_MembersInjector implements MembersInjector<Act_GallerySingle> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_GallerySingle_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_GallerySingle> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_GallerySingle_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_GallerySingle instance) {
    // Every call asks the provider again, so any scoping of the instance is decided by the
    // provider.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_GallerySingle instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
