/*
 * Creates the Retrofit SentryApi once per client against a fixed crash-report host.
 */
package ir.dorravo.sentry.network

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.network.ServiceGenerator

internal class SentryApiClient(moshi: MetrixMoshi) {
    val api: SentryApi =
        ServiceGenerator.createService("https://crash-reports.example/", SentryApi::class.java, moshi)
}
