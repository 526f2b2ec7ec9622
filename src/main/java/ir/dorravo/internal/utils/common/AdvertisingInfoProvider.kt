/*
 * Fetches the advertising ID and limit-ad-tracking flag by binding to the Play services identifier
 * service and making two raw binder transactions, then caches the result in advertisingInfo.
 * fetchAdvertisingInfo must run off the main thread and does nothing once a value is stored. Every
 * failure path stores an empty AdvertisingInfo(), so a failure is cached too and never retried.
 */
package ir.dorravo.internal.utils.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Parcel
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.adid.AdIdServiceConnection
import ir.dorravo.internal.adid.PlayServiceAdIdContext
import ir.dorravo.utils.common.AdvertisingInfo

class AdvertisingInfoProvider(
    private val playServiceAdId: PlayServiceAdIdContext
) {
    /**
     * Null until the first fetch finishes; anyone can read it, but only fetchAdvertisingInfo sets
     * it.
     */
    var advertisingInfo: AdvertisingInfo? = null
        private set

    @Suppress("DEPRECATION")
    fun fetchAdvertisingInfo() {
        //Advertising Id can not be requested from main thread.
        if (advertisingInfo == null) {
            // Checked only inside the null branch, so once a value is cached, main-thread calls
            // pass without failing.
            check(Looper.myLooper() != Looper.getMainLooper()) { "fetchAdvertisingId Cannot be called from the main thread" }

            advertisingInfo = playServiceAdId.run {
                try {
                    // Check that the Play Store is installed.
                    a.packageManager.getPackageInfo("com.android.vending", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    Mlog.warn(
                        tag = "Utils",
                        message = "google play is not installed, package 'com.android.vending' not found",
                        throwable = e
                    )
                    return@run AdvertisingInfo()
                }

                val intent = Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms")

                val serviceConnected = AdIdServiceConnection()
                try {
                    val result = a.bindService(intent, serviceConnected, Context.BIND_AUTO_CREATE)
                    if (!result)
                        // Binding was refused, so empty info is returned; the finally block still
                        // unbinds.
                        return@run AdvertisingInfo()

                    // Get the binder (it's a blocking call)
                    val binder = serviceConnected.a.take()

                    // AdvertisingId
                    val p1 = Parcel.obtain()
                    val p2 = Parcel.obtain()
                    // Transaction code 1 replies with the ID string; readException rethrows a
                    // remote exception, which the outer catch handles.
                    val advertisingId = try {
                        p1.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                        binder.transact(1, p1, p2, 0)
                        p2.readException()
                        p2.readString().toString()
                    } finally {
                        p1.recycle()
                        p2.recycle()
                    }

                    // LimitAdTracking
                    val p3 = Parcel.obtain()
                    val p4 = Parcel.obtain()
                    val isLimitAdTracking = try {
                        p3.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                        p3.writeInt(1)
                        binder.transact(2, p3, p4, 0)
                        p4.readException()
                        // A nonzero reply int means limit-ad-tracking is on; the 1 written above
                        // is sent as the call's argument.
                        0.toInt() != p4.readInt()
                    } finally {
                        p3.recycle()
                        p4.recycle()
                    }

                    AdvertisingInfo(
                        advertisingId = advertisingId,
                        isLimitAdTrackingEnabled = isLimitAdTracking
                    )
                } catch (e: Exception) {
                    // Any exception, including one rethrown by readException, is logged and yields
                    // empty info.
                    Mlog.error(tag = "Utils", throwable = e)
                    AdvertisingInfo()
                } finally {
                    // Runs on every path after bindService, including when binding returned false.
                    a.unbindService(serviceConnected)
                }
            }
        }
    }
}
