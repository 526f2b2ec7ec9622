/*
 * Turns revenue and custom-event calls into Revenue and Action messages for the courier, logging
 * each one first. Both methods drop the call silently when the analytics check on the config
 * fails. Both hand their message over with WHENEVER priority.
 */
package ir.dorravo.analytics.dispatch

import ir.dorravo.analytics.AnalyticsEnabledCheck
import ir.dorravo.analytics.messaging.Action
import ir.dorravo.analytics.messaging.Revenue
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.MessageCourier

internal open class MessageSender(
    private val messageCourier: MessageCourier,
    private val metrixConfig: MetrixConfig
) {
    /**
     * Either slug or eventName may name the revenue. Both default to null and neither is checked,
     * so a message may carry both or neither.
     */
    internal fun sendRevenue(
        slug: String? = null,
        eventName: String? = null,
        revenue: Double,
        currency: RevenueCurrency
    ) {
        if (AnalyticsEnabledCheck.isEnabled(metrixConfig)) {
            Mlog.info
                .message("New revenue received")
                .withTag("Action")
                .withData("Slug", slug)
                .withData("CustomName", eventName)
                .withData("Revenue", revenue)
                .logCatData()
                .log()
            // The currency is passed through unchanged, and the amount is not checked for sign or
            // zero.
            messageCourier.newMessage(Revenue(slug, eventName, revenue, currency), SendPriority.WHENEVER)
        }
    }

    internal fun sendCustomEvent(
        slug: String? = null,
        eventName: String? = null,
        attributes: Map<String, Any?>? = null
    ) {
        if (AnalyticsEnabledCheck.isEnabled(metrixConfig)) {
            Mlog.info
                .message("New custom event received")
                .withTag("Action")
                .withData("Slug", slug)
                .withData("CustomName", eventName)
                .withData("Attributes", attributes)
                .logCatData()
                .log()
            // Null attributes become an empty map, so every Action carries a map.
            messageCourier.newMessage(Action(slug, eventName, attributes ?: emptyMap()), SendPriority.WHENEVER)
        }
    }
}
