/*
 * Lazy singletons of the sentry module; each is built once, on its first get(), under the lock
 * Kotlin's lazy takes by default.
 */
package ir.dorravo.sentry

import ir.dorravo.sentry.component.SentryDependencies as Deps

/**
 * Singletons of the sentry module, made from the core component held in [ir.dorravo.sentry.component.SentryDependencies].
 */
internal object DataProvider_Provider {
    private val instance by lazy { DataProviderImpl() }
    fun get(): DataProviderImpl = instance
}

internal object GlobalDataProvider_Provider {
    /**
     * SentryDependencies.b must be set before the first get(), or this fails with a
     * NullPointerException.
     */
    private val instance by lazy { GlobalDataProviderImpl(Deps.b.commonDeviceInfoHelper(), Deps.b.applicationInfoHelper()) }
    fun get(): GlobalDataProviderImpl = instance
}

internal object SentryLogHandler_Provider {
    private val instance by lazy {
        // Uses the same DataProviderImpl as Sentry_Provider, so providers registered on Sentry
        // reach the log handler.
        SentryLogHandlerImpl(Deps.b.metrixConfig(), Deps.b.metrixMoshi(), DataProvider_Provider.get(), GlobalDataProvider_Provider.get())
    }
    fun get(): SentryLogHandlerImpl = instance
}

internal object Sentry_Provider {
    private val instance by lazy { Sentry(DataProvider_Provider.get()) }
    fun get(): Sentry = instance
}
