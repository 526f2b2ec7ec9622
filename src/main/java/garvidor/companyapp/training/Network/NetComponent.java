/*
 * Provision methods through which dependent components and callers pull objects from the graph of
 * AppModule and NetModule; @Singleton bindings there live once per component instance.
 */
package garvidor.companyapp.training.Network;

import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The network graph: the Retrofit client built on NetModule's base URL, Glide and the default
 * shared preferences. ApplicationComponent depends on it for retrofit().
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface NetComponent {
    Retrofit retrofit();

    RequestManager glide();

    SharedPreferences sharedPreferences();
}
