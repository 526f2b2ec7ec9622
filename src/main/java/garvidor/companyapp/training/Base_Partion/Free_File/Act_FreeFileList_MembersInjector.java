/*
 * Members injector in Dagger's shape that sets Act_FreeFileList's public apiInterface field. The
 * constructor or create stores a Provider; injectMembers fetches one RetrofitApiInterface from it
 * per call and passes it to the static injectRetrofitInterface, which only assigns the field.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_FreeFileList_MembersInjector implements MembersInjector<Act_FreeFileList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_FreeFileList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_FreeFileList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_FreeFileList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_FreeFileList instance) {
    // A new get call per injection, so each activity receives whatever the provider returns then.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_FreeFileList instance, RetrofitApiInterface retrofitInterface) {
    instance.apiInterface = retrofitInterface;
  }
}
