/*
 * Reports the active network as "none", "wifi", "mobile" or "other", or null if the lookup throws.
 */
package ir.dorravo.device

import android.content.Context
import android.net.ConnectivityManager

/**
 * The kind of network the device is on.
 */
internal class NetworkInfoHelper(private val context: Context) {
    /**
     * activeNetworkInfo and the TYPE_ constants are deprecated in Android, hence the suppression.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(): String? = runCatching {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        when {
            // A missing connectivity service also ends up here and gives "none", not null.
            info == null || !info.isConnected -> "none"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            info.type == ConnectivityManager.TYPE_MOBILE -> "mobile"
            else -> "other"
        }
    }.getOrNull()
}
