/*
 * Wraps a GmsServiceConnection as an Android ServiceConnection. Both callbacks are forwarded
 * unchanged to the object the no-argument constructor makes, and a reads that same object's
 * binderQueue. The queue read through a therefore belongs to the object that receives the
 * callbacks. PlayServiceAdIdContext only holds its Context.
 */
package ir.dorravo.internal.adid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.device.GmsServiceConnection
import java.util.concurrent.BlockingQueue

/**
 * Holds the context the Play-services advertising id is read with.
 */
class PlayServiceAdIdContext(@JvmField val a: Context)

/**
 * Connection to the Play-services advertising id service; [a] hands over its binder (see
 * [GmsServiceConnection]).
 */
internal class AdIdServiceConnection private constructor(private val connection: GmsServiceConnection) : ServiceConnection {
    constructor() : this(GmsServiceConnection())

    val a: BlockingQueue<IBinder> get() = connection.binderQueue

    override fun onServiceConnected(name: ComponentName, service: IBinder) =
        connection.onServiceConnected(name, service)

    override fun onServiceDisconnected(name: ComponentName) = connection.onServiceDisconnected(name)
}
