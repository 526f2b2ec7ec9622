/*
 * Dagger members injector for DialogAddComment: each injectMembers call takes a fresh value from
 * the provider and writes it to the activity's public retrofitApiInterface field.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class DialogAddComment_MembersInjector implements MembersInjector<DialogAddComment> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public DialogAddComment_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<DialogAddComment> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new DialogAddComment_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(DialogAddComment instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(DialogAddComment instance,
      RetrofitApiInterface retrofitApiInterface) {
    // Assigning the field directly is why it cannot be private; the static form lets a component
    // inject without an injector instance.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
