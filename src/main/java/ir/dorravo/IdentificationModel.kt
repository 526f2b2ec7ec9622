/*
 * Carries the identification request and turns it into JSON by hand: toMap lists every field under
 * its property name, and the adapter hands that map to MoshiUtils.writeObject. Only appId and
 * osVersionCode are non-null; the other device values may be absent.
 */
package ir.dorravo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.MoshiUtils

/**
 * What the SDK tells the gateway's identity endpoint about this install to get a user id.
 */
@JsonClass(generateAdapter = true)
class IdentificationModel(
    val appId: String,
    val packageName: String?,
    val customUserId: String?,
    val androidId: String?,
    val advertisingId: String?,
    val oaid: String?,
    val deviceBrand: String?,
    val deviceModel: String?,
    val osVersionCode: Int,
    val carrier: String?,
    val networkType: String?
) {
    /**
     * linkedMapOf keeps insertion order, so the JSON keys come out in this order. A new property
     * must also be added here, or it is not sent.
     */
    fun toMap(): Map<String, Any?> = linkedMapOf(
        "appId" to appId,
        "packageName" to packageName,
        "customUserId" to customUserId,
        "androidId" to androidId,
        "advertisingId" to advertisingId,
        "oaid" to oaid,
        "deviceBrand" to deviceBrand,
        "deviceModel" to deviceModel,
        "osVersionCode" to osVersionCode,
        "carrier" to carrier,
        "networkType" to networkType
    )
}

/**
 * Writes the model as a JSON object leaving out null fields; it is never read.
 */
internal class IdentificationModelJsonAdapter(private val moshi: Moshi) : JsonAdapter<IdentificationModel>() {
    /**
     * Reading throws instead of returning null, so any attempt to parse this type fails at once.
     * Moshi finds this adapter by its name, the model's name plus JsonAdapter, because the model
     * is marked generateAdapter.
     */
    override fun fromJson(reader: JsonReader): IdentificationModel? =
        throw UnsupportedOperationException("IdentificationModel is only written")

    override fun toJson(writer: JsonWriter, value: IdentificationModel?) {
        if (value == null) writer.nullValue() else MoshiUtils.writeObject(moshi, writer, value.toMap())
    }
}
