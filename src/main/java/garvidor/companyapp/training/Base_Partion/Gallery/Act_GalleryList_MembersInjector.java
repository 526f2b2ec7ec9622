/*
 * Dagger members injector for Act_GalleryList. It keeps a Provider of RetrofitApiInterface, and
 * injectMembers takes an instance from it and assigns it to the activity's @Inject field. The
 * assignment is direct, so that field cannot be private.
 */
package garvidor.companyapp.training.Base_Partion.Gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_GalleryList_MembersInjector implements MembersInjector<Act_GalleryList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_GalleryList_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider
      ) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_GalleryList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider
      ) {
    return new Act_GalleryList_MembersInjector(retrofitInterfaceProvider
    );
  }

  @Override
  public void injectMembers(Act_GalleryList instance) {
    // Each injection calls get() again; whether that returns a shared instance depends on how the
    // provider is bound.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static, so the field can be set without creating an injector instance.
   */
  public static void injectRetrofitInterface(Act_GalleryList instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
