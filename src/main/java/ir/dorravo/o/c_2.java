package ir.dorravo.o;

import java.io.IOException;

import ir.dorravo.gateway.HttpClientProvider;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The SDK's request interceptor as a static entry point (used by SwitchInterceptor type 1): sets
 * the User-Agent, see {@link HttpClientProvider#intercept}.
 */
public final class c_2 {
    private c_2() {
    }

    public static Response a(Interceptor.Chain chain) throws IOException {
        return HttpClientProvider.INSTANCE.intercept(chain);
    }
}
