/*
 * Keeps the current session id in memory and the count of ended sessions in MetrixStorage under
 * session_number; renewSessionId starts a session and notifies listeners, sessionEnded bumps the
 * stored count.
 */
package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import java.util.UUID

/**
 * Id and number of the current session. The number counts the sessions ended before this one and
 * is persisted; until the first session starts the provider is initializing.
 */
internal class SessionIdProvider(private val storage: MetrixStorage) {
    var sessionId: String = ""
        private set

    var isInitializing = true
        private set

    val sessionIdListeners = mutableListOf<SessionIdListener>()
    val sessionNumberListeners = mutableListOf<SessionNumberListener>()

    /**
     * Nothing stored yet reads as 0.
     */
    fun sessionNumber(): Int = storage.getInt("session_number", 0)

    /** A new session began: new id, listeners told. */
    fun renewSessionId() {
        sessionId = UUID.randomUUID().toString()
        isInitializing = false
        sessionIdListeners.forEach { it.onSessionIdChanged(sessionId) }
        sessionNumberListeners.forEach { it.onSessionNumberChanged(sessionNumber()) }
    }

    /** The current session ended. */
    fun sessionEnded() {
        // A stored 2 becomes 3, which the next renewSessionId reports.
        storage.putInt("session_number", sessionNumber() + 1)
    }
}
