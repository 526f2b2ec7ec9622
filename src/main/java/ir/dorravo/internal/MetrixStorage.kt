/*
 * Reads and writes single strings and ints in a private preferences file. Each put reaches memory
 * at once and disk in the background through apply().
 */
package ir.dorravo.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's persisted key-value state (user id, session number...), in its own preferences file.
 */
class MetrixStorage(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("metrix_storage", Context.MODE_PRIVATE)

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    /**
     * A null value removes the key instead of storing null.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
