/*
 * Holds one request's identifiers, creation time and messages. It writes them as fields of an
 * object that the caller opens, as ParcelJsonAdapter does.
 */
package ir.dorravo.internal.messaging

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.utils.common.Time

/**
 * A batch of messages sent to the server in one request.
 */
open class Parcel(
    private val parcelId: String,
    private val userId: String?,
    private val appId: String?,
    private val sessionId: String?,
    private val signature: String?,
    private val createdAt: Time,
    private val sdkVersion: String,
    val messages: List<Message> = emptyList()
) {
    fun parcelId() = parcelId
    fun userId() = userId
    fun appId() = appId
    fun sessionId() = sessionId
    fun signature() = signature
    fun createdAt() = createdAt
    fun sdkVersion() = sdkVersion

    /**
     * Writes the parcel's fields into an object the caller has begun; each message is written with
     * the adapter of its own class.
     */
    open fun toJson(moshi: Moshi, writer: JsonWriter) {
        writer.name("id").value(parcelId)
        writer.name("userId").value(userId)
        writer.name("appId").value(appId)
        writer.name("sessionId").value(sessionId)
        writer.name("signature").value(signature)
        // createdAt is written as a millisecond number, the same form TimeJsonAdapter uses.
        writer.name("createdAt").value(createdAt.toMillis())
        writer.name("sdkVersion").value(sdkVersion)
        writer.name("messages")
        writer.beginArray()
        // Messages keep their list order in the array. An empty list writes "messages": [].
        messages.forEach {
            // moshi.adapter gives an adapter for the message's runtime class, and the cast lets it
            // accept a value typed as Message. A class Moshi has no adapter for makes this lookup
            // throw.
            @Suppress("UNCHECKED_CAST")
            (moshi.adapter(it.javaClass) as com.squareup.moshi.JsonAdapter<Message>).toJson(writer, it)
        }
        writer.endArray()
    }
}
