/*
 * Pass-through accessors for the sentry module: each get() reads SentryDependencies.b at call time
 * and returns what that core component hands back, with no caching here. If b is replaced, later
 * calls see the new component; while b is null, every get() throws a NullPointerException.
 */
package ir.dorravo.sentry.di

import android.content.Context
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.DeviceIdHelper
import ir.dorravo.sentry.component.SentryDependencies as Deps

/**
 * What the sentry module takes from the core component held in [ir.dorravo.sentry.component.SentryDependencies].
 */
internal object ApplicationInfoHelper_Provider {
    fun get(): ApplicationInfoHelper = Deps.b.applicationInfoHelper()
}

internal object CommonDeviceInfoHelper_Provider {
    fun get(): CommonDeviceInfoHelper = Deps.b.commonDeviceInfoHelper()
}

internal object Context_Provider {
    /**
     * The Context is exactly what the core component returns; no wrapper is made here.
     */
    fun get(): Context = Deps.b.context()
}

internal object DeviceIdHelper_Provider {
    fun get(): DeviceIdHelper = Deps.b.deviceIdHelper()
}

internal object MessageStore_Provider {
    fun get(): MessageStore = Deps.b.messageStore()
}

internal object MetrixConfig_Provider {
    fun get(): MetrixConfig = Deps.b.metrixConfig()
}

internal object MetrixMoshi_Provider {
    fun get(): MetrixMoshi = Deps.b.metrixMoshi()
}

internal object MetrixStorage_Provider {
    fun get(): MetrixStorage = Deps.b.metrixStorage()
}

internal object TaskScheduler_Provider {
    fun get(): TaskScheduler = Deps.b.taskScheduler()
}
