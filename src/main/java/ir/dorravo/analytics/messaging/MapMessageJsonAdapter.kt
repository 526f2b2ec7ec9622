/*
 * Subclasses supply only a field map for writing and a map-based constructor for reading.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.MoshiUtils
import ir.dorravo.internal.messaging.message.Message

/**
 * Base of the analytics messages' adapters: a message is written as its common fields plus its
 * own ones (null values left out) and read back from the JSON object read as a map.
 */
internal abstract class MapMessageJsonAdapter<T : Message>(private val moshi: Moshi) : JsonAdapter<T>() {

    protected abstract fun fields(value: T): Map<String, Any?>

    protected abstract fun create(json: Map<String, Any?>): T

    override fun fromJson(reader: JsonReader): T? {
        // Moshi's readJsonValue returns numbers as Double, so subclasses read them through Number;
        // a JSON value that is not an object makes fromJson return null.
        @Suppress("UNCHECKED_CAST")
        val json = reader.readJsonValue() as? Map<String, Any?> ?: return null
        return create(json).also { it.restoreCommonFields(json) }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // In map addition the right side wins, so a key in fields(value) overrides the same key
        // from commonFields().
        MoshiUtils.writeObject(moshi, writer, value.commonFields() + fields(value))
    }
}

/**
 * An absent key or a non-object value gives an empty map; the types of the entries are not
 * checked.
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.mapAt(key: String): Map<String, Any?> = (this[key] as? Map<String, Any?>) ?: emptyMap()
