/*
 * Holds an app's package and install details; only packageName must be passed, and every field may
 * be null.
 */
package ir.dorravo.utils.common

class ApplicationDetail(
    val packageName: String?,
    val appVersion: String? = null,
    val installer: String? = null,
    val installationTime: Long? = null,
    val lastUpdateTime: Long? = null,
    val name: String? = null
)
