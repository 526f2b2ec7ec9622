/*
 * Declares the accessors the crash-reporting module's dependency graph must expose. These are its
 * own objects (data provider, Sentry, log handler) and core services it depends on, such as
 * context, scheduling, storage, messages, device and app helpers, and Moshi. It only declares what
 * can be obtained, not how anything is built.
 */
package ir.dorravo.sentry.di

import android.content.Context
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.init.MetrixModuleComponent
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.sentry.DataProvider
import ir.dorravo.sentry.GlobalDataProvider
import ir.dorravo.sentry.Sentry
import ir.dorravo.sentry.SentryLogHandler
import ir.dorravo.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.DeviceIdHelper

internal interface SentryComponent : MetrixModuleComponent {
    /**
     * Shares its provider collection with Sentry, whose registerDataProvider adds to it.
     */
    fun dataProvider(): DataProvider
    fun sentry(): Sentry
    fun sentryLogHandler(): SentryLogHandler

    fun metrixConfig(): MetrixConfig

    fun context(): Context
    fun taskScheduler(): TaskScheduler
    fun metrixStorage(): MetrixStorage
    fun messageStore(): MessageStore
    fun deviceIdHelper(): DeviceIdHelper
    fun commonDeviceInfoHelper(): CommonDeviceInfoHelper
    fun applicationInfoHelper(): ApplicationInfoHelper
    fun metrixMoshi(): MetrixMoshi
    fun globalDataProvider(): GlobalDataProvider
}
