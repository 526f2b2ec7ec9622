/*
 * Turns each single attribute, custom attribute or channel change into one UserAttributesEvent
 * that holds that entry in its own map, with the other two maps empty.
 */
package ir.dorravo.analytics

import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.UserAttributesEvent
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.MessageCourier

/**
 * User attributes holder: each change is sent as a userAttributes message carrying just that
 * change (when analytics is enabled).
 */
internal class UserAttributesHolder(private val messageCourier: MessageCourier, private val metrixConfig: MetrixConfig) {

    fun setAttribute(key: String, value: Any?) = send(mapOf(key to value), emptyMap(), emptyMap())

    fun setCustomAttribute(key: String, value: Any?) = send(emptyMap(), mapOf(key to value), emptyMap())

    /**
     * The channel's enum name is the key; e.g. setChannel(EMAIL, true) sends channels {"EMAIL":
     * true}.
     */
    fun setChannel(channel: MessageChannel, enabled: Boolean) =
        send(emptyMap(), emptyMap(), mapOf(channel.name to enabled))

    private fun send(attributes: Map<String, Any?>, custom: Map<String, Any?>, channels: Map<String, Any?>) {
        // With analytics disabled the change is dropped, not kept for later.
        if (AnalyticsEnabledCheck.isEnabled(metrixConfig)) {
            messageCourier.newMessage(UserAttributesEvent(attributes, custom, channels), SendPriority.WHENEVER)
        }
    }
}
