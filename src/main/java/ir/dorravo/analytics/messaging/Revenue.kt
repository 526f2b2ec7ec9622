/*
 * Defines the revenue message and its adapter, which writes the currency by its enum name.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.message.Message

/**
 * A revenue of the app, named by its slug or its name.
 */
@JsonClass(generateAdapter = true)
internal class Revenue(
    val slug: String?,
    val name: String?,
    val revenue: Double,
    val currency: RevenueCurrency
) : Message("revenue")

internal class RevenueJsonAdapter(moshi: Moshi) : MapMessageJsonAdapter<Revenue>(moshi) {
    override fun fields(value: Revenue): Map<String, Any?> = linkedMapOf(
        "slug" to value.slug,
        "name" to value.name,
        "revenue" to value.revenue,
        "currency" to value.currency.name
    )

    /**
     * Unlike slug and name, revenue and currency are required: a missing or non-numeric amount, or
     * a currency name RevenueCurrency lacks, makes reading throw; e.g. "USD" reads back but "usd"
     * does not.
     */
    override fun create(json: Map<String, Any?>) = Revenue(
        json["slug"] as? String,
        json["name"] as? String,
        (json["revenue"] as Number).toDouble(),
        RevenueCurrency.valueOf(json["currency"] as String)
    )
}
