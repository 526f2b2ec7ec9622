/*
 * Forwards each registration to the shared MessageRegistry. The key must match what messageClass
 * derives from persisted JSON, and a repeated key replaces the earlier class.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.internal.messaging.message.MessageRegistry

/**
 * Where the SDK modules declare their message classes, so stored messages can be read back.
 */
class MessageRegistrar(private val messageRegistry: MessageRegistry) {
    /** [key] is the message's JSON type, or its event name for a system event. */
    fun registerMessage(key: String, messageClass: Class<out Message>) {
        messageRegistry.register(key, messageClass)
    }
}
