/*
 * Lazily builds one message registrar and one message sender from the core component held in
 * AnalyticsDependencies.b, which is read at the first get().
 */
package ir.dorravo.analytics.messaging

import ir.dorravo.analytics.component.AnalyticsDependencies as Deps

internal object MessageRegistrar_Provider {
    private val instance by lazy { AnalyticsMessageRegistrar(Deps.b.messageRegistrar()) }
    fun get(): AnalyticsMessageRegistrar = instance
}

internal object MessageSender_Provider {
    private val instance by lazy { AnalyticsMessageSender(Deps.b.messageCourier(), Deps.b.metrixConfig()) }
    fun get(): AnalyticsMessageSender = instance
}
