/*
 * Forwards each activity resume and pause, as the activity's name, to the matching Lifecycle relay
 * by posting the accept to the computation executor. The other callbacks do nothing.
 */
package ir.dorravo.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.utils.common.mName

/**
 * Listens to the host app's activities and reports resumes and pauses to [Lifecycle] on the
 * computation thread.
 */
class AppLifecycleNotifier(private val lifecycle: Lifecycle) : Application.ActivityLifecycleCallbacks {

    /**
     * Registers only when the application context is an Application. Otherwise the call does
     * nothing.
     */
    fun register(context: Context) {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        // The name is computed on the callback's thread and only the string is captured, so the
        // queued work holds no reference to the activity.
        val name = activity.mName()
        cpuExecutor { lifecycle.activityResumed.accept(name) }
    }

    override fun onActivityPaused(activity: Activity) {
        val name = activity.mName()
        cpuExecutor { lifecycle.activityPaused.accept(name) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
