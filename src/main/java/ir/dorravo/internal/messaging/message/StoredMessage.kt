/*
 * Pairs a message with its send priority and converts the pair to and from JSON. The message body
 * is written by its class's own adapter through MessageRegistry.write. It is read back with the
 * class that MessageRegistry picks from the body.
 */
package ir.dorravo.internal.messaging.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.SendPriority

/**
 * A message waiting to be sent, with its priority; persisted as JSON until its parcel is sent.
 */
class StoredMessage(val message: Message, val priority: SendPriority)

/**
 * Writes {"priority": ..., "message": {...}}; reading picks the message class from the message's
 * type (or system event name) through the [MessageRegistry].
 */
class StoredMessageJsonAdapter(
    private val moshi: Moshi,
    private val messageRegistry: MessageRegistry
) : JsonAdapter<StoredMessage>() {

    override fun fromJson(reader: JsonReader): StoredMessage? {
        // A JSON null or any value that is not an object gives null instead of a StoredMessage.
        @Suppress("UNCHECKED_CAST")
        val json = reader.readJsonValue() as? Map<String, Any?> ?: return null
        // The priority is stored by enum name, so renaming a SendPriority constant makes older
        // entries fail in valueOf. A missing or non-string priority fails the cast first, outside
        // MessageRestoreException.
        val priority = SendPriority.valueOf(json["priority"] as String)
        // A missing or non-object message also fails this cast rather than raising
        // MessageRestoreException.
        val messageJson = json["message"] as Map<*, *>
        val messageClass = messageRegistry.messageClass(messageJson)
            ?: throw MessageRestoreException("Unknown message type ${messageJson["type"]}")
        // fromJsonValue turns the already parsed map into the chosen class without reparsing text.
        val message = moshi.adapter(messageClass).fromJsonValue(messageJson)
            ?: throw MessageRestoreException("Empty message")
        return StoredMessage(message, priority)
    }

    override fun toJson(writer: JsonWriter, value: StoredMessage?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("priority").value(value.priority.name)
        writer.name("message")
        messageRegistry.write(moshi, writer, value.message)
        writer.endObject()
    }
}
