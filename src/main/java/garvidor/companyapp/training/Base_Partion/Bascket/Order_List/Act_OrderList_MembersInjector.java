/*
 * Dagger member injection for the order list: the injector keeps one Provider and copies a fresh
 * get() result into Act_OrderList's public field on every injectMembers call.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injects RetrofitApiInterface into the apiInterface field of Act_OrderList.
 */
public final class Act_OrderList_MembersInjector implements MembersInjector<Act_OrderList> {
    /**
     * Queried once per injection; whether calls share one instance depends on the provider's
     * binding.
     */
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_OrderList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    /**
     * Static factory that does nothing beyond calling the constructor.
     */
    public static MembersInjector<Act_OrderList> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_OrderList_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_OrderList instance) {
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    /**
     * Static so the field can also be set directly; the value is written with no null check.
     */
    public static void injectRetrofitInterface(Act_OrderList instance, RetrofitApiInterface retrofitInterface) {
        instance.apiInterface = retrofitInterface;
    }
}
