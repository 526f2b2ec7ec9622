/*
 * A static Java entry point that forwards an OkHttp chain to HttpClientProvider.INSTANCE.intercept
 * and returns its response; the private constructor keeps the class from being instantiated.
 */
package ir.dorravo.gateway;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The SDK's request interceptor as a static entry point (used by SwitchInterceptor type 1): sets
 * the User-Agent, see {@link HttpClientProvider#intercept}.
 */
public final class SdkRequestInterceptor {
    private SdkRequestInterceptor() {
    }

    public static Response intercept(Interceptor.Chain chain) throws IOException {
        return HttpClientProvider.INSTANCE.intercept(chain);
    }
}
