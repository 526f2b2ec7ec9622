/*
 * Each stage guards its flag and its queue with its own lock.
 */
package ir.dorravo.internal

/**
 * Stages of the SDK start: pre-init (the stored state is loaded) and the referrer data being
 * available. An action waiting for a stage runs once the stage is reached, or at once if it has
 * been reached already.
 */
class CoreLifecycle {
    private class Stage {
        var reached = false
        val waiting = mutableListOf<() -> Unit>()
    }

    private val preInit = Stage()
    private val referrerData = Stage()

    fun waitForPreInit(action: () -> Unit) = waitFor(preInit, action)

    fun preInitComplete() = reach(preInit)

    fun waitForReferrerData(action: () -> Unit) = waitFor(referrerData, action)

    fun referrerDataRetrieved() = reach(referrerData)

    private fun waitFor(stage: Stage, action: () -> Unit) {
        // The check and the enqueue share one lock, so an action racing with reach is either
        // queued before the flag is set or run here after it.
        val runNow = synchronized(stage) {
            if (!stage.reached) stage.waiting += action
            stage.reached
        }
        if (runNow) action()
    }

    private fun reach(stage: Stage) {
        val actions = synchronized(stage) {
            stage.reached = true
            stage.waiting.toList().also { stage.waiting.clear() }
        }
        // Actions run outside the lock, on the thread calling reach, in the order they were
        // queued; a second reach finds the list empty and runs nothing.
        actions.forEach { it() }
    }
}
