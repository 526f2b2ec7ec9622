/*
 * Gives each new message a random UUID id and the current time. It converts these common fields to
 * and from the map form used in JSON, where time is any Number, such as the Double of a parsed
 * JSON value, truncated to long milliseconds.
 */
package ir.dorravo.internal.messaging.message

import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.millis
import ir.dorravo.utils.common.now
import java.util.UUID

/**
 * A message the SDK sends to its server inside a parcel. Every message carries its type, a unique
 * id, the time it was made and an optional signature.
 */
abstract class Message(var type: String) {
    var id: String = UUID.randomUUID().toString()
    var time: Time = now()
    var signature: String? = null

    /** The common fields as JSON names to values. */
    fun commonFields(): Map<String, Any?> =
        linkedMapOf("type" to type, "id" to id, "signature" to signature, "time" to time)

    /** Sets the common fields back from a JSON object read as a map. */
    fun restoreCommonFields(json: Map<String, Any?>) {
        (json["type"] as? String)?.let { type = it }
        (json["id"] as? String)?.let { id = it }
        // Unlike type, id and time, which keep their current values when absent or of the wrong
        // type, signature is always overwritten. A map without a string signature leaves it null.
        signature = json["signature"] as? String
        (json["time"] as? Number)?.let { time = millis(it.toLong()) }
    }
}

/**
 * A message about an SDK event, named by [event]; its type is "systemEvent".
 */
abstract class SystemEvent(var event: String) : Message("systemEvent")
