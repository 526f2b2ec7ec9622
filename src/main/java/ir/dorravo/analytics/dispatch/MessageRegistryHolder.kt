package ir.dorravo.analytics.dispatch

import ir.dorravo.internal.messaging.message.MessageRegistry

/**
 * Holds the [MessageRegistry] used by the analytics messages.
 */
class MessageRegistryHolder(
    val messageRegistry: MessageRegistry
)
