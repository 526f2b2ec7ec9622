/*
 * Merges the maps returned by every registered SentryDataProvider into one map per report section:
 * report data, tags or log extras.
 */
package ir.dorravo.sentry

import ir.dorravo.internal.Mlog

/**
 * The data providers registered through [Sentry.registerDataProvider]; their data goes into each
 * crash report. A provider that throws is left out of that report.
 */
open class DataProvider {
    val providers: MutableSet<SentryDataProvider> = linkedSetOf()

    fun reportData(): Map<String, Any> = collect { it.provideReportData() }

    fun tags(): Map<String, Any> = collect { it.provideTags() }

    fun logExtras(): Map<String, Any> = collect { it.provideLogExtras() }

    private fun collect(part: (SentryDataProvider) -> Map<String, Any>): Map<String, Any> {
        val result = linkedMapOf<String, Any>()
        // The set is copied under its own monitor, so the providers themselves run outside the
        // lock.
        synchronized(providers) { providers.toList() }.forEach {
            try {
                // Later providers win on equal keys: if A gives {x=1} and then B gives {x=2}, the
                // result holds x=2.
                result.putAll(part(it))
            } catch (e: Exception) {
                Mlog.debug("Sentry", "Data provider failed", "Error" to e.toString())
            }
        }
        return result
    }
}

/** The sentry module's data provider instance. */
class DataProviderImpl : DataProvider()
