/*
 * Returns one manifest meta-data value as a string, or null.
 */
package ir.dorravo.utils.common

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the application's <meta-data> entries from the manifest.
 */
class ManifestReader(private val context: Context) {
    /**
     * A missing key, no meta-data block or a lookup failure gives null; an int value 5 gives "5".
     */
    fun readString(key: String): String? = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
    }.getOrNull()
}
