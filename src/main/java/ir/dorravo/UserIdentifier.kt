/*
 * identify snapshots the custom id, then on the io thread gathers device data into an
 * IdentificationModel and posts it. Any usable user id is passed back to the computation thread,
 * where UserIdProvider stores it before onDone learns the outcome.
 */
package ir.dorravo

import ir.dorravo.device.NetworkInfoHelper
import ir.dorravo.device.SimInfoHelper
import ir.dorravo.gateway.NetworkCourier
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.ioExecutor
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.DeviceIdHelper

/**
 * Gets this install's user id from the gateway's identity endpoint, sending what is known of the
 * device. The device ids are read on an io thread; the result comes back on the computation
 * thread.
 */
internal class UserIdentifier(
    private val networkCourier: NetworkCourier,
    private val userIdProvider: UserIdProvider,
    private val authentication: AuthenticationProvider,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val deviceIdHelper: DeviceIdHelper,
    private val commonDeviceInfoHelper: CommonDeviceInfoHelper,
    private val simInfoHelper: SimInfoHelper,
    private val networkInfoHelper: NetworkInfoHelper,
    private val packageName: String
) {
    fun identify(onDone: (Boolean) -> Unit) {
        // Read before leaving the calling thread, since UserIdProvider is used on the computation
        // thread.
        val customUserId = userIdProvider.customUserId
        ioExecutor {
            val userId = try {
                // Only this fetch and getAndroidId are shielded. A throw from fetchOaidInfo or any
                // other reader below skips the request and ends in the catch with a null id.
                runCatching { advertisingInfoProvider.fetchAdvertisingInfo() }
                deviceIdHelper.fetchOaidInfo()
                val model = IdentificationModel(
                    appId = authentication.appId,
                    packageName = packageName,
                    customUserId = customUserId,
                    androidId = runCatching { deviceIdHelper.getAndroidId() }.getOrNull(),
                    advertisingId = deviceIdHelper.getGoogleAdvertisingInfo()?.advertisingId,
                    oaid = deviceIdHelper.getOaidInfo().oaid,
                    deviceBrand = commonDeviceInfoHelper.getDeviceBrand(),
                    deviceModel = commonDeviceInfoHelper.getDeviceModel(),
                    osVersionCode = commonDeviceInfoHelper.getOSVersionCode(),
                    carrier = simInfoHelper.getOperatorName(),
                    networkType = networkInfoHelper.getNetworkType()
                )
                val response = networkCourier.service.identify(model).execute()
                if (!response.isSuccessful) Mlog.warn("Network", "Identification failed", null, "Code" to response.code())
                // An id counts only when the call succeeded and the id is non-empty. A 200
                // carrying "" gives null, so nothing is stored and onDone gets false.
                response.body()?.userId?.takeIf { response.isSuccessful && it.isNotEmpty() }
            } catch (e: Exception) {
                Mlog.warn("Network", "Identification failed", e)
                null
            }
            cpuExecutor {
                if (userId != null) userIdProvider.onUserIdReceived(userId)
                // onDone is true exactly when an id was stored, and it runs after the listeners
                // have been called.
                onDone(userId != null)
            }
        }
    }
}
