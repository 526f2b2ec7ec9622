/*
 * Reads and writes Identify as a JSON object with Moshi, covering its own identity field and the
 * five fields it inherits from SystemEvent. Reading first collects every known field. It then
 * builds the object through the plain constructor or the defaults constructor, depending on
 * whether identity was present. Finally it overwrites inherited fields only where the JSON
 * supplied them. Writing always emits all six names in a fixed order.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorravo.utils.common.Time
import java.lang.reflect.Constructor

internal class IdentifyJsonAdapter(moshi: Moshi) : JsonAdapter<Identify>() {
    /**
     * This index order is what selectName returns in fromJson, so reordering the names breaks the
     * when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("identity", "event", "id", "signature", "time", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identity")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "event")

    private val timeAdapter: JsonAdapter<Time> =
        moshi.adapter(Time::class.java, emptySet(), "time")

    @Volatile
    private var constructorRef: Constructor<Identify>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Identify").append(')')
    }

    override fun fromJson(reader: JsonReader): Identify? {
        reader.beginObject()
        // A set bit 0 means identity was absent and its default must apply. Reading identity
        // clears that bit, turning -1 into -2.
        var mask = -1
        var identity: String? = null
        var eventName: String? = null
        var id: String? = null
        var time: Time? = null
        var signature: String? = null
        var type: String? = null
        // A separate flag is needed because signature is nullable, so an explicit JSON null must
        // still replace the inherited value.
        var signatureSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    identity = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> eventName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    signatureSet = true
                }
                4 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        val result: Identify
        // -2 means the only constructor parameter was read, so the plain constructor works.
        // Otherwise the synthetic constructor, taking the mask and a marker, lets Kotlin apply the
        // identity default. It is cached in constructorRef.
        if (mask == -2) {
            @Suppress("UNCHECKED_CAST")
            result = Identify(
                identity = identity
            )
        } else {
            val localConstructor = constructorRef ?: Identify::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            result = localConstructor.newInstance(
                identity, mask,
                null
            )
        }

        // Fields absent from the JSON keep whatever the constructor set. A present event, id, time
        // or type is never null here, because a null one throws while reading.
        result.also {
            it.event = eventName ?: it.event
            it.id = id ?: it.id
            it.signature = if (signatureSet) signature else it.signature
            it.time = time ?: it.time
            it.type = type ?: it.type
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: Identify?) {
        // Nulls are rejected, so callers wanting null output must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("identity")
        nullableStringAdapter.toJson(writer, value.identity)

        writer.name("event")
        stringAdapter.toJson(writer, value.event)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("signature")
        nullableStringAdapter.toJson(writer, value.signature)

        writer.name("time")
        timeAdapter.toJson(writer, value.time)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
