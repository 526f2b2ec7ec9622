/*
 * ScheduledThreadPoolExecutor whose threads are named daemons; the companion's a runs a task and
 * logs any Throwable instead of letting it escape.
 */
package ir.dorravo.threads

import ir.dorravo.internal.Mlog
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * A named pool of SDK threads; [SdkExecutors] holds the computation one (1 thread) and the io one (2
 * threads). Threads are daemons so they never keep the process alive.
 */
class SdkThreadPool(name: String, threads: Int) : ScheduledThreadPoolExecutor(threads, NamedFactory(name)) {

    private class NamedFactory(private val name: String) : ThreadFactory {
        private val count = AtomicInteger()
        /**
         * Names count from 1 per pool: the io pool's threads are Metrix io thread 1 and Metrix io
         * thread 2.
         */
        override fun newThread(r: Runnable): Thread =
            Thread(r, "Metrix $name ${count.incrementAndGet()}").apply { isDaemon = true }
    }

    companion object {
        /**
         * Runs the task on the calling thread; an exception is logged and does not reach the pool.
         */
        @JvmStatic
        fun a(task: () -> Unit) {
            try {
                task()
            } catch (t: Throwable) {
                // Catches Throwable, so Errors are logged here too.
                Mlog.error("Executor", t)
            }
        }
    }
}
