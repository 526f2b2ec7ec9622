/*
 * Logger prints an item when its level compares at or above logCatLevel, so the declaration order
 * here decides which levels print.
 */
package ir.dorravo.internal.log

import android.util.Log

/**
 * Levels of the SDK log, lowest first, with the logcat priority each one prints at.
 */
enum class LogLevel(val priority: Int) {
    TRACE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    WTF(Log.ASSERT)
}
