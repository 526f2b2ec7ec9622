/*
 * Sets the activity's public retrofitApiInterface field from a Provider. injectMembers asks the
 * provider for a value on every call and passes it to the static injectRetrofitApiInterface, which
 * is a plain field write, so the field cannot be made private. create does the same as calling the
 * constructor.
 */
package garvidor.companyapp.training.Base_Partion.MyQuiz;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_MyQuiz_MembersInjector implements MembersInjector<Act_MyQuiz> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_MyQuiz_MembersInjector(Provider<RetrofitApiInterface> provider) {
        this.retrofitApiInterfaceProvider = provider;
    }

    public static MembersInjector<Act_MyQuiz> create(Provider<RetrofitApiInterface> provider) {
        return new Act_MyQuiz_MembersInjector(provider);
    }

    public static void injectRetrofitApiInterface(Act_MyQuiz act_MyQuiz, RetrofitApiInterface retrofitApiInterface) {
        act_MyQuiz.retrofitApiInterface = retrofitApiInterface;
    }

    @Override
    public void injectMembers(Act_MyQuiz act_MyQuiz) {
        injectRetrofitApiInterface(act_MyQuiz, (RetrofitApiInterface) this.retrofitApiInterfaceProvider.get());
    }
}
