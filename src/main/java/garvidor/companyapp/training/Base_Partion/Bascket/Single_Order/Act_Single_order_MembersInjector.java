/*
 * Dagger member injection for the single-order screen: each injectMembers call takes one interface
 * from the held Provider and assigns it to that screen's retrofitApi field.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injects RetrofitApiInterface into the retrofitApi field of Act_Single_order.
 */
public final class Act_Single_order_MembersInjector implements MembersInjector<Act_Single_order> {
    /**
     * Asked once per injection; whether instances are shared is decided by the provider's binding.
     */
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Single_order_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    /**
     * Static factory that only calls the constructor.
     */
    public static MembersInjector<Act_Single_order> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Single_order_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Single_order instance) {
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    /**
     * Static and public so the field can be set directly; the value is assigned with no null
     * check, into retrofitApi rather than apiInterface.
     */
    public static void injectRetrofitInterface(Act_Single_order instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApi = retrofitInterface;
    }
}
