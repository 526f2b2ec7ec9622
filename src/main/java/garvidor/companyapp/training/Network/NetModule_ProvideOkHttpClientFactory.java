/*
 * Dagger factory that builds the app's OkHttpClient: get() resolves the Application, the shared
 * Cache and ClsSharedPreference from their providers and passes them to the static
 * provideOkHttpClient. That method sets NetModule's 30-second write, read and connect timeouts,
 * the injected disk cache and three application interceptors.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.garvidor.barexamlibrary.di.SwitchInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import garvidor.companyapp.training.Component.ClsSharedPreference;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<Cache> cacheProvider;

    private final Provider<ClsSharedPreference> clsSharedPreferenceProvider;

    public NetModule_ProvideOkHttpClientFactory(
            NetModule module,
            Provider<Application> applicationProvider,
            Provider<Cache> cacheProvider,
            Provider<ClsSharedPreference> clsSharedPreferenceProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
        this.clsSharedPreferenceProvider = clsSharedPreferenceProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each call builds a fresh client with its own interceptors; sharing one instance depends
        // on the component's scoping.
        return provideOkHttpClient(
                module,
                applicationProvider.get(),
                cacheProvider.get(),
                clsSharedPreferenceProvider.get());
    }

    public static NetModule_ProvideOkHttpClientFactory create(
            NetModule module,
            Provider<Application> applicationProvider,
            Provider<Cache> cacheProvider,
            Provider<ClsSharedPreference> clsSharedPreferenceProvider) {
        return new NetModule_ProvideOkHttpClientFactory(module, applicationProvider, cacheProvider, clsSharedPreferenceProvider);
    }

    public static OkHttpClient provideOkHttpClient(
            NetModule module, Application application, Cache cache, ClsSharedPreference clsSharedPreference) {
        // Interceptors run in the order added, and the first one forwards its rebuilt request, so
        // SwitchInterceptor(3) and ChuckerInterceptor receive a URL already carrying flavor, study
        // key and device id. The lambda captures the preference object once but reads its values
        // per request.
        return Preconditions.checkNotNull(
                new OkHttpClient.Builder()
                        .writeTimeout(NetModule.CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                        .readTimeout(NetModule.CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                        .connectTimeout(NetModule.CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                        .cache(cache)
                        .addInterceptor(chain -> NetModule.addRequestParams(clsSharedPreference, application, chain))
                        .addInterceptor(new SwitchInterceptor(3))
                        .addInterceptor(new ChuckerInterceptor(application))
                        .build(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
