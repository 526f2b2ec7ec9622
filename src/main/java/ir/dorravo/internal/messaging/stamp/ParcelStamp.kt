/*
 * A stamp supplies its name and writes its own value. MapStamp writes whatever map
 * collectStampData returns, calling it again on every write.
 */
package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.MoshiUtils

/**
 * Extra data written into each parcel's "metaData" object under the stamp's name.
 */
abstract class ParcelStamp {
    abstract val name: String

    abstract fun toJson(moshi: Moshi, writer: JsonWriter)
}

/**
 * A stamp whose data is a map; a Dynamic one collects its data again for every parcel.
 */
abstract class MapStamp : ParcelStamp() {
    abstract fun collectStampData(): Map<String, @JvmWildcard Any>

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        MoshiUtils.writeObject(moshi, writer, collectStampData())
    }

    abstract class Dynamic : MapStamp()
}
