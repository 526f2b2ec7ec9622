/*
 * Dagger member injector for Act_InstalmentMethodList: it assigns the provided
 * RetrofitApiInterface directly to the activity's public apiInterface field. The activity's
 * onCreate triggers it through inject_instalment_method_list, before the presenter is built from
 * that field.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injects RetrofitApiInterface into the apiInterface field of Act_InstalmentMethodList.
 */
public final class Act_InstalmentMethodList_MembersInjector implements MembersInjector<Act_InstalmentMethodList> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_InstalmentMethodList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_InstalmentMethodList> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_InstalmentMethodList_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_InstalmentMethodList instance) {
        // A new get() is made for each injected instance; the binding scope decides whether the
        // same API object comes back.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_InstalmentMethodList instance, RetrofitApiInterface retrofitInterface) {
        instance.apiInterface = retrofitInterface;
    }
}
