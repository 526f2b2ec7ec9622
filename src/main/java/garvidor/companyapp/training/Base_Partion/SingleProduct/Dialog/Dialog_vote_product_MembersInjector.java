/*
 * Copies a RetrofitApiInterface from a provider into the public retrofitApiInterface field of
 * Dialog_vote_product. injectMembers draws one value per call and delegates to the static
 * injectRetrofitApiInterface, which must have run before the dialog creates its presenter.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injects RetrofitApiInterface into the retrofitApiInterface field of Dialog_vote_product.
 */
public final class Dialog_vote_product_MembersInjector implements MembersInjector<Dialog_vote_product> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Dialog_vote_product_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Dialog_vote_product> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Dialog_vote_product_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_vote_product instance) {
        injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
    }

    /**
     * Overwrites any earlier value; no null check is made.
     */
    public static void injectRetrofitApiInterface(Dialog_vote_product instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApiInterface = retrofitInterface;
    }
}
