/*
 * Supplies the SharedPreferences that NetComponent exposes. get() looks up the Application through
 * applicationProvider and lets NetModule.providesSharedPreferences build the preferences from it,
 * with Preconditions.checkNotNull rejecting a null result with the quoted message. The constructor
 * and create only store the module and the provider, so nothing is resolved until the first get().
 */
package garvidor.companyapp.training.Network;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;

    public NetModule_ProvidesSharedPreferencesFactory(NetModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        return providesSharedPreferences(module, applicationProvider.get());
    }

    public static NetModule_ProvidesSharedPreferencesFactory create(NetModule module, Provider<Application> applicationProvider) {
        return new NetModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
    }

    public static SharedPreferences providesSharedPreferences(NetModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.providesSharedPreferences(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
