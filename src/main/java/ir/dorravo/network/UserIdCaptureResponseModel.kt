/*
 * Maps the identity endpoint's JSON to UserIdCaptureResponseModel and back, reading the whole
 * value as a generic map instead of field by field.
 */
package ir.dorravo.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The identity endpoint's answer: {"userId": "..."}.
 */
@JsonClass(generateAdapter = true)
class UserIdCaptureResponseModel(val userId: String?)

internal class UserIdCaptureResponseModelJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    JsonAdapter<UserIdCaptureResponseModel>() {
    override fun fromJson(reader: JsonReader): UserIdCaptureResponseModel? {
        // A value that is not a JSON object, such as an array, yields null instead of throwing.
        val json = reader.readJsonValue() as? Map<*, *> ?: return null
        // A non-string userId, e.g. the number 42, becomes null.
        return UserIdCaptureResponseModel(json["userId"] as? String)
    }

    override fun toJson(writer: JsonWriter, value: UserIdCaptureResponseModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("userId").value(value.userId)
        writer.endObject()
    }
}
