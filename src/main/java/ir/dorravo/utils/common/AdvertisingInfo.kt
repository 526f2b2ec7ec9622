/*
 * Holds an advertising id and limit-tracking flag, both defaulting to null.
 */
package ir.dorravo.utils.common

data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null,
)
