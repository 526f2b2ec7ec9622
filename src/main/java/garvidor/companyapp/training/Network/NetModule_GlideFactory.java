/*
 * Produces the Glide RequestManager. get() resolves the Application from applicationProvider at
 * call time and passes it to NetModule.glide through the static glide method, where
 * Preconditions.checkNotNull turns a null result into an immediate failure with the quoted
 * message. Nothing is cached here, so each get() repeats both steps.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_GlideFactory implements Factory<RequestManager> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;

    public NetModule_GlideFactory(NetModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RequestManager get() {
        return glide(module, applicationProvider.get());
    }

    public static NetModule_GlideFactory create(NetModule module, Provider<Application> applicationProvider) {
        return new NetModule_GlideFactory(module, applicationProvider);
    }

    public static RequestManager glide(NetModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.glide(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
