/*
 * Lazy singletons of the session module built from the core and lifecycle components in
 * SessionDependencies, plus the provider that adds session data to crash reports. SessionProvider
 * and Session share one SessionIdProvider.
 */
package ir.dorravo.session

import ir.dorravo.sentry.SentryDataProvider
import ir.dorravo.session.component.SessionDependencies as Deps

/**
 * Singletons of the session module, made from the components held in [ir.dorravo.session.component.SessionDependencies].
 */
internal object SessionIdProvider_Provider {
    private val instance by lazy { SessionIdProvider(Deps.b.metrixStorage()) }
    fun get(): SessionIdProvider = instance
}

internal object SessionProvider_Provider {
    /**
     * SessionDependencies.d and b must both be assigned before the first get().
     */
    private val instance by lazy {
        SessionProvider(
            Deps.d.lifecycle(),
            Deps.d.appState(),
            SessionIdProvider_Provider.get(),
            Deps.b.taskScheduler(),
            Deps.b.metrixConfig()
        )
    }
    fun get(): SessionProvider = instance
}

internal object Session_Provider {
    private val instance by lazy { Session(SessionProvider_Provider.get(), SessionIdProvider_Provider.get()) }
    fun get(): Session = instance
}

/**
 * Adds the current session to crash reports.
 */
internal object SentryDataProvider_Provider {
    private val instance by lazy {
        object : SentryDataProvider {
            override fun provideReportData(): Map<String, Any> = sessionData()
            override fun provideTags(): Map<String, Any> = emptyMap()
            /**
             * Log extras carry the same session data as the report data.
             */
            override fun provideLogExtras(): Map<String, Any> = sessionData()

            private fun sessionData(): Map<String, Any> {
                // Read on every call, so a report shows the session current at report time, with
                // the number taken fresh from storage.
                val ids = SessionIdProvider_Provider.get()
                return mapOf("sessionId" to ids.sessionId, "sessionNumber" to ids.sessionNumber())
            }
        }
    }
    fun get(): SentryDataProvider = instance
}
