package ir.dorravo.internal.o.h

/**
 * Log handler: receives every item the logger [d_2] emits.
 */
interface LogHandler {
    fun a(logItem: d_2.LogItem)
}
