/*
 * Builds the OkHttp client: its dispatcher runs calls on the shared IO executor, and every request
 * passes through intercept to set the User-Agent. Only when environment() is DEVELOPMENT is a
 * logging interceptor added that prints full bodies.
 */
package ir.dorravo.gateway

import ir.dorravo.internal.Environment
import ir.dorravo.internal.environment
import ir.dorravo.internal.ioExecutor
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpClientProvider {

    fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .dispatcher(Dispatcher(ioExecutor()))
                .addInterceptor(Interceptor { chain -> intercept(chain) })
        if (environment() == Environment.DEVELOPMENT) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }

        return builder.build()
    }

    fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder = chain.request().newBuilder()
        // OkHttp rejects non-ASCII header values, so those characters are stripped; a missing or
        // emptied agent falls back to "Android-Agent".
        val originUserAgent = System.getProperty("http.agent")
                ?.replace("[^\\x00-\\x7F]".toRegex(), "") // remove non-ASCII characters from user agent
                ?.ifEmpty { "Android-Agent" }
                ?: "Android-Agent"
        newRequestBuilder.header("User-Agent", originUserAgent)
        return chain.proceed(newRequestBuilder.build())
    }


}
