/*
 * Per-type state, keyed by the type's name, tracks whether a run is queued, running or requested
 * again, and counts retries in a row. scheduleTask queues run on the computation executor, and run
 * builds a TaskResult whose first outcome queues finished. finished clears the running flag and
 * then reschedules with backoff, runs again, or stops.
 */
package ir.dorravo.internal.task

import ir.dorravo.internal.Mlog
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.millis
import ir.dorravo.utils.common.seconds

/**
 * A kind of task; [create] makes a fresh task for each run.
 */
abstract class TaskType(val name: String) {
    abstract fun create(): MetrixTask
}

/**
 * A unit of background work. [perform] runs on the computation thread and must end by calling
 * success(), failure() or retry() on the result, now or later.
 */
abstract class MetrixTask {
    abstract fun perform(result: TaskResult)
}

/**
 * How a task run ended.
 */
class TaskResult internal constructor(private val onDone: (Outcome) -> Unit) {
    enum class Outcome { SUCCESS, FAILURE, RETRY }

    private var done = false

    fun success() = finish(Outcome.SUCCESS)

    fun failure() = finish(Outcome.FAILURE)

    fun retry() = finish(Outcome.RETRY)

    private fun finish(outcome: Outcome) {
        synchronized(this) {
            // Only the first outcome counts. A task that calls success() and later failure() ends
            // as a success.
            if (done) return
            done = true
        }
        onDone(outcome)
    }
}

/**
 * Runs tasks on the computation thread, one run per task type at a time: scheduling a type that is
 * already waiting does nothing, scheduling one that is running makes it run again afterwards. A
 * retry runs the type again after a growing delay (5 s, 10 s, 20 s ... up to 10 minutes).
 */
class TaskScheduler {
    private class TypeState {
        var scheduled = false
        var running = false
        var runAgain = false
        var retries = 0
    }

    private val states = mutableMapOf<String, TypeState>()

    fun scheduleTask(type: TaskType, delay: Time? = null) {
        val state = synchronized(states) {
            val state = states.getOrPut(type.name) { TypeState() }
            if (state.scheduled) return
            if (state.running) {
                state.runAgain = true
                return
            }
            state.scheduled = true
            state
        }
        val run = { run(type, state) }
        if (delay == null) cpuExecutor(run) else cpuExecutor(delay, run)
    }

    private fun run(type: TaskType, state: TypeState) {
        synchronized(states) {
            state.scheduled = false
            state.running = true
        }
        // finished is queued rather than called directly, so an outcome reported from another
        // thread is still handled on the computation thread.
        val result = TaskResult { outcome -> cpuExecutor { finished(type, state, outcome) } }
        try {
            type.create().perform(result)
        } catch (e: Exception) {
            Mlog.error("Task", e, "Task" to type.name)
            // If perform had already reported an outcome before throwing, this failure is ignored.
            result.failure()
        }
    }

    private fun finished(type: TaskType, state: TaskScheduler.TypeState, outcome: TaskResult.Outcome) {
        val again = synchronized(states) {
            state.running = false
            val again = state.runAgain
            state.runAgain = false
            // Any outcome other than RETRY resets the count, so the next retry starts again at 5
            // seconds.
            if (outcome == TaskResult.Outcome.RETRY) state.retries++ else state.retries = 0
            again
        }
        when {
            outcome == TaskResult.Outcome.RETRY -> {
                // The retry count sets the shift: retries 1, 2 and 3 give 5000, 10000 and 20000
                // ms. From 8 retries on, the shift stays 7, giving 640000 ms, which the cap below
                // cuts to 600000.
                val delay = seconds(5).toMillis() shl (state.retries - 1).coerceAtMost(7)
                Mlog.debug("Task", "Task ${type.name} will be retried", "Delay" to delay)
                scheduleTask(type, millis(delay.coerceAtMost(600_000)))
            }
            // A retry takes precedence, and a run-again request made during that run is folded
            // into it. While the delayed retry waits, new schedules return early because the type
            // is already marked scheduled.
            again -> scheduleTask(type)
        }
    }
}
