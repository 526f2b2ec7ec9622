/*
 * create wraps a Provider of RetrofitApiInterface. injectMembers takes one value from it per call
 * and hands it to the static injectRetrofitApiInterface, which assigns the dialog's field
 * directly.
 */
package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Dialog_Vote's retrofitApiInterface field from the provider.
 */
public final class Dialog_Vote_MembersInjector implements MembersInjector<Dialog_Vote> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Dialog_Vote_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Dialog_Vote> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Dialog_Vote_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Vote instance) {
    // Calls get() once per injection, so whether dialogs share the interface depends only on the
    // provider's scope.
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_Vote instance,
      RetrofitApiInterface retrofitInterface) {
    // A direct assignment, so retrofitApiInterface on Dialog_Vote must stay visible to this
    // package.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
