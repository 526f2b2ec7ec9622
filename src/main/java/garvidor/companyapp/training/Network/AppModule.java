/*
 * Keeps the Global passed at construction and returns it, typed as Application, from a @Singleton
 * provider, so every consumer in the graph gets that same object.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import garvidor.companyapp.training.Component.Global;

/**
 * Hands the application object to the NetComponent graph, which needs it for the cache directory,
 * the preferences, Glide and the interceptors.
 */
@Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Global application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        return mApplication;
    }
}
