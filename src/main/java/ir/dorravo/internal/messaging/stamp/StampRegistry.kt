/*
 * Registering and reading share one lock, and stamps() returns a copy. Callers can therefore
 * iterate while others register.
 */
package ir.dorravo.internal.messaging.stamp

/**
 * The stamps put on every parcel, in registration order.
 */
class StampRegistry {
    private val stamps = mutableListOf<ParcelStamp>()

    fun register(stamp: ParcelStamp) {
        synchronized(stamps) { stamps += stamp }
    }

    fun stamps(): List<ParcelStamp> = synchronized(stamps) { stamps.toList() }
}
