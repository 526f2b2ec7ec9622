/*
 * Every log call, whether from the direct methods or a Builder, ends in emit, which turns message,
 * tags, error and data into one LogItem. emit prints the item to logcat under the tag "Metrix"
 * only when its level is at least logCatLevel. It then hands the item to a snapshot of the
 * handlers at any level. The handler list is guarded by its own lock.
 */
package ir.dorravo.internal.log

import android.util.Log

/**
 * The SDK logger: builds log items, hands each to the registered handlers and prints the ones at
 * or above [logCatLevel] to logcat.
 */
open class Logger {

    /**
     * One log item: a message, b tags, c level, d error, e the logcat level it was printed at
     * (null when it was not printed), f the attached data.
     */
    class LogItem(
        val a: String,
        val b: Set<String>,
        val c: LogLevel,
        val d: Throwable?,
        val e: LogLevel?,
        val f: Map<String, Any>
    )

    /**
     * Collects one item step by step; [log] emits it.
     */
    inner class Builder(private val level: LogLevel) {
        private var message: String? = null
        private val tags = linkedSetOf<String>()
        private val data = linkedMapOf<String, Any>()
        /**
         * Off by default, so a builder item prints only its tags and text. The direct methods
         * always print their data.
         */
        private var logCatData = false

        fun message(message: String) = apply { this.message = message }

        fun withTag(vararg tags: String) = apply { this.tags.addAll(tags) }

        /**
         * Null values are dropped here just as in log(), so the data map never holds null.
         */
        fun withData(key: String, value: Any?) = apply { if (value != null) data[key] = value }

        /** Prints the attached data to logcat too, not only the message. */
        fun logCatData() = apply { logCatData = true }

        fun log() {
            emit(level, message, tags, null, data, logCatData)
        }
    }

    private val handlers = mutableListOf<LogHandler>()

    var logCatLevel: LogLevel = LogLevel.INFO

    /**
     * Each read makes a new Builder, so items started through separate reads never share state.
     */
    val info: Builder get() = Builder(LogLevel.INFO)

    fun addHandler(handler: LogHandler) {
        synchronized(handlers) { handlers.add(handler) }
    }

    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(LogLevel.DEBUG, tag, message, null, data)

    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(LogLevel.INFO, tag, message, null, data)

    fun warn(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
        log(LogLevel.WARN, tag, message, throwable, data)

    fun warn(tag: String, throwable: Throwable, vararg data: Pair<String, Any?>) =
        log(LogLevel.WARN, tag, null, throwable, data)

    fun error(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(LogLevel.ERROR, tag, message, null, data)

    fun error(tag: String, throwable: Throwable, vararg data: Pair<String, Any?>) =
        log(LogLevel.ERROR, tag, null, throwable, data)

    /**
     * Null-valued pairs are skipped, the single tag becomes a one-element set, and the data is
     * always printed with the line.
     */
    private fun log(level: LogLevel, tag: String, message: String?, throwable: Throwable?, data: Array<out Pair<String, Any?>>) {
        val map = linkedMapOf<String, Any>()
        data.forEach { (k, v) -> if (v != null) map[k] = v }
        emit(level, message, setOf(tag), throwable, map, true)
    }

    private fun emit(level: LogLevel, message: String?, tags: Set<String>, throwable: Throwable?, data: Map<String, Any>, logCatData: Boolean) {
        // The text falls back to the throwable's message and then to an empty string. For example,
        // warn(tag, e) where e's message is "timeout" logs "timeout".
        val text = message ?: throwable?.message ?: ""
        // Compares enum order. With the default INFO, DEBUG items are not printed but still reach
        // handlers with e set to null.
        val printed = level >= logCatLevel
        if (printed) {
            val line = StringBuilder()
            // With tags {net, io}, text "fail" and printed data {code=5}, the line is "[net, io]
            // fail  {code=5}".
            if (tags.isNotEmpty()) line.append(tags.joinToString(", ", "[", "] "))
            line.append(text)
            if (logCatData && data.isNotEmpty()) line.append("  ").append(data)
            if (throwable != null) line.append('\n').append(Log.getStackTraceString(throwable))
            Log.println(level.priority, "Metrix", line.toString())
        }
        val item = LogItem(text, tags, level, throwable, if (printed) level else null, data)
        // Copying under the lock lets handlers be added during delivery. No handler runs while the
        // lock is held.
        val current = synchronized(handlers) { handlers.toList() }
        current.forEach {
            try {
                it.a(item)
            } catch (e: Exception) {
                // Goes straight to logcat rather than through emit, so a failure is never fed back
                // to the handlers. One failing handler does not stop the rest.
                Log.w("Metrix", "Log handler failed", e)
            }
        }
    }
}
