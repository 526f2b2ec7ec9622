/*
 * Builds the device and host-app tags that SentryLogHandler merges first into each report, so
 * provider tags with the same name override them.
 */
package ir.dorravo.sentry

import ir.dorravo.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper

/**
 * Facts about the device and the host app put into every crash report.
 */
internal open class GlobalDataProvider(
    private val commonDeviceInfoHelper: CommonDeviceInfoHelper,
    private val applicationInfoHelper: ApplicationInfoHelper
) {
    /**
     * Recomputed on every call, so each report queries the device helpers and the package manager
     * again; values may be null, hence Any?.
     */
    fun tags(): Map<String, Any?> {
        val app = applicationInfoHelper.getApplicationDetail()
        // A linked map keeps this key order in the report.
        return linkedMapOf(
            "os" to "android",
            "osVersion" to commonDeviceInfoHelper.getOSVersion(),
            "osVersionCode" to commonDeviceInfoHelper.getOSVersionCode(),
            "deviceBrand" to commonDeviceInfoHelper.getDeviceBrand(),
            "deviceModel" to commonDeviceInfoHelper.getDeviceModel(),
            "cpuAbi" to commonDeviceInfoHelper.getCpuAbiFromSupportedAbis(),
            "rooted" to commonDeviceInfoHelper.isRooted(),
            "packageName" to app.packageName,
            "appVersion" to app.appVersion
        )
    }
}

/** The sentry module's global data provider instance. */
internal class GlobalDataProviderImpl(
    commonDeviceInfoHelper: CommonDeviceInfoHelper,
    applicationInfoHelper: ApplicationInfoHelper
) : GlobalDataProvider(commonDeviceInfoHelper, applicationInfoHelper)
