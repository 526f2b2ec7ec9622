/*
 * Copies every field of an existing Parcel and adds a list of stamps. The stamps are serialized
 * after the base fields, inside a "metaData" object that has one entry per stamp name.
 */
package ir.dorravo.messaging.parcel

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.stamp.ParcelStamp

internal class StampedParcel(parcel: Parcel, val stamps: List<ParcelStamp>): Parcel(
    parcel.parcelId(),
    parcel.userId(),
    parcel.appId(),
    parcel.sessionId(),
    parcel.signature(),
    parcel.createdAt(),
    parcel.sdkVersion(),
    parcel.messages
) {
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        // The base serializer must leave the outer object open, because "metaData" is written into
        // that same object afterwards.
        super.toJson(moshi, writer)
        writer.name("metaData")
        writer.beginObject()
        stamps.forEach {
            writer.name(it.name)
            // Each stamp writes its own value directly after its name.
            it.toJson(moshi, writer)
        }
        writer.endObject()
    }
}
