package ir.dorravo.sentry

import java.io.IOException

/**
 * Instances are passed to Sentry.registerDataProvider to contribute report data.
 */
@Suppress("UNUSED")
interface SentryDataProvider {
    /** Keys must be of type string. */
    @Throws(IOException::class)
    fun provideReportData(): Map<String, Any>

    fun provideTags(): Map<String, Any>

    fun provideLogExtras(): Map<String, Any>
}
