/*
 * Supplies the okhttp3.Cache. get() fetches the Application from its provider and passes it to
 * NetModule.provideOkHttpCache through the static method, where Preconditions.checkNotNull stops a
 * null Cache with the quoted message. No instance is kept here, so each get() runs the whole chain
 * afresh, and sharing one Cache depends on how this factory is wrapped.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;

    public NetModule_ProvideOkHttpCacheFactory(NetModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Cache get() {
        return provideOkHttpCache(module, applicationProvider.get());
    }

    public static NetModule_ProvideOkHttpCacheFactory create(NetModule module, Provider<Application> applicationProvider) {
        return new NetModule_ProvideOkHttpCacheFactory(module, applicationProvider);
    }

    public static Cache provideOkHttpCache(NetModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideOkHttpCache(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
