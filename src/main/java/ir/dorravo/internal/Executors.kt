/*
 * Wraps three SdkExecutors executors in functions that take Kotlin lambdas, tagging each
 * ExecutorRunnable with 0, 1 or 2 for the computation, io and main threads.
 */
package ir.dorravo.internal

import app.executors.ExecutorRunnable
import ir.dorravo.threads.SdkThreadPool
import ir.dorravo.threads.SdkExecutors
import ir.dorravo.utils.common.Time
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * The SDK's threads: all SDK state is touched on the single computation thread (cpuExecutor);
 * network and disk work goes to the io threads; ui work to the main thread.
 */
fun cpuExecutor(task: () -> Unit) {
    SdkExecutors.b.execute(ExecutorRunnable(task, 0))
}

fun cpuExecutor(delay: Time, task: () -> Unit) {
    // The delay is handed to the scheduled executor in milliseconds.
    SdkExecutors.b.schedule(ExecutorRunnable(task, 0), delay.toMillis(), TimeUnit.MILLISECONDS)
}

fun ioExecutor(task: () -> Unit) {
    SdkExecutors.c.execute(ExecutorRunnable(task, 1))
}

/**
 * Returns the io executor itself for callers that need an ExecutorService, for instance to submit
 * work and wait on a Future.
 */
fun ioExecutor(): ExecutorService = SdkExecutors.c

fun uiExecutor(task: () -> Unit) {
    SdkExecutors.d.execute(ExecutorRunnable(task, 2))
}

/** Body of a computation-thread task (ExecutorRunnable type 0). */
@JvmName("c")
fun runCpuTask(task: () -> Unit) = SdkThreadPool.a(task)

/** Body of an io-thread task (ExecutorRunnable type 1). */
@JvmName("b")
fun runIoTask(task: () -> Unit) = SdkThreadPool.a(task)

/** Body of a main-thread task (ExecutorRunnable type 2). */
@JvmName("a")
fun runUiTask(task: () -> Unit) = SdkThreadPool.a(task)
