/*
 * A pause clears currentActivity only when it names the current activity. A pause of A arriving
 * after B resumed leaves B current, so the app stays in the foreground.
 */
package ir.dorravo.lifecycle

/**
 * Whether the host app has an activity in the foreground, and which one.
 */
class AppState(lifecycle: Lifecycle) {
    var currentActivity: String? = null
        private set

    val isAppInForeground: Boolean get() = currentActivity != null

    init {
        lifecycle.activityResumed.subscribe { currentActivity = it }
        lifecycle.activityPaused.subscribe { if (currentActivity == it) currentActivity = null }
    }
}
