/*
 * Dagger members injector for ToolsActivity: injectMembers takes a RetrofitApiInterface from the
 * provider and stores it in the activity's public retrofitApi field, which onCreate needs set
 * before it builds the presenter.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class ToolsActivity_MembersInjector implements MembersInjector <ToolsActivity> {

    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    @Override
    public void injectMembers(ToolsActivity instance) {
        injectRetrofitApiInterface (instance, retrofitApiInterfaceProvider.get ( ));
    }

    public ToolsActivity_MembersInjector(Provider <RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }


    /**
     * Factory returning a new injector bound to the given provider; each injectMembers call asks
     * the provider again.
     */
    public static MembersInjector<ToolsActivity> create( Provider <RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new ToolsActivity_MembersInjector (retrofitApiInterfaceProvider );
    }

    public static void injectRetrofitApiInterface(ToolsActivity instance, RetrofitApiInterface retrofitApi) {
        instance.retrofitApi = retrofitApi;
    }
}
