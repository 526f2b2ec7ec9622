/*
 * Fills the apiInterface field of an Act_Course_Single_New from a Provider when a Dagger component
 * injects that activity.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Course_Single_New_MembersInjector implements MembersInjector<Act_Course_Single_New> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Course_Single_New_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Course_Single_New> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Course_Single_New_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Course_Single_New instance) {
    // get() is called on every injection, so whether instances share one interface depends on the
    // provider's scope.
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Course_Single_New instance, RetrofitApiInterface retrofitInterface) {
    // The activity's field is named apiInterface, unlike the fragments' retrofitApiInterface, so
    // renaming it breaks this assignment.
    instance.apiInterface = retrofitInterface;
  }
}
