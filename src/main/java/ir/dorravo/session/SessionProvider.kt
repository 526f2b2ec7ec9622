/*
 * Tracks one session at a time from lifecycle events: a resume starts a session when none is
 * active, each pause schedules SessionEndDetectorTask, and that task calls endSessionIfInactive.
 * Starts and stops are published on sessionStarted and sessionStopped.
 */
package ir.dorravo.session

import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.session.tasks.SessionEndDetectorTask
import ir.dorravo.utils.common.nowMillis
import ir.dorravo.utils.common.seconds

/**
 * Sessions of app use: one starts when an activity resumes with no session running, and ends when
 * no activity has been in the foreground for the configured threshold (30 s by default).
 */
internal class SessionProvider(
    lifecycle: Lifecycle,
    private val appState: AppState,
    private val sessionIdProvider: SessionIdProvider,
    private val taskScheduler: TaskScheduler,
    private val metrixConfig: MetrixConfig
) {
    val sessionStarted = ir.dorravo.utils.common.rx.PublishRelay<SessionStart>()
    val sessionStopped = ir.dorravo.utils.common.rx.PublishRelay<SessionStop>()

    private var active = false
    private var startTime = 0L
    /**
     * Names of the activities resumed in this session, in order, repeats included.
     */
    private val activityFlow = mutableListOf<String>()

    init {
        lifecycle.activityResumed.subscribe { name ->
            if (!active) startSession()
            // Added after startSession, which clears the list, so the resuming activity becomes
            // the new session's first entry.
            activityFlow += name
        }
        lifecycle.activityPaused.subscribe {
            // Every pause schedules a check, and the check ends nothing if the app is back in the
            // foreground by then.
            taskScheduler.scheduleTask(
                SessionEndDetectorTask.SessionEndDetectorTaskType,
                metrixConfig.getTime("sessionEndThreshold", seconds(30))
            )
        }
    }

    private fun startSession() {
        active = true
        startTime = nowMillis()
        activityFlow.clear()
        sessionIdProvider.renewSessionId()
        sessionStarted.accept(SessionStart(sessionIdProvider.sessionId, sessionIdProvider.sessionNumber()))
    }

    /** Ends the running session unless an activity is in the foreground again. */
    fun endSessionIfInactive() {
        // A late check after a new resume, or a second check, leaves the session alone.
        if (!active || appState.isAppInForeground) return
        active = false
        // Duration in ms since startSession: started at 1000 and stopped at 31500 gives 30500.
        val stop = SessionStop(
            sessionIdProvider.sessionId,
            sessionIdProvider.sessionNumber(),
            activityFlow.toList(),
            nowMillis() - startTime
        )
        // Incremented only after the stop was built, so the stop carries the number of the session
        // that ended.
        sessionIdProvider.sessionEnded()
        sessionStopped.accept(stop)
    }
}
