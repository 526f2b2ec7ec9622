/*
 * Supplies Act_Support_Single's API client. injectMembers pulls one value from the provider on
 * each call. The static setter writes it into the public field that onCreate then passes to
 * SupportSinglePresenter.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector (written by hand in the generated shape): it sets the public retrofitApiInterface
 * field on Act_Support_Single from the provider.
 */
public final class Act_Support_Single_MembersInjector implements MembersInjector<Act_Support_Single> {
  /**
   * The provider is stored rather than a fixed instance, so each injection asks it again.
   */
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Support_Single_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Support_Single> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Support_Single_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Support_Single instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_Support_Single instance, RetrofitApiInterface retrofitApiInterface) {
    // Works only because the target field is public and not final.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
