/*
 * Turns each log item at ERROR or above into a SentryEventModel filled with device, host-app and
 * provider data, and posts it inside ioExecutor with an auth header built from the configured key.
 * Both config keys are read again for every item.
 */
package ir.dorravo.sentry

import android.util.Log
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.ioExecutor
import ir.dorravo.internal.log.LogLevel
import ir.dorravo.internal.log.LogHandler
import ir.dorravo.internal.log.Logger
import ir.dorravo.sentry.model.SentryEventModel
import ir.dorravo.sentry.network.SentryApiClient
import java.util.UUID

/**
 * Posts the SDK's error logs as crash reports. Reporting is on only when the remote config names
 * the crash-report project ("sentryProjectId") and its key ("sentryKey").
 */
internal open class SentryLogHandler(
    private val metrixConfig: MetrixConfig,
    private val moshi: MetrixMoshi,
    private val dataProvider: DataProvider,
    private val globalDataProvider: GlobalDataProvider
) : LogHandler {
    /**
     * The API client is built on the first report, not when the handler is made.
     */
    private val client by lazy { SentryApiClient(moshi) }

    override fun a(logItem: Logger.LogItem) {
        // Items whose c is below LogLevel.ERROR are ignored.
        if (logItem.c < LogLevel.ERROR) return
        val projectId = metrixConfig.getString("sentryProjectId", null) ?: return
        val key = metrixConfig.getString("sentryKey", null) ?: return
        val error = logItem.d
        val model = SentryEventModel(
            eventId = UUID.randomUUID().toString().replace("-", ""),
            timestamp = System.currentTimeMillis() / 1000,
            level = if (logItem.c == LogLevel.WTF) "fatal" else "error",
            message = logItem.a,
            exception = error?.let {
                mapOf(
                    "type" to it.javaClass.name,
                    "value" to it.message,
                    "stacktrace" to Log.getStackTraceString(it)
                )
            },
            tags = globalDataProvider.tags() + dataProvider.tags() + ("logTags" to logItem.b.joinToString(",")),
            extra = logItem.f + dataProvider.reportData() + dataProvider.logExtras()
        )
        val headers = mapOf(
            "X-Sentry-Auth" to "Sentry sentry_version=7, sentry_client=metrix-android/${MetrixConfig.SDK_VERSION_NAME}, sentry_key=$key"
        )
        ioExecutor {
            // Failures are dropped silently: logging them would report again.
            runCatching { client.api.postCrashReport(headers, projectId, model).execute() }
        }
    }
}

/** The sentry module's log handler instance. */
internal class SentryLogHandlerImpl(
    metrixConfig: MetrixConfig,
    moshi: MetrixMoshi,
    dataProvider: DataProvider,
    globalDataProvider: GlobalDataProvider
) : SentryLogHandler(metrixConfig, moshi, dataProvider, globalDataProvider)
