/*
 * Logger.emit passes each item to every registered handler, printed or not, and catches anything a
 * handler throws.
 */
package ir.dorravo.internal.log

/**
 * Log handler: receives every item the logger [Logger] emits.
 */
interface LogHandler {
    fun a(logItem: Logger.LogItem)
}
