/*
 * Carries the id and number of a session that has started.
 */
package ir.dorravo.session

data class SessionStart(val sessionId: String, val sessionNum: Int)
