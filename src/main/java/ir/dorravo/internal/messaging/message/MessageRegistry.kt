/*
 * register fills a lock-guarded map from key to class. messageClass derives the key from a
 * persisted message map and looks it up. write serializes a message with the adapter of its
 * runtime class.
 */
package ir.dorravo.internal.messaging.message

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Known message classes, keyed by their JSON type (for system events: their event name), so that
 * persisted messages can be read back as the class they were written from.
 */
class MessageRegistry {
    private val classes = mutableMapOf<String, Class<out Message>>()

    fun register(key: String, messageClass: Class<out Message>) {
        // Registering the same key again replaces the earlier class.
        synchronized(classes) { classes[key] = messageClass }
    }

    fun messageClass(json: Map<*, *>): Class<out Message>? {
        // For {"type":"systemEvent","event":"open"} the key is "open". A missing or unregistered
        // key gives null.
        val key = if (json["type"] == "systemEvent") json["event"] else json["type"]
        return synchronized(classes) { classes[key] }
    }

    /** Writes a message with the adapter of its own class. */
    @Suppress("UNCHECKED_CAST")
    fun write(moshi: Moshi, writer: JsonWriter, message: Message) {
        (moshi.adapter(message.javaClass) as com.squareup.moshi.JsonAdapter<Message>).toJson(writer, message)
    }
}
