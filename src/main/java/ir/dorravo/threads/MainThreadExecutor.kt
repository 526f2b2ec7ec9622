/*
 * Runs each command later on the main thread, even when execute is called from there.
 */
package ir.dorravo.threads

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Executor posting its runnables to the main thread.
 */
class MainThreadExecutor : Executor {
    /**
     * The Handler is made on the first execute call.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
