/*
 * Building a registrar puts ConfigStamp first in the registry's order. Each further registrar
 * built over the same registry adds it again.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.messaging.stamp.ParcelStamp
import ir.dorravo.internal.messaging.stamp.StampRegistry

/**
 * Where the SDK modules declare the stamps put on every parcel; the config stamp (collection
 * time) is always there.
 */
class StampRegistrar(private val stampRegistry: StampRegistry) {
    init {
        stampRegistry.register(ConfigStamp.a)
    }

    fun registerStamp(stamp: ParcelStamp) {
        stampRegistry.register(stamp)
    }
}
