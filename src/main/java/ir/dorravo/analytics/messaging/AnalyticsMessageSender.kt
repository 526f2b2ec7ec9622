package ir.dorravo.analytics.messaging

import ir.dorravo.analytics.dispatch.MessageSender
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.messaging.message.MessageCourier

/**
 * The analytics module's message sender instance.
 */
internal class AnalyticsMessageSender(messageCourier: MessageCourier, metrixConfig: MetrixConfig) : MessageSender(messageCourier, metrixConfig)
