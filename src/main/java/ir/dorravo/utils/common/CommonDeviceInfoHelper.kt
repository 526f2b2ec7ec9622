/*
 * Reads device, OS, CPU ABI, screen and root indicators from Build constants, the context's
 * display resources and the file system, lowercasing string results. The getters are independent
 * and keep no state beyond the context. The reflective ABI lookup and the screen density and
 * orientation getters wrap their work in runCatching and return null on failure.
 */
package ir.dorravo.utils.common

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import ir.dorravo.device.MoshiUtils
import java.io.File

internal class CommonDeviceInfoHelper(private val context: Context) {
    fun getDeviceBrand() = Build.BRAND.toLowerCase()

    fun getDeviceManufacturer() = Build.MANUFACTURER.toLowerCase()

    fun getDeviceModel() = Build.MODEL.toLowerCase()

    fun getOSVersion() = Build.VERSION.RELEASE.toLowerCase()

    fun getOSVersionCode() = Build.VERSION.SDK_INT

    /**
     * Takes the first entry of Build.SUPPORTED_ABIS, read by reflection; when that read fails or
     * gives an empty array it falls back to Build.CPU_ABI, and the result, which may be null, is
     * lowercased.
     */
    fun getCpuAbiFromSupportedAbis() = runCatching {
        MoshiUtils.getStaticField("android.os.Build", "SUPPORTED_ABIS") as Array<String?>
    }.getOrNull().let { abis ->
        if (abis != null && abis.isNotEmpty()) abis[0] else getCpuAbiFromBuild()
    }?.toLowerCase()

    private fun getCpuAbiFromBuild() = runCatching { MoshiUtils.getStaticField("android.os.Build", "CPU_ABI") as String? }.getOrNull()

    fun getScreenSize() = Point().also {
        val displayMetrics = context.resources.displayMetrics
        // This calls Point.set through Kotlin's index operator, so x becomes the width and y the
        // height in pixels, e.g. 1080 and 2340.
        it[displayMetrics.widthPixels] = displayMetrics.heightPixels
    }

    fun getScreenDensity() = runCatching {
        context.resources.displayMetrics.densityDpi
    }.getOrNull()

    fun getScreenOrientation() = runCatching {
        // Square or undefined orientations map to "unknown"; null comes back only if reading the
        // configuration throws.
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            else -> "unknown"
        }
    }.getOrNull()

    fun isRooted(): Boolean {
        val buildTags = Build.TAGS
        // A build whose tags contain test-keys counts as rooted without any file check.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }

        val paths = arrayOf(
            "/data/local/bin/su",
            "/data/local/su",
            "/data/local/xbin/su",
            "/sbin/su",
            "/su/bin",
            "/su/bin/su",
            "/system/app/SuperSU",
            "/system/app/SuperSU.apk",
            "/system/app/Superuser",
            "/system/app/Superuser.apk",
            "/system/bin/failsafe/su",
            "/system/bin/su",
            "/system/sd/xbin/su",
            "/system/xbin/daemonsu",
            "/system/xbin/su"
        )

        // Returns true at the first path that exists; a path whose check throws is skipped rather
        // than ending the scan.
        for (path in paths) {
            try {
                if (File(path).exists()) {
                    return true
                }
            } catch (e: Exception) {
                continue
            }
        }

        return false
    }
}
