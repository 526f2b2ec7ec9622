/*
 * Describes one crash report and writes it as JSON: the adapter turns the model into an
 * insertion-ordered map with snake_case event_id and fixed platform and logger fields, then hands
 * that map to MoshiUtils.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.MoshiUtils

/**
 * One crash report (an SDK error) as posted to the crash-report store endpoint.
 */
@JsonClass(generateAdapter = true)
internal class SentryEventModel(
    val eventId: String,
    val timestamp: Long,
    val level: String,
    val message: String,
    val exception: Map<String, Any?>?,
    val tags: Map<String, Any?>,
    val extra: Map<String, Any?>
) {
    /**
     * Every report gets platform java and logger metrix; exception may be null and is passed on as
     * such.
     */
    fun toMap(): Map<String, Any?> = linkedMapOf(
        "event_id" to eventId,
        "timestamp" to timestamp,
        "level" to level,
        "platform" to "java",
        "logger" to "metrix",
        "message" to message,
        "exception" to exception,
        "tags" to tags,
        "extra" to extra
    )
}

/**
 * Writes the report leaving out null fields; reports are never read.
 */
internal class SentryEventModelJsonAdapter(private val moshi: Moshi) : JsonAdapter<SentryEventModel>() {
    override fun fromJson(reader: JsonReader): SentryEventModel? =
        throw UnsupportedOperationException("Crash reports are only written")

    override fun toJson(writer: JsonWriter, value: SentryEventModel?) {
        // A null model is written as JSON null; otherwise the map above is written with this
        // adapter's Moshi.
        if (value == null) writer.nullValue() else MoshiUtils.writeObject(moshi, writer, value.toMap())
    }
}
