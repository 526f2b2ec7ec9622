/*
 * Reads the device's phone identifier and Wi-Fi MAC address, returning null when the needed
 * permission is missing or the lookup throws. Each method checks its permission first, then
 * chooses an API by SDK level inside runCatching, so any exception becomes null. The system
 * services are fetched lazily from the application context on first use.
 */
package ir.dorravo.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.toLowerCase
import java.net.NetworkInterface
import java.util.Collections

internal class DeviceInfoHelper(
    private val context: Context,
    private val commonDeviceInfoHelper: CommonDeviceInfoHelper
) {
    /**
     * The safe cast yields null rather than throwing if the service is absent.
     */
    private val telephonyManagerLazy = lazy { context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager }
    private val wifiManagerLazy = lazy { context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(): String? {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
            !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        return runCatching {
            // Android O added TelephonyManager.imei; older releases only offer deviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManagerLazy.value?.imei
            } else {
                telephonyManagerLazy.value?.deviceId
            }
        }.getOrNull()
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getWifiMacAddress(): String? {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
            !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Takes the interface named wlan0 and formats each byte as two hex digits plus a
                // colon, so bytes 0x1A and 0x2B become "1A:2B:", and dropLast trims that to
                // "1A:2B".
                Collections.list(NetworkInterface.getNetworkInterfaces())
                    .find { it.name.equals("wlan0") }
                    ?.hardwareAddress
                    ?.joinToString(separator = "", transform = MacByteFormatter.instance)
                    ?.takeIf { it.isNotEmpty() }
                    ?.dropLast(1)// remove last : at the end of mac address
            } else {
                wifiManagerLazy.value?.connectionInfo?.macAddress.toLowerCase()
            }
        }.getOrNull()

    }

}
