/*
 * Reads the advertising identifier and its tracking-limit flag from a bound remote service. fetch
 * reuses a binder waiting in the connection's one-slot queue, or else binds and waits up to 3000
 * ms for one. It then puts the binder back and reads both values from it, so the queue and isBound
 * flag on the shared connection decide whether later calls bind again.
 */
package ir.dorravo.oaid

import android.content.Context
import android.content.Intent
import android.os.IBinder
import ir.dorravo.internal.Mlog
import ir.dorravo.utils.common.OaidInfo
import java.util.concurrent.TimeUnit

/**
 * OaidFetcher fetches OAID with whatever means necessary.
 * Right now that means fetching OAID from Huawei phones.
 */
class OaidFetcher(private val connector: OpenDeviceServiceConnection, private val context: Context) {
    var attempts = 0

    fun fetch(): OaidInfo {
        val serviceConnection: OpenDeviceServiceConnection? =
            if (connector.binders.isNotEmpty()) connector
            else {
                var connectionEstablished = false
                try {
                    val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE").apply { setPackage("com.huawei.hwid") }
                    // Set before binding because disconnect acts only while isBound is true, so
                    // the finally block can undo a bind that failed or threw.
                    connector.isBound = true
                    connectionEstablished = context.bindService(intent, connector, Context.BIND_AUTO_CREATE)
                } catch (e: Exception) {
                    Mlog.error("Utils", e)
                } finally {
                    if (!connectionEstablished) connector.disconnect()
                }

                if (connectionEstablished) connector
                else null
            }

        val openDeviceId: OpenDeviceIdentifierService? = if (serviceConnection != null) {
            try {
                // Null when the service did not connect within the timeout
                val binder: IBinder? = serviceConnection.binders.poll(3000, TimeUnit.MILLISECONDS)
                // poll took the binder out, so it is stored again for the next fetch. A null from
                // a timeout is not kept, since LinkedBlockingQueue rejects nulls and offerBinder
                // only logs that.
                serviceConnection.offerBinder(binder)
                OpenDeviceIdentifierService.Stub.asInterface(binder)
            } catch (e: InterruptedException) {
                Mlog.error("Utils", e)
                return OaidInfo(null, null)
            }
        } else null

        return OaidInfo(
            openDeviceId?.getOaid(),
            openDeviceId?.isOaidTrackLimited
        )
    }

}
