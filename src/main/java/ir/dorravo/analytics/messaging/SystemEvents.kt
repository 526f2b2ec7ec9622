/*
 * Defines the session start, session stop and user attributes system events, with adapters that
 * write the event name and then each event's own fields, and that read them back from a map.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.message.SystemEvent

/** A session began. */
@JsonClass(generateAdapter = true)
internal class SessionStartEvent(val sessionId: String, val sessionNum: Int) : SystemEvent("sessionStart")

/** A session ended, with the activities it went through and its length in milliseconds. */
@JsonClass(generateAdapter = true)
internal class SessionStopEvent(
    val sessionId: String,
    val sessionNum: Int,
    val flow: List<String>,
    val duration: Long
) : SystemEvent("sessionStop")

/** Attributes of the user changed: standard ones, custom ones and channels. */
@JsonClass(generateAdapter = true)
internal class UserAttributesEvent(
    val attributes: Map<String, Any?>,
    val customAttributes: Map<String, Any?>,
    val channels: Map<String, Any?>
) : SystemEvent("userAttributes")

internal class SessionStartEventJsonAdapter(moshi: Moshi) : MapMessageJsonAdapter<SessionStartEvent>(moshi) {
    override fun fields(value: SessionStartEvent): Map<String, Any?> =
        linkedMapOf("event" to value.event, "sessionId" to value.sessionId, "sessionNum" to value.sessionNum)

    /**
     * sessionNum is read through Number because JSON numbers come back as Double, e.g. 3.0 becomes
     * 3; a missing sessionId or sessionNum makes reading throw.
     */
    override fun create(json: Map<String, Any?>) =
        SessionStartEvent(json["sessionId"] as String, (json["sessionNum"] as Number).toInt())
}

/**
 * The activity flow is written as an object of position to activity name ("0", "1"...), since
 * the SDK's JSON writer has no arrays.
 */
internal class SessionStopEventJsonAdapter(moshi: Moshi) : MapMessageJsonAdapter<SessionStopEvent>(moshi) {
    /**
     * E.g. a flow ["Main", "Cart"] is written as {"0": "Main", "1": "Cart"}, and an empty flow
     * gives an empty object.
     */
    override fun fields(value: SessionStopEvent): Map<String, Any?> = linkedMapOf(
        "event" to value.event,
        "sessionId" to value.sessionId,
        "sessionNum" to value.sessionNum,
        "flow" to value.flow.withIndex().associate { it.index.toString() to it.value },
        "duration" to value.duration
    )

    /**
     * Entries are sorted by the numeric value of their keys, so "10" comes after "9" instead of
     * after "1" as string order would put it; a non-numeric key throws, and a missing flow reads
     * as an empty list.
     */
    override fun create(json: Map<String, Any?>) = SessionStopEvent(
        json["sessionId"] as String,
        (json["sessionNum"] as Number).toInt(),
        json.mapAt("flow").entries.sortedBy { it.key.toInt() }.map { it.value.toString() },
        (json["duration"] as Number).toLong()
    )
}

internal class UserAttributesEventJsonAdapter(moshi: Moshi) : MapMessageJsonAdapter<UserAttributesEvent>(moshi) {
    override fun fields(value: UserAttributesEvent): Map<String, Any?> = linkedMapOf(
        "event" to value.event,
        "attributes" to value.attributes,
        "customAttributes" to value.customAttributes,
        "channels" to value.channels
    )

    /**
     * Any of the three maps may be missing from stored JSON and reads back as empty, matching the
     * two unused maps that UserAttributesHolder sends.
     */
    override fun create(json: Map<String, Any?>) =
        UserAttributesEvent(json.mapAt("attributes"), json.mapAt("customAttributes"), json.mapAt("channels"))
}
