/*
 * Fills retrofitApiInterface on a Frg_Training_Percent. injectMembers takes a client from the
 * provider and passes it to the static setter, which assigns the public field.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Training_Percent_MembersInjector implements MembersInjector<Frg_Training_Percent> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Training_Percent_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Training_Percent> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Training_Percent_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Training_Percent instance) {
    // This must run before Frg_Training_Percent builds its presenter in onCreateView, because the
    // presenter is handed this field and would otherwise get null.
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Training_Percent instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
