/*
 * Dagger injector that copies one provided RetrofitApiInterface into the activity's field; create
 * builds it from a provider, and injectMembers asks that provider anew on each call.
 */
package webinar.single;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger members injector that sets WebinarSingleActivity.retrofitApiInterface from a provider.
 */
public final class WebinarSingleActivity_MembersInjector implements MembersInjector<WebinarSingleActivity> {
    /**
     * Set once at construction and kept for every later injection.
     */
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public WebinarSingleActivity_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<WebinarSingleActivity> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new WebinarSingleActivity_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(WebinarSingleActivity instance) {
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    /**
     * Writes the field directly, so WebinarSingleActivity.retrofitApiInterface has to stay visible
     * within its package and must not be final.
     */
    public static void injectRetrofitApiInterface(WebinarSingleActivity instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
