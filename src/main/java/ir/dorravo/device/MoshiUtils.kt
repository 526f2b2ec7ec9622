package ir.dorravo.device

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.Mlog
import ir.dorravo.utils.common.Time

internal object MoshiUtils {

    /**
     * Result is always in 0 until y for positive y: (-7).floorMod(3) gives -1 + 3 = 2, and
     * 7.floorMod(3) gives 4 rem 3 = 1.
     */
    internal fun Long.floorMod(y: Int): Int = (this % y + y).rem(y).toInt()

    /**
     * Returns the value of the given public static field of the given class.
     */
    internal fun getStaticField(className: String, fieldName: String): Any? {
        // getField finds public fields only, and get(null) works only for static ones; a missing
        // class or field throws.
        return Class.forName(className).getField(fieldName).get(null)
    }

    /**
     * Recursively removes key-value pairs of which values are null
     */
    @Suppress("UNCHECKED_CAST")
    internal fun sanitizeMap(sourceMap: Map<String, Any?>): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        for (entry in sourceMap) {
            val k = entry.key
            val v = entry.value
            // Nested maps are cleaned too and kept even if they end up empty; lists are copied
            // unchanged.
            if (v is Map<*, *>) {
                result[k] = sanitizeMap(v as Map<String, Any?>)
            } else if (v != null) {
                result[k] = v
            }
        }

        return result
    }

    /**
     * Writes the list of data to the writer as a json array of objects,
     * observing value types while writing.
     */
    internal fun writeArray(moshi: Moshi, writer: JsonWriter, data: List<Map<String, Any?>>) {
        writer.beginArray()
        for (map in data) {
            writeObject(moshi, writer, map)
        }
        writer.endArray()
    }

    /**
     * Writes a map to the writer as a json object.
     * Each value is written according to its type; null values are skipped and Time values are written as millis.
     */
    internal fun writeObject(moshi: Moshi, writer: JsonWriter, data: Map<String, Any?>) {
        writer.beginObject()
        for (entry in data.entries) {
            val key = entry.key
            // Null values are skipped, so the key is never written.
            entry.value ?: continue
            val value = entry.value!!
            val isString = value is String
            val isBoolean = value is Boolean
            val isNumber = value is Number || value is Long || value is Double || value is Time
            val isObject = value is Map<*, *>
            // Unsupported types are logged and skipped before writer.name, so no name is left
            // without a value.
            if (!isString && !isBoolean && !isNumber && !isObject) {
                Mlog.error("Utils", "Unhandled json type found in serializing", "key" to key, "type" to value::class.java.canonicalName)
                continue
            }

            writer.name(key)

            when {
                // Nested json object
                isObject -> {
                    writeObject(moshi, writer, value as Map<String, Any?>)
                }
                isString -> {
                    writer.value(value as String)
                }
                isBoolean -> {
                    writer.value(value as Boolean)
                }
                // Number can be Int, Long or Double, we write all without any notation in json stream
                isNumber -> {
                    when (value) {
                        is Number -> {
                            writer.value(value as Number)
                        }
                        is Long -> {
                            writer.value(value as Long)
                        }
                        is Double -> {
                            writer.value(value as Double)
                        }
                        // time is unboxed to millis and is written as long
                        is Time -> {
                            // Time is written as a millisecond count.
                            writer.value(value.toMillis())
                        }
                    }
                }
            }

        }
        writer.endObject()
    }


}
