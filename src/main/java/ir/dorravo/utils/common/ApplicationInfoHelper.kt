/*
 * Reads the host app's package name, version, installer, install and update times and label
 * through the package manager.
 */
package ir.dorravo.utils.common

import android.content.Context

/**
 * Details of the host application from the package manager.
 */
class ApplicationInfoHelper(private val context: Context) {
    @Suppress("DEPRECATION")
    fun getApplicationDetail(): ApplicationDetail {
        val packageName = context.packageName
        // Any failure, such as the package not being found, falls back to a detail holding just
        // the package name.
        return runCatching {
            val pm = context.packageManager
            val info = pm.getPackageInfo(packageName, 0)
            ApplicationDetail(
                packageName = packageName,
                appVersion = info.versionName,
                installer = runCatching { pm.getInstallerPackageName(packageName) }.getOrNull(),
                installationTime = info.firstInstallTime,
                lastUpdateTime = info.lastUpdateTime,
                name = context.applicationInfo.loadLabel(pm).toString()
            )
        }.getOrElse { ApplicationDetail(packageName) }
    }
}
