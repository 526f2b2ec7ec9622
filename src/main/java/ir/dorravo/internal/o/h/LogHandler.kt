package ir.dorravo.internal.o.h

/**
 * Log handler: receives every item the logger [Logger] emits.
 */
interface LogHandler {
    fun a(logItem: Logger.LogItem)
}
