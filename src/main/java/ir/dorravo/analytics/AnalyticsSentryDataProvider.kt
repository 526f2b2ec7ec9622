/*
 * Supplies crash-report data from the message store's per-type counts, copied with toMap() at call
 * time; log extras reuse that same map and no tags are added.
 */
package ir.dorravo.analytics

import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.sentry.SentryDataProvider

/**
 * The analytics module's data for crash reports: how many messages of each type are waiting.
 */
internal class AnalyticsSentryDataProvider(private val messageStore: MessageStore) : SentryDataProvider {
    override fun provideReportData(): Map<String, Any> = mapOf("pendingMessages" to messageStore.typeCounts.toMap())

    override fun provideTags(): Map<String, Any> = emptyMap()

    override fun provideLogExtras(): Map<String, Any> = provideReportData()
}
