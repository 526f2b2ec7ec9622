/*
 * Dagger module that supplies singletons for networking and storage: a Glide request manager, the
 * default SharedPreferences, a 10 MiB OkHttp disk cache, a lenient Gson and a Retrofit built on
 * the injected OkHttpClient and the constructor's base URL. Its static methods are interceptor
 * bodies that copy the outgoing URL, append query parameters and forward the rebuilt request down
 * the chain. The client factory calls addRequestParams and reads CONNECT_TIMEOUT_IN_MS.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

@Module
public class NetModule {

    /**
     * Read only when provideRetrofit runs, so changing it after the singleton Retrofit exists has
     * no effect on that instance. Retrofit requires a base URL that has a path to end in '/'.
     */
    public String baseurl;
    /**
     * 30 * 1000 = 30000 ms, used for the client's write, read and connect timeouts alike.
     */
    public static final int CONNECT_TIMEOUT_IN_MS = 30 * 1000;

    // Adds the flavor, study field and device id query parameters to the request
    public static Response addRequestParams(ClsSharedPreference preference, Application application, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Starting from the current URL keeps its path and query, so /items?page=2 with a stored
        // key of 7 becomes /items?page=2&flavor=product&user_study_field_key=7&device_id=... and
        // parameters are appended, never replaced.
        HttpUrl.Builder builder = request.url().newBuilder();

        builder.addQueryParameter("flavor", "product");
        builder.addQueryParameter("user_study_field_key", String.valueOf(preference.getUserStudyFieldKey()));
        builder.addQueryParameter("device_id", Global.getDeviceId(application));

        // Only the URL changes; method, headers and body carry over from the original request.
        Request newRequest = request.newBuilder()
                .url(builder.build())
                .build();
        return chain.proceed(newRequest);
    }

    // Adds the emulator flag query parameter to the request
    public static Response addEmulatorParam(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder builder = request.url().newBuilder();

        // Reached through interceptRequest, which the OkHttp client factory adds as
        // SwitchInterceptor(3).
        builder.addQueryParameter("is_emulator", String.valueOf(Global.IS_EMULATOR));

        Request newRequest = request.newBuilder()
                .url(builder.build())
                .build();
        return chain.proceed(newRequest);
    }

    public NetModule(String baseurl) {
        this.baseurl = baseurl;
    }

    @Provides
    @Singleton
    public RequestManager glide(Application application) {
        // Bound to the Application context, so image loads don't follow any single activity's
        // lifecycle.
        return Glide.with(application);
    }

    // The client's SwitchInterceptor(3) lands here: adds the emulator flag to the request
    public static Response interceptRequest(Interceptor.Chain chain) throws IOException {
        return addEmulatorParam(chain);
    }

    @Provides
    @Singleton
    public SharedPreferences providesSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    public Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, kept under the app's cache directory.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Every call goes through the injected client, so its interceptors and cache apply. The
        // RxJava2 adapter lets service methods return RxJava 2 types.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseurl)
                .client(okHttpClient)
                .build();
    }
}
