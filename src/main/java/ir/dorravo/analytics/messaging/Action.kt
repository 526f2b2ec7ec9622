/*
 * Defines the custom event message and its adapter, which writes slug, name and attributes after
 * the common message fields.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.message.Message

/**
 * A custom event of the app, named by its slug or its name, with its attributes.
 */
@JsonClass(generateAdapter = true)
internal class Action(
    val slug: String?,
    val name: String?,
    val attributes: Map<String, Any?>
) : Message("event")

internal class ActionJsonAdapter(moshi: Moshi) : MapMessageJsonAdapter<Action>(moshi) {
    override fun fields(value: Action): Map<String, Any?> =
        linkedMapOf("slug" to value.slug, "name" to value.name, "attributes" to value.attributes)

    /**
     * A missing or non-string slug or name reads as null, and missing attributes read as an empty
     * map, so reading never fails on these fields.
     */
    override fun create(json: Map<String, Any?>) =
        Action(json["slug"] as? String, json["name"] as? String, json.mapAt("attributes"))
}
