/*
 * Registers each analytics message class with the core message registrar under a type string.
 */
package ir.dorravo.analytics.messaging

import ir.dorravo.messaging.MessageRegistrar

/**
 * Declares the analytics module's message classes (by type, or event name for system events).
 */
internal class AnalyticsMessageRegistrar(private val messageRegistrar: MessageRegistrar) {
    fun registerMessages() {
        // Each key is the string the class passes to its Message or SystemEvent constructor, e.g.
        // Action uses "event" and SessionStopEvent uses "sessionStop".
        messageRegistrar.registerMessage("event", Action::class.java)
        messageRegistrar.registerMessage("revenue", Revenue::class.java)
        messageRegistrar.registerMessage("identify", Identify::class.java)
        messageRegistrar.registerMessage("sessionStart", SessionStartEvent::class.java)
        messageRegistrar.registerMessage("sessionStop", SessionStopEvent::class.java)
        messageRegistrar.registerMessage("userAttributes", UserAttributesEvent::class.java)
    }
}
