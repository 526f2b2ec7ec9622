/*
 * The typed getters parse the stored strings on each read.
 */
package ir.dorravo.internal

import android.content.Context
import android.content.SharedPreferences
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.millis

/**
 * Remote configuration of the SDK: string values fetched from the gateway's config endpoint and
 * kept in their own preferences file; each getter falls back to its default when a key is absent
 * or unreadable.
 */
class MetrixConfig(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("metrix_config", Context.MODE_PRIVATE)

    /** Replaces the stored configuration with the one the server sent. */
    fun update(values: Map<String, String>) {
        // SharedPreferences applies clear() before the puts of the same editor, so keys absent
        // from the new map are removed and the new values are kept; apply() updates memory at once
        // and writes to disk in the background.
        val editor = preferences.edit().clear()
        values.forEach { (k, v) -> editor.putString(k, v) }
        editor.apply()
    }

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    /**
     * Only the exact strings "true" or "false" parse; e.g. "TRUE" or "1" gives the default.
     */
    fun getBoolean(key: String, default: Boolean): Boolean =
        preferences.getString(key, null)?.toBooleanStrictOrNull() ?: default

    /**
     * A non-integer string such as "12a" also gives the default.
     */
    fun getInteger(key: String, default: Int): Int =
        preferences.getString(key, null)?.toIntOrNull() ?: default

    /** Times are configured in milliseconds. */
    fun getTime(key: String, default: Time): Time =
        preferences.getString(key, null)?.toLongOrNull()?.let { millis(it) } ?: default

    companion object {
        const val SDK_VERSION_NAME = "1.0.0"
        const val SDK_VERSION_CODE = 1
    }
}
