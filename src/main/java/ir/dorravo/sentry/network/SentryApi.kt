package ir.dorravo.sentry.network

import ir.dorravo.sentry.model.SentryEventModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keeps Kotlin from emitting wildcard generics such as Map<String, ? extends String>, which
 * Retrofit rejects in parameter types.
 */
@JvmSuppressWildcards
internal interface SentryApi {
    /*
        Explicitly adds the package name of the SDK to the list of expected package names for sentry.
     */
    @POST("api/{projectNumber}/store/?stacktrace.app.packages=ir.dorravo")
    fun postCrashReport(
        @HeaderMap headers: Map<String, String>,
        @Path("projectNumber") projectNumber: String,
        @Body crash: SentryEventModel
    ): Call<Any>
}
