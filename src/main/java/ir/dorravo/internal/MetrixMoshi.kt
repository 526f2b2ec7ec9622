/*
 * Builds one Moshi instance for the SDK on top of the built-in adapters. Time values read and
 * write as a plain millisecond number, and any Parcel subclass is written by its own toJson inside
 * an object this adapter opens and closes. Both adapter functions ask that same instance, and
 * parcels can only be written, never read back.
 */
package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.millis
import java.lang.reflect.Type

/**
 * The SDK's Moshi: Time as milliseconds, parcels (any Parcel subclass) through Parcel.toJson;
 * message and model classes find their hand-written XJsonAdapter through @JsonClass.
 */
class MetrixMoshi {

    private class TimeJsonAdapter : JsonAdapter<Time>() {
        /**
         * A JSON null is consumed and gives null. Any other token is read as a long of
         * milliseconds, so 1500 becomes millis(1500).
         */
        override fun fromJson(reader: JsonReader): Time? =
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else millis(reader.nextLong())

        override fun toJson(writer: JsonWriter, value: Time?) {
            if (value == null) writer.nullValue() else writer.value(value.toMillis())
        }
    }

    /**
     * Takes a function instead of a Moshi because the moshi property is still unassigned while its
     * builder runs. The function is called only when a parcel is written, after that assignment.
     */
    private class ParcelJsonAdapter(private val moshi: () -> Moshi) : JsonAdapter<Parcel>() {
        override fun fromJson(reader: JsonReader): Parcel? =
            throw UnsupportedOperationException("Parcels are only written")

        override fun toJson(writer: JsonWriter, value: Parcel?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            value.toJson(moshi(), writer)
            writer.endObject()
        }
    }

    /**
     * The factory matches on the raw type, so Parcel and every subclass get the parcel adapter.
     * Other types return null and fall through to the rest of Moshi's lookup.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(Time::class.java, TimeJsonAdapter())
        .add(JsonAdapter.Factory { type: Type, _, _ ->
            if (Parcel::class.java.isAssignableFrom(Types.getRawType(type))) ParcelJsonAdapter { moshi } else null
        })
        .build()

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)
}
