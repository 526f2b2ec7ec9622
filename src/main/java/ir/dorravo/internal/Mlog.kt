/*
 * Singleton logger that lets callers register plain lambdas as log listeners by wrapping each one
 * in a LogHandler.
 */
package ir.dorravo.internal

import ir.dorravo.internal.log.LogHandler
import ir.dorravo.internal.log.Logger

object Mlog : Logger() {

    fun addLogListener(onLog: (tag: String, tags: Set<String>, level: String, error: Throwable?, subLevel: String?, args: Map<String, Any>) -> Unit) {
        addHandler(object : ir.dorravo.internal.log.LogHandler {
            override fun a(logItem: Logger.LogItem) {
                with(logItem) {
                    // Passes the item's fields in order, sending the names of c and e, with a null
                    // name when e is null.
                    onLog(a, b, c.name, d, e?.name, f)
                }
            }
        })

    }
}
