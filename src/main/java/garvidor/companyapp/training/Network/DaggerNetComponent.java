/*
 * Builds and holds the network-level objects. Each field is a lazily memoizing provider, wired in
 * initialize so that later providers draw on earlier ones. The Builder must receive both an
 * AppModule and a NetModule, and build passes them to the constructor, which runs initialize once.
 * glide, retrofit and sharedPreferences each return the single instance their provider caches for
 * this component.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;
import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import garvidor.companyapp.training.Component.ClsSharedPreference;

public final class DaggerNetComponent implements NetComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<ClsSharedPreference> provideClsSharedPrefrencesProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RequestManager> glideProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private DaggerNetComponent(AppModule appModule, NetModule netModule) {
    initialize(appModule, netModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule, final NetModule netModule) {
    // DoubleCheck.provider makes the first get call the module method and every later get return
    // that same object, giving one instance per DaggerNetComponent. Order matters:
    // providesApplicationProvider must be set before the cache and other providers that take it,
    // and Gson and OkHttpClient before Retrofit, or the factory receives null.
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModule));
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModule));
    this.provideOkHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideOkHttpCacheFactory.create(netModule, providesApplicationProvider));
    this.provideClsSharedPrefrencesProvider = DoubleCheck.provider(NetModule_ProvideClsSharedPrefrencesFactory.create(netModule, providesApplicationProvider));
    // Calling retrofit first builds this whole chain once: Application, Cache and
    // ClsSharedPreference, then the client, then Retrofit.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModule, providesApplicationProvider, provideOkHttpCacheProvider, provideClsSharedPrefrencesProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModule, provideGsonProvider, provideOkHttpClientProvider));
    this.glideProvider = DoubleCheck.provider(NetModule_GlideFactory.create(netModule, providesApplicationProvider));
    this.providesSharedPreferencesProvider = DoubleCheck.provider(NetModule_ProvidesSharedPreferencesFactory.create(netModule, providesApplicationProvider));
  }

  @Override
  public RequestManager glide() {
    return glideProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return providesSharedPreferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    public NetComponent build() {
      // checkBuilderRequirement throws IllegalStateException for a module never set, so both
      // setters must run before build.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      return new DaggerNetComponent(appModule, netModule);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects a null module here with NullPointerException, before build is
      // reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
