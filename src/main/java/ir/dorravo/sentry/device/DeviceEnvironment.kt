/*
 * Answers device questions for crash reports: a memory reading taken once and cached, and an
 * emulator guess from build properties and file checks.
 */
package ir.dorravo.sentry.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import java.io.File
import java.util.Locale

/**
 * Reads local device properties such as the memory state and whether the device is an emulator.
 */
internal class DeviceEnvironment(
    private val context: Context,
    private val deviceInfoHelper: CommonDeviceInfoHelper
) {
    /**
     * Looked up on first use and cast to a nullable type, so a missing service gives null instead
     * of throwing here.
     */
    private val activityManager: ActivityManager? by lazy {
        context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    }

    /**
     * Computed once per instance, so every later call returns this first reading. If the manager
     * is null, the MemoryInfo stays freshly constructed and its values go into the snapshot. Any
     * exception gives null.
     */
    private val memorySnapshot: MemorySnapshot? by lazy {
        try {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager?.getMemoryInfo(memoryInfo)
            MemorySnapshot(
                totalMemory = memoryInfo.totalMem,
                availableMemory = memoryInfo.availMem,
                lowMemory = memoryInfo.lowMemory
            )
        } catch (e: Exception) {
            null
        }
    }

    fun getMemoryInfo(): MemorySnapshot? = memorySnapshot

    // Checks build properties first, then files known from common emulators.
    fun isEmulator(): Boolean {
        // && binds tighter than ||, so the first six checks must all match together, and each
        // later term alone is enough. Build checks run before the file list, so a match such as
        // HARDWARE "goldfish" returns true without touching the filesystem. The board check counts
        // only when the manufacturer differs, ignoring case, from the one named.
        return Build.FINGERPRINT.startsWith("google/sdk_gphone_") && Build.FINGERPRINT.endsWith(":user/release-keys")
            && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
            && Build.MODEL.startsWith("sdk_gphone_")
            || Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.BOARD == "QC_Reference_Phone" && !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.HOST == "Build2"
            || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
            || "google_sdk" == Build.PRODUCT
            || Build.FINGERPRINT.startsWith("generic")
            || Build.MODEL.toLowerCase(Locale.getDefault()).contains("droid4x")
            || Build.HARDWARE == "goldfish"
            || Build.HARDWARE == "vbox86"
            || Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk" || Build.PRODUCT == "sdk_x86" || Build.PRODUCT == "vbox86p"
            || Build.BOARD.toLowerCase(Locale.getDefault()).contains("nox")
            || Build.BOOTLOADER.toLowerCase(Locale.getDefault()).contains("nox")
            || Build.HARDWARE.toLowerCase(Locale.getDefault()).contains("nox")
            || Build.PRODUCT.toLowerCase(Locale.getDefault()).contains("nox")
            || listOf<String>(
                "/dev/socket/genyd",
                "/dev/socket/baseband_genyd",
                "/dev/socket/qemud",
                "/dev/qemu_pipe",
                "ueventd.android_x86.rc",
                "x86.prop",
                "ueventd.ttVM_x86.rc",
                "init.ttVM_x86.rc",
                "fstab.ttVM_x86",
                "fstab.vbox86",
                "init.vbox86.rc",
                "ueventd.vbox86.rc",
                "fstab.andy",
                "ueventd.andy.rc",
                "fstab.nox",
                "init.nox.rc",
                "ueventd.nox.rc",
                "/system/app/IME/IME.apk",
                "/system/app/AmazeFileManager/AmazeFileManager.apk",
                "/system/app/Launcher/launcher_3.6.1_en_signed.apk",
                "/system/app/Launcher/lib/x86/libmaa.so"
            ).any {
                // any stops at the first path found. A path whose check throws, for example on a
                // denied access, counts as absent.
                try {
                    File(it).exists()
                } catch (e: Exception) {
                    false
                }
            }
    }
}
