/*
 * Scheduled task that injects its fields through AnalyticsDependencies.d, then ends the session if
 * the app is in the background.
 */
package ir.dorravo.session.tasks

import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.internal.task.TaskType
import ir.dorravo.lifecycle.AppState
import ir.dorravo.session.SessionProvider

/**
 * Runs a while after an activity paused and ends the session if the app stayed in the background.
 */
internal class SessionEndDetectorTask : MetrixTask() {
    lateinit var sessionProvider: SessionProvider
    lateinit var appState: AppState

    object SessionEndDetectorTaskType : TaskType("session-end-detector") {
        override fun create(): MetrixTask = SessionEndDetectorTask()
    }

    override fun perform(result: TaskResult) {
        val component = ir.dorravo.analytics.component.AnalyticsDependencies.d
        // Without it the task reports failure and touches no session state.
        if (component == null) {
            result.failure()
            return
        }
        // Fills sessionProvider and appState; reading them before this throws for an uninitialized
        // lateinit property.
        component.inject(this)
        if (!appState.isAppInForeground) sessionProvider.endSessionIfInactive()
        result.success()
    }
}
