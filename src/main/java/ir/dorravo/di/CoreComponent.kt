/*
 * Declares the dependency-injection component for the core module. It extends
 * MetrixModuleComponent and lists provision methods through which other code obtains the shared
 * objects of the core graph: configuration, context and lifecycle, user identity providers,
 * message storage, sending and delivery, scheduling, device and network helpers, storage and JSON
 * handling. The one inject method fills an existing ParcelPosterTask from the same graph instead
 * of returning an object.
 */
package ir.dorravo.di

import android.content.Context

import ir.dorravo.AppManifest
import ir.dorravo.AuthenticationProvider
import ir.dorravo.UserIdProvider
import ir.dorravo.UserConfiguration
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.EngineRegistry
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.init.MetrixModuleComponent
import ir.dorravo.internal.messaging.message.MessageCourier
import ir.dorravo.internal.messaging.message.MessageRegistry
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.messaging.MessageRegistrar
import ir.dorravo.analytics.dispatch.MessageSender
import ir.dorravo.messaging.StampRegistrar
import ir.dorravo.gateway.NetworkCourier
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.device.DeviceInfoHelper
import ir.dorravo.device.GeoUtils
import ir.dorravo.device.NetworkInfoHelper
import ir.dorravo.device.SimInfoHelper
import ir.dorravo.tasks.ParcelPosterTask
import ir.dorravo.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.DeviceIdHelper
import ir.dorravo.utils.common.ManifestReader

/**
 * Being internal, the component is visible only inside its own module, so code in other modules
 * cannot call these accessors directly.
 */
internal interface CoreComponent : MetrixModuleComponent {

    // Exposed dependencies

    fun metrixConfig(): MetrixConfig
    fun context(): Context
    fun coreLifecycle(): CoreLifecycle

    fun userIdProvider(): UserIdProvider
    fun authentication(): AuthenticationProvider
    fun userConfiguration(): UserConfiguration

    /**
     * These accessors cover the messaging path: stored messages, their registration and stamps,
     * and the couriers and sender that move them out, plus the task scheduler.
     */
    fun messageStore(): MessageStore
    fun messageCourier(): MessageCourier
    fun networkCourier(): NetworkCourier
    fun messageRegistrar(): MessageRegistrar
    fun messageSender(): MessageSender
    fun stampRegistrar(): StampRegistrar
    fun stampRegistry(): StampRegistry
    fun messageRegistry(): MessageRegistry
    fun taskScheduler(): TaskScheduler

    /**
     * These accessors cover device, SIM, network, location, advertising and application
     * information, together with manifest reading.
     */
    fun advertisingInfoProvider(): AdvertisingInfoProvider
    fun simInfoHelper(): SimInfoHelper
    fun deviceInfoHelper(): DeviceInfoHelper
    fun networkInfoHelper(): NetworkInfoHelper
    fun geoUtils(): GeoUtils
    fun deviceIdHelper(): DeviceIdHelper
    fun applicationInfoHelper(): ApplicationInfoHelper
    fun commonDeviceInfoHelper(): CommonDeviceInfoHelper
    fun appManifest(): AppManifest
    fun engineRegistry(): EngineRegistry
    fun manifestReader(): ManifestReader
    fun metrixStorage(): MetrixStorage
    fun metrixMoshi(): MetrixMoshi

    /**
     * This is a member-injection method. It returns nothing and writes dependencies into the given
     * task instance, so it applies to tasks that were constructed elsewhere rather than by this
     * component.
     */
    fun inject(task: ParcelPosterTask)
}
