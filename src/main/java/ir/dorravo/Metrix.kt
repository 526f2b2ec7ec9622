/*
 * Holds the SDK's one wiring step and the public user-id calls. initialize builds the core and the
 * module components and publishes core and analytics. It then finishes start-up on the computation
 * thread and fetches the remote config on the io thread. The user-id calls reach UserIdProvider
 * through coreComponent, so they do nothing until initialize has published it.
 */
package ir.dorravo

import android.content.Context
import ir.dorravo.di.CoreComponent
import ir.dorravo.di.CoreComponentImpl
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.ioExecutor
import ir.dorravo.session.component.SessionComponentImpl

/**
 * Entry point of the SDK core: builds and wires the module components once (see
 * [ir.dorravo.internal.init.MetrixInitializer]) and holds the user-id calls.
 */
object Metrix {
    /**
     * Volatile because the field is written under the initialize lock but read without it from
     * executor threads.
     */
    @Volatile
    internal var coreComponent: CoreComponent? = null
        private set

    @Volatile
    internal var analyticsComponent: ir.dorravo.analytics.component.AnalyticsComponent? = null
        private set

    /**
     * Builds the components and fills the modules' holders; the stored messages are restored and
     * the remote config fetched on the SDK threads. Later calls do nothing.
     */
    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        // Because initialize is @Synchronized, a second caller waits and then returns here, so the
        // components are built only once.
        if (coreComponent != null) return
        // The application context outlives any activity passed in; the fallback covers a context
        // whose applicationContext is null.
        val appContext = context.applicationContext ?: context
        val core = CoreComponentImpl(appContext)
        // Each module's holders are all set before its Impl is built, and later holders take
        // components built just above, which gives the order lifecycle, sentry, session,
        // analytics.
        ir.dorravo.analytics.component.AnalyticsDependencies.b = core
        ir.dorravo.sentry.component.SentryDependencies.b = core
        ir.dorravo.session.component.SessionDependencies.b = core
        ir.dorravo.lifecycle.component.LifecycleDependencies.b = object : ir.dorravo.lifecycle.component.LifecycleCoreComponent {
            override fun context(): Context = appContext
        }
        val lifecycle = ir.dorravo.lifecycle.component.LifecycleComponentImpl()
        ir.dorravo.session.component.SessionDependencies.d = lifecycle
        val sentry = ir.dorravo.sentry.component.SentryComponentImpl()
        ir.dorravo.analytics.component.AnalyticsDependencies.c = sentry
        ir.dorravo.session.component.SessionDependencies.c = sentry
        val session = SessionComponentImpl()
        ir.dorravo.analytics.component.AnalyticsDependencies.d = session
        val analytics = ir.dorravo.analytics.component.AnalyticsComponentImpl()
        // Published only after all four components exist, so a thread that sees a non-null
        // coreComponent finds them built.
        coreComponent = core
        analyticsComponent = analytics

        // Activity callbacks are registered now so that the first activity is seen; its events
        // reach the session module on the computation thread after the wiring below.
        lifecycle.lifecycleNotifier()
        // These steps run in this order as one computation task. The sentry log handler is added
        // first, so Mlog output from the steps after it already reaches that handler.
        cpuExecutor {
            Mlog.addHandler(sentry.sentryLogHandler())
            sentry.sentry().registerDataProvider(analytics.b())
            sentry.sentry().registerDataProvider(session.sentryDataProvider())
            analytics.d().registerMessages()
            core.stampRegistrar()
            core.parcelDispatcher()
            session.sessionProvider()
            analytics.a()
            core.coreLifecycle().preInitComplete()
            // No install-referrer source in this build: sending may start at once.
            core.coreLifecycle().referrerDataRetrieved()
            fetchConfig(core)
        }
    }

    /**
     * Makes one attempt with no retry. A non-success answer or a missing body, such as a 200 with
     * an empty body, is logged with its code, and a thrown exception is logged too. Only a usable
     * config is applied, back on the computation thread.
     */
    private fun fetchConfig(core: CoreComponent) {
        ioExecutor {
            try {
                val response = core.networkCourier().service.fetchConfig(
                    MetrixConfig.SDK_VERSION_NAME,
                    MetrixConfig.SDK_VERSION_CODE,
                    core.authentication().appId
                ).execute()
                val config = response.body()
                if (response.isSuccessful && config != null) {
                    cpuExecutor { core.metrixConfig().update(config) }
                } else {
                    Mlog.warn("Config", "Fetching the config failed", null, "Code" to response.code())
                }
            } catch (e: Exception) {
                Mlog.warn("Config", "Fetching the config failed", e)
            }
        }
    }

    /** The listener gets the user id once the server has given one. */
    @JvmStatic
    fun setUserIdListener(listener: (String) -> Unit) {
        // Runs on the computation thread, where UserIdProvider keeps its listener list. Before
        // initialize the listener is silently dropped.
        cpuExecutor { coreComponent?.userIdProvider()?.addUserIdListener(listener) }
    }

    @JvmStatic
    fun setUserCustomId(customId: String) {
        cpuExecutor { coreComponent?.userIdProvider()?.customUserId = customId }
    }

    @JvmStatic
    fun deleteUserCustomId() {
        // Null removes the stored custom id, so later identifications send none.
        cpuExecutor { coreComponent?.userIdProvider()?.customUserId = null }
    }
}
