/*
 * Passes a bound service's binder to waiting code through a one-slot blocking queue.
 */
package ir.dorravo.device

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.Mlog
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

internal class GmsServiceConnection : ServiceConnection {
    val binderQueue: BlockingQueue<IBinder> = ArrayBlockingQueue(1)

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        try {
            // put blocks while the slot is full; if interrupted, the binder is dropped and logged.
            binderQueue.put(iBinder)
        } catch (ex: InterruptedException) {
            Mlog.warn("Utils", "Exception trying to parse GMS connection", ex)
        }
    }

    /**
     * Disconnects are ignored, so a queued binder stays queued.
     */
    override fun onServiceDisconnected(componentName: ComponentName) {}
}
