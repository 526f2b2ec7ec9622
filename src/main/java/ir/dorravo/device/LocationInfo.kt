/*
 * Pairs optional coordinates with an optional address breakdown.
 */
package ir.dorravo.device

internal data class LocationInfo(
        val latitude: Double?,
        val longitude: Double?,
        val addressInfo: LocationAddressInfo?
)
