/*
 * Dagger factory for ClsSharedPreference: get() resolves the Application from its provider and
 * hands it to the static provideClsSharedPrefrences, which constructs a new preference wrapper on
 * every call. The factory itself caches nothing, so any single-instance behaviour depends on how
 * the component wraps it.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import garvidor.companyapp.training.Component.ClsSharedPreference;

public final class NetModule_ProvideClsSharedPrefrencesFactory
        implements Factory<ClsSharedPreference> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;

    public NetModule_ProvideClsSharedPrefrencesFactory(
            NetModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ClsSharedPreference get() {
        // The Application is fetched from the provider at each get(), not once at construction.
        return provideClsSharedPrefrences(module, applicationProvider.get());
    }

    public static NetModule_ProvideClsSharedPrefrencesFactory create(
            NetModule module, Provider<Application> applicationProvider) {
        return new NetModule_ProvideClsSharedPrefrencesFactory(module, applicationProvider);
    }

    public static ClsSharedPreference provideClsSharedPrefrences(
            NetModule module, Application application) {
        return Preconditions.checkNotNull(
                new ClsSharedPreference(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
