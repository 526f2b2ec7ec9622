/*
 * Collects advertising and device identifiers: the Android ID, Amazon Fire advertising settings,
 * Google advertising info from the injected provider, the Facebook attribution id from its content
 * provider, and OAID. Only OAID is cached. fetchOaidInfo fills the value that getOaidInfo returns,
 * so getOaidInfo gives an empty OaidInfo until a fetch produces one.
 */
package ir.dorravo.utils.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.oaid.OaidFetcher
import ir.dorravo.internal.Mlog

internal class DeviceIdHelper(
    private val context: Context,
    private val openDeviceIdentifierClient: OaidFetcher,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
) {
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toLowerCase()

    fun getAmazonFireAdvertisingId(): String? =
        if (Build.MANUFACTURER == "Amazon") {
            Settings.Secure.getString(context.contentResolver, "advertising_id").toLowerCase()
        } else null

    fun getAmazonFireLimitAdTracking(): Int? =
        if (Build.MANUFACTURER == "Amazon") {
            // Returns 2 when the limit_ad_tracking setting is absent or is not an integer.
            Settings.Secure.getInt(
                context.contentResolver,
                "limit_ad_tracking",
                2
            )
        } else null

    fun getGoogleAdvertisingInfo(): AdvertisingInfo? =
        advertisingInfoProvider.advertisingInfo

    @SuppressLint("Range")
    fun getFacebookAttributionId(): String? = runCatching {
        val projection = arrayOf("aid")
        val contentProviderUri = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider")
        // A null cursor, an empty result or any exception inside the block yields null; the cursor
        // is closed on both the empty and the found paths.
        val cursor = context.contentResolver.query(contentProviderUri, projection, null, null, null)
            ?: return@runCatching null

        if (!cursor.moveToFirst()) {
            cursor.close()
            return@runCatching null
        }

        cursor.getString(cursor.getColumnIndex("aid")).also { cursor.close() }.toLowerCase()
    }.getOrNull()

    fun getOaidInfo(): OaidInfo = oaidInfo
    /**
     * This is the cached result. Only fetchOaidInfo replaces it, and only while it is still
     * unavailable.
     */
    private var oaidInfo: OaidInfo = OaidInfo()

    fun fetchOaidInfo() {
        if (oaidInfo.notAvailable()) {
            var info = OaidInfo()
            try {
                // The client allows at most two requests over its lifetime
                while (info.notAvailable() && openDeviceIdentifierClient.attempts < 2) {
                    // The counter lives on the shared client and is bumped before each fetch. The
                    // two-request limit therefore spans every call to fetchOaidInfo, not just this
                    // loop.
                    openDeviceIdentifierClient.attempts++
                    info = openDeviceIdentifierClient.fetch()
                }
            } catch (e: RemoteException) {
                Mlog.warn("Utils", e)
            }
            oaidInfo = info
        }
    }
}
