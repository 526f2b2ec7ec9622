/*
 * Holds an OAID lookup result; notAvailable counts a null, empty or whitespace-only oaid as
 * missing, ignoring the tracking flag.
 */
package ir.dorravo.utils.common

/**
 * OAID of the device and whether tracking with it is limited; null fields mean not obtained.
 */
data class OaidInfo(
    val oaid: String? = null,
    val isLimitTrackingEnabled: Boolean? = null
) {
    fun notAvailable(): Boolean = oaid.isNullOrBlank()
}
