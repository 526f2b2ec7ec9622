/*
 * Builds the SDK's core objects as lazy properties and hands them out through the CoreComponent
 * accessors and through inject. Each lazy property is created on first read and then reused, and
 * building one first builds whatever it names: reading messageCourier, for example, builds
 * messageStore, parcelDispatcher and the nine objects parcelDispatcher takes. Kotlin's lazy is
 * synchronized by default, so two threads reading the same property get one instance. The context
 * passed in is kept and given to every helper that needs it.
 */
package ir.dorravo.di

import android.content.Context
import ir.dorravo.AppManifest
import ir.dorravo.AuthenticationProvider
import ir.dorravo.UserConfiguration
import ir.dorravo.UserIdProvider
import ir.dorravo.UserIdentifier
import ir.dorravo.analytics.dispatch.MessageSender
import ir.dorravo.device.DeviceInfoHelper
import ir.dorravo.device.GeoUtils
import ir.dorravo.device.NetworkInfoHelper
import ir.dorravo.device.SimInfoHelper
import ir.dorravo.gateway.NetworkCourier
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.EngineRegistry
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.messaging.message.MessageCourier
import ir.dorravo.internal.messaging.message.MessageRegistry
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.adid.PlayServiceAdIdContext
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.messaging.MessageRegistrar
import ir.dorravo.messaging.StampRegistrar
import ir.dorravo.messaging.parcel.ParcelDispatcher
import ir.dorravo.oaid.OaidFetcher
import ir.dorravo.oaid.OpenDeviceServiceConnection
import ir.dorravo.tasks.ParcelPosterTask
import ir.dorravo.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.DeviceIdHelper
import ir.dorravo.utils.common.ManifestReader

/**
 * The core object graph: one instance of each core object, made on first use.
 */
internal class CoreComponentImpl(private val context: Context) : CoreComponent {
    /**
     * These roots need only the context, or nothing at all, and many later objects are built on
     * them.
     */
    private val metrixConfig by lazy { MetrixConfig(context) }
    private val coreLifecycle by lazy { CoreLifecycle() }
    private val metrixStorage by lazy { MetrixStorage(context) }
    private val metrixMoshi by lazy { MetrixMoshi() }
    private val userIdProvider by lazy { UserIdProvider(metrixStorage) }
    private val manifestReader by lazy { ManifestReader(context) }
    private val appManifest by lazy { AppManifest(manifestReader) }
    private val authentication by lazy { AuthenticationProvider(appManifest) }
    private val userConfiguration by lazy { UserConfiguration() }
    /**
     * A single MessageRegistry instance is given both to messageStore and to messageRegistrar, so
     * registrations made through messageRegistrar() reach the registry the store holds.
     */
    private val messageRegistry by lazy { MessageRegistry() }
    private val messageStore by lazy { MessageStore(context, metrixMoshi, messageRegistry) }
    /**
     * In the same way, stampRegistrar and parcelDispatcher hold the same StampRegistry.
     */
    private val stampRegistry by lazy { StampRegistry() }
    private val stampRegistrar by lazy { StampRegistrar(stampRegistry) }
    private val messageRegistrar by lazy { MessageRegistrar(messageRegistry) }
    private val taskScheduler by lazy { TaskScheduler() }
    private val networkCourier by lazy { NetworkCourier(metrixMoshi) }
    private val engineRegistry by lazy { EngineRegistry() }
    /**
     * parcelDispatcher ties together the store, stamps, network, user id, authentication,
     * lifecycle, scheduler, config and moshi, so its first read builds all of them.
     */
    private val parcelDispatcher by lazy {
        ParcelDispatcher(
            messageStore, stampRegistry, networkCourier, userIdProvider, authentication,
            coreLifecycle, taskScheduler, metrixConfig, metrixMoshi
        )
    }
    /**
     * messageCourier() returns this one instance, so everything that takes the courier from this
     * component posts to the same store and dispatcher.
     */
    private val messageCourier by lazy { MessageCourier(messageStore, parcelDispatcher) }
    /**
     * A plain MessageSender over the same courier and config; the analytics module's
     * AnalyticsMessageSender is built by its own provider, not here.
     */
    private val messageSender by lazy { MessageSender(messageCourier, metrixConfig) }
    private val commonDeviceInfoHelper by lazy { CommonDeviceInfoHelper(context) }
    private val deviceInfoHelper by lazy { DeviceInfoHelper(context, commonDeviceInfoHelper) }
    private val networkInfoHelper by lazy { NetworkInfoHelper(context) }
    private val simInfoHelper by lazy { SimInfoHelper(context) }
    private val geoUtils by lazy { GeoUtils(context) }
    private val applicationInfoHelper by lazy { ApplicationInfoHelper(context) }
    /**
     * The advertising info provider is shared by deviceIdHelper, userIdentifier and the
     * advertisingInfoProvider() accessor.
     */
    private val advertisingInfoProvider by lazy { AdvertisingInfoProvider(PlayServiceAdIdContext(context)) }
    private val deviceIdHelper by lazy {
        DeviceIdHelper(context, OaidFetcher(OpenDeviceServiceConnection(context), context), advertisingInfoProvider)
    }
    /**
     * userIdentifier has no accessor here and is reached only through inject.
     */
    private val userIdentifier by lazy {
        UserIdentifier(
            networkCourier, userIdProvider, authentication, advertisingInfoProvider, deviceIdHelper,
            commonDeviceInfoHelper, simInfoHelper, networkInfoHelper, context.packageName
        )
    }

    /**
     * Each accessor reads its lazy property, so the first call builds that object and its
     * dependencies.
     */
    override fun metrixConfig() = metrixConfig
    override fun context() = context
    override fun coreLifecycle() = coreLifecycle
    override fun userIdProvider() = userIdProvider
    override fun authentication() = authentication
    override fun userConfiguration() = userConfiguration
    override fun messageStore() = messageStore
    override fun messageCourier() = messageCourier
    override fun networkCourier() = networkCourier
    override fun messageRegistrar() = messageRegistrar
    override fun messageSender() = messageSender
    override fun stampRegistrar() = stampRegistrar
    override fun stampRegistry() = stampRegistry
    override fun messageRegistry() = messageRegistry
    override fun taskScheduler() = taskScheduler
    override fun advertisingInfoProvider() = advertisingInfoProvider
    override fun simInfoHelper() = simInfoHelper
    override fun deviceInfoHelper() = deviceInfoHelper
    override fun networkInfoHelper() = networkInfoHelper
    override fun geoUtils() = geoUtils
    override fun deviceIdHelper() = deviceIdHelper
    override fun applicationInfoHelper() = applicationInfoHelper
    override fun commonDeviceInfoHelper() = commonDeviceInfoHelper
    override fun appManifest() = appManifest
    override fun engineRegistry() = engineRegistry
    override fun manifestReader() = manifestReader
    override fun metrixStorage() = metrixStorage
    override fun metrixMoshi() = metrixMoshi

    /**
     * Not an override, so it is not part of CoreComponent and can be reached only through this
     * class.
     */
    fun parcelDispatcher() = parcelDispatcher

    /**
     * Sets the task's fields from this graph; reading the properties in this order builds
     * parcelDispatcher and its dependencies first, then userIdentifier with its device and network
     * helpers.
     */
    override fun inject(task: ParcelPosterTask) {
        task.parcelDispatcher = parcelDispatcher
        task.messageStore = messageStore
        task.stampRegistry = stampRegistry
        task.networkCourier = networkCourier
        task.userIdProvider = userIdProvider
        task.userIdentifier = userIdentifier
        task.authentication = authentication
        task.metrixConfig = metrixConfig
        task.engineRegistry = engineRegistry
        task.taskScheduler = taskScheduler
    }
}
