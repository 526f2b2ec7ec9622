/*
 * Callbacks that SessionIdProvider invokes, in registration order, each time a new session starts.
 */
package ir.dorravo.session

/**
 * Gets the id of each new session.
 */
fun interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}

/**
 * Gets the number of each new session (0 for the first one).
 */
fun interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}
