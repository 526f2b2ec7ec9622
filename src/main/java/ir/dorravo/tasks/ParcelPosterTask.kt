/*
 * Background task that posts pending messages: it injects its fields from Metrix.coreComponent,
 * identifies the user when no user id exists yet, then takes up to maxMessagesPerParcel messages,
 * marks them in flight and wraps them with the registry's stamps. The HTTP call runs inside
 * ioExecutor, and its outcome goes to SendSuccessCallback or SendFailureCallback inside
 * cpuExecutor.
 */
package ir.dorravo.tasks

import ir.dorravo.AuthenticationProvider
import ir.dorravo.Metrix
import ir.dorravo.UserIdProvider
import ir.dorravo.UserIdentifier
import ir.dorravo.gateway.NetworkCourier
import ir.dorravo.internal.EngineRegistry
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.ioExecutor
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.internal.task.TaskType
import ir.dorravo.messaging.parcel.ParcelDispatcher
import ir.dorravo.messaging.parcel.SendFailureCallback
import ir.dorravo.messaging.parcel.SendSuccessCallback
import ir.dorravo.messaging.parcel.StampedParcel
import ir.dorravo.utils.common.now
import java.io.IOException
import java.util.UUID

/**
 * Sends the pending messages in one stamped parcel. Without a user id yet, the install is
 * identified first; a failure asks for a retry and leaves the messages pending.
 */
internal class ParcelPosterTask : MetrixTask() {
    /**
     * All fields are set by core.inject in perform and must not be read before it.
     */
    lateinit var parcelDispatcher: ParcelDispatcher
    lateinit var messageStore: MessageStore
    lateinit var stampRegistry: StampRegistry
    lateinit var networkCourier: NetworkCourier
    lateinit var userIdProvider: UserIdProvider
    lateinit var userIdentifier: UserIdentifier
    lateinit var authentication: AuthenticationProvider
    lateinit var metrixConfig: MetrixConfig
    lateinit var engineRegistry: EngineRegistry
    lateinit var taskScheduler: TaskScheduler

    object ParcelPosterTaskType : TaskType("parcel-poster") {
        override fun create(): MetrixTask = ParcelPosterTask()
    }

    override fun perform(result: TaskResult) {
        val core = Metrix.coreComponent
        if (core == null) {
            // Without a core component nothing can be injected, so the task fails at once.
            result.failure()
            return
        }
        core.inject(this)
        if (userIdProvider.userId == null) {
            // When identification fails nothing is sent; otherwise send runs from the identify
            // callback.
            userIdentifier.identify { identified -> if (identified) send(result) else result.retry() }
        } else {
            send(result)
        }
    }

    private fun send(result: TaskResult) {
        // 100 messages per parcel when the config has no value.
        val maxMessages = metrixConfig.getInteger("maxMessagesPerParcel", 100)
        val messages = messageStore.messagesToSend(maxMessages)
        if (messages.isEmpty()) {
            result.success()
            return
        }
        // More messages than fit in one parcel: post again once this one is done.
        if (messageStore.messagesToSend(maxMessages + 1).size > maxMessages) {
            // With the limit 100, getting 101 back from the probe means at least one message
            // waits, so another poster task is scheduled; getting 100 schedules nothing.
            taskScheduler.scheduleTask(ParcelPosterTaskType)
        }
        // Marked before the request is built, so the ids are in inFlightIds while the call is
        // pending.
        messageStore.inFlightIds.addAll(messages.map { it.id })
        val parcel = StampedParcel(
            Parcel(
                UUID.randomUUID().toString(),
                userIdProvider.userId,
                authentication.appId,
                null,
                null,
                now(),
                engineRegistry.sdkVersion(),
                messages
            ),
            stampRegistry.stamps()
        )
        // Created here but executed only inside ioExecutor below.
        val call = networkCourier.service.sendParcel(
            authentication.appId,
            authentication.apiKey,
            engineRegistry.sdkVersion(),
            parcel
        )
        ioExecutor {
            try {
                val response = call.execute()
                // The outcome is handled inside cpuExecutor, not on the thread that ran the
                // request.
                cpuExecutor {
                    if (response.isSuccessful) {
                        // A success with an empty body passes Unit to the callback.
                        SendSuccessCallback(parcelDispatcher, parcel, result)(response.body() ?: Unit)
                    } else {
                        // A non-success status, e.g. 503, becomes IOException("HTTP 503") and
                        // takes the failure path.
                        SendFailureCallback(parcelDispatcher, parcel, result)(IOException("HTTP ${response.code()}"))
                    }
                }
            } catch (e: Exception) {
                Mlog.debug("Messaging", "Parcel request failed", "Error" to e.toString())
                // Exceptions from execute, such as a lost connection, reach the same failure
                // callback after a debug log.
                cpuExecutor { SendFailureCallback(parcelDispatcher, parcel, result)(e) }
            }
        }
    }
}
