/*
 * Wraps the session providers in a small facade. The start and stop relays come straight from
 * SessionProvider. Listener registration adds the listener to SessionIdProvider and, unless that
 * provider is still initializing, calls it at once with the current value.
 */
package ir.dorravo.session

import ir.dorravo.utils.common.rx.Relay

internal class Session(
    private val sessionProvider: SessionProvider,
    private val sessionIdProvider: SessionIdProvider
) {

    /**
     * A session number of zero or below counts as the first session.
     */
    fun isFirstSession(): Boolean = sessionIdProvider.sessionNumber() <= 0

    fun onSessionStarted(): Relay<SessionStart> = sessionProvider.sessionStarted

    fun onSessionStopped(): Relay<SessionStop> = sessionProvider.sessionStopped

    fun setSessionIdListener(listener: SessionIdListener) {
        sessionIdProvider.sessionIdListeners.add(listener)
        if (!sessionIdProvider.isInitializing) {
            listener.onSessionIdChanged(sessionIdProvider.sessionId)
        }
    }

    fun setSessionNumberListener(listener: SessionNumberListener) {
        sessionIdProvider.sessionNumberListeners.add(listener)
        if (!sessionIdProvider.isInitializing) {
            listener.onSessionNumberChanged(sessionIdProvider.sessionNumber())
        }
    }
}
