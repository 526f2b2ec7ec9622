/*
 * Each object reads AnalyticsDependencies only at its first get(), so the holders must be set
 * before then; Kotlin's lazy is synchronized by default, so concurrent first calls still build one
 * instance.
 */
package ir.dorravo.analytics

import ir.dorravo.analytics.component.AnalyticsDependencies as Deps

/**
 * Singletons of the analytics module, made from the components held in [ir.dorravo.analytics.component.AnalyticsDependencies].
 */
internal object SentryDataProvider_Provider {
    private val instance by lazy { AnalyticsSentryDataProvider(Deps.b.messageStore()) }
    fun get(): AnalyticsSentryDataProvider = instance
}

internal object SessionRegistry_Provider {
    /**
     * Building this instance subscribes to session events, so the first get() is what starts
     * session messages.
     */
    private val instance by lazy { SessionRegistry(ir.dorravo.analytics.di.Session_Provider.get(), Deps.b.messageCourier()) }
    fun get(): SessionRegistry = instance
}

internal object UserAttributesHolder_Provider {
    private val instance by lazy { UserAttributesHolder(Deps.b.messageCourier(), Deps.b.metrixConfig()) }
    fun get(): UserAttributesHolder = instance
}
