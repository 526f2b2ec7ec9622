package ir.dorravo.sentry

internal class Sentry(
    private val reportDataProvider: DataProvider
) {
    // Returns whether this provider was successfully registered.
    // User should check the result to be sure his data provider will be retrieved.
    fun registerDataProvider(provider: SentryDataProvider): Boolean {
        // The result is whatever the providers collection's add reports for this provider.
        return reportDataProvider.providers.add(provider)
    }
}
