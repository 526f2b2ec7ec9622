/*
 * Acts as the service callback and passes the connected binder to waiting callers through a queue
 * of capacity one. Connect callbacks fill it, and disconnect callbacks and death notices empty it.
 */
package ir.dorravo.oaid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.Mlog
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

// Hands the binder of the connected service over through a single-slot queue.
class OpenDeviceServiceConnection(val context: Context) : ServiceConnection, IBinder.DeathRecipient {
    var isBound = false
    val binders: BlockingQueue<IBinder?> = LinkedBlockingQueue(1)

    /**
     * isBound is cleared first, so repeated calls unbind at most once. Failures such as unbinding
     * an unregistered connection are logged, not thrown.
     */
    fun disconnect() {
        if (isBound) {
            try {
                isBound = false
                try {
                    binders.clear()
                } catch (e: Exception) {
                    Mlog.warn("Utils", e)
                }
                context.unbindService(this)
            } catch (e: Exception) {
                Mlog.error("Utils", e)
            }
        }
    }

    fun offerBinder(binder: IBinder?) {
        try {
            // Clearing first frees the single slot; add throws on a full queue, so without it a
            // second binder would be dropped with a warning.
            binders.clear()
            binders.add(binder)
        } catch (e: Exception) {
            Mlog.warn("Utils", e)
        }
    }

    override fun binderDied() {
        disconnect()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        offerBinder(service)
    }

    /**
     * Only the queue is emptied, and isBound stays true, so the binding remains for a later
     * reconnect.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        try {
            binders.clear()
        } catch (e: Exception) {
            Mlog.warn("Utils", e)
        }
    }
}
