/*
 * Restores persisted messages into the message store before the core finishes pre-init, and
 * reports the highest priority found on priorityRelay. The three subscriptions on priorityRelay
 * turn IMMEDIATE events into scheduling at once, and WHENEVER events into scheduling after either
 * a quiet debounce period or a configured count. Every path goes through schedulePosting, which
 * waits for referrer data and checks the sdkEnabled flag before scheduling the poster task. After
 * a send succeeds, onParcelSent moves message ids from in-flight to sent, announces their removal
 * and lowers the per-type counts.
 */
package ir.dorravo.messaging.parcel

import com.squareup.moshi.JsonDataException
import ir.dorravo.AuthenticationProvider
import ir.dorravo.UserIdProvider
import ir.dorravo.gateway.NetworkCourier
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.Message
import ir.dorravo.internal.messaging.message.MessageRestoreException
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.message.StoredMessage
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.messaging.parcel.message.event.MessageRemovedEvent
import ir.dorravo.tasks.ParcelPosterTask.ParcelPosterTaskType
import ir.dorravo.utils.common.rx.PublishRelay
import ir.dorravo.utils.common.rx.justDo
import ir.dorravo.utils.common.seconds
import java.io.IOException

/**
 * Restores persisted messages on startup, schedules parcel posting when new
 * messages are reported on [priorityRelay] and updates the message store once a parcel is sent.
 */
internal class ParcelDispatcher(
    val messageStore: MessageStore,
    val stampRegistry: StampRegistry,
    val networkCourier: NetworkCourier,
    val userIdHolder: UserIdProvider,
    val authentication: AuthenticationProvider,
    val coreLifecycle: CoreLifecycle,
    val taskScheduler: TaskScheduler,
    val metrixConfig: MetrixConfig,
    moshi: MetrixMoshi
) {
    /**
     * Built on first access rather than at construction.
     */
    val parcelAdapter by lazy { moshi.adapter<Parcel>(Parcel::class.java) }

    /**
     * Carries the priority of one new or restored message into priorityRelay.
     */
    class SendPriorityEvent(val priority: SendPriority)

    /**
     * Each accepted event reaches all three subscriptions created in subscribeToTriggers.
     */
    val priorityRelay = PublishRelay<SendPriorityEvent>()

    /**
     * The triggers are subscribed first so they are in place before the restore step can emit its
     * priority event.
     */
    init {
        subscribeToTriggers()
        coreLifecycle.waitForPreInit {
            // Before the core is fully initiated, we need to restore persisted messages
            var maxPriority: SendPriority? = null
            try {
                val prefs = messageStore.preferences
                // Every key in the store's preferences is treated as a message id.
                val messageIds = prefs.all.keys
                val brokenMessageIds = mutableListOf<String>()
                val pendingMessages = mutableListOf<StoredMessage>()

                // With no keys, maxPriority stays null and no event is sent.
                if (messageIds.isNotEmpty()) {
                    // Restored messages are scheduled with at least `WHENEVER` priority
                    maxPriority = SendPriority.WHENEVER

                    messageIds.forEach {
                        // Missing or blank entries are skipped and are not counted as broken.
                        val messageData = prefs.getString(it, "")
                        if (messageData.isNullOrBlank()) {
                            return@forEach
                        }
                        var message: StoredMessage? = null
                        try {
                            message = messageStore.storedMessageAdapter.fromJson(messageData)
                        } catch (e: Exception) {
                            // Only parse failures mark a message as broken. Any other exception is
                            // rethrown to the outer catch, which abandons the whole restore.
                            if (e !is IOException && e !is JsonDataException) {
                                throw e
                            }

                            Mlog.warn(
                                "EventStore", "Unable to recover persisted message", e,
                                "Message Data" to messageData
                            )

                            brokenMessageIds += it
                        }

                        // Raises maxPriority to the highest priority seen, using SendPriority's
                        // ordering. The !! holds because maxPriority was set to WHENEVER above.
                        message?.let { pendingMessage ->
                            pendingMessages += pendingMessage
                            messageStore.incrementTypeCount(pendingMessage.message.type)
                            if (pendingMessage.priority > maxPriority!!) {
                                maxPriority = pendingMessage.priority
                            }
                        }
                    }

                    messageStore.pendingMessages.addAll(pendingMessages)
                    // Restored messages are marked in flight right away, just like the ones being
                    // sent.
                    messageStore.inFlightIds.addAll(pendingMessages.map { it.message.id })

                    Mlog.debug(
                        "EventStore",
                        "Restored ${messageIds.size} pending messages, will schedule with priority $maxPriority",
                        "Message Types" to pendingMessages.groupBy { it.message.type }.map { it.key to it.value.size }.toMap()
                    )
                    // Broken ids are announced through messageRemovedRelay in the same way as sent
                    // ones.
                    brokenMessageIds.forEach {
                        messageStore.messageRemovedRelay.accept(MessageRemovedEvent(it))
                    }
                    // Example: with 3 keys that are all broken, nothing is sent. With 2 keys, one
                    // blank and one broken, the sizes differ (1 vs 2), so WHENEVER stays.
                    if (brokenMessageIds.size == messageIds.size) {
                        // All messages were broken, so we won't send any events
                        maxPriority = null
                    }
                }
            } catch (e: Exception) {
                // Any other failure cancels scheduling. Whatever was already added to the store
                // stays there.
                Mlog.error("Event", MessageRestoreException("Restoring messages failed", e))
                maxPriority = null
            }
            maxPriority?.let {
                priorityRelay.accept(SendPriorityEvent(it))
            }
        }
    }

    /**
     * One WHENEVER event feeds both the debounce path and the count path, so both may schedule
     * posting.
     */
    private fun subscribeToTriggers() {
        // A new message with immediate priority just arrived. So try sending.
        priorityRelay
            .filter { it.priority == SendPriority.IMMEDIATE }
            .justDo { schedulePosting() }

        // A new message with a `WHENEVER` priority just arrived. So start this after a specified debounce.
        priorityRelay
            .filter { it.priority == SendPriority.WHENEVER }
            .debounce(metrixConfig.getTime("newMessageDebounceTimeToTriggerRequest", seconds(5))) // Debounce timeout
            .justDo { schedulePosting() }

        // A specific number of `WHENEVER` messages have arrived.
        priorityRelay
            .filter { it.priority == SendPriority.WHENEVER }
            .emitEvery(metrixConfig.getInteger("messageCountToTriggerRequest", 10)) // Number of messages to trigger a request
            .justDo { schedulePosting() }
    }

    /**
     * Shared by all three triggers, so the enable check lives in one place.
     */
    private fun schedulePosting() {
        // Schedule sending messages once referrer data is available.
        coreLifecycle.waitForReferrerData {
            // Defaults to enabled when the config has no value.
            val sdkEnabled = metrixConfig.getBoolean("sdkEnabled", true)
            if (sdkEnabled) {
                taskScheduler.scheduleTask(ParcelPosterTaskType)
            }
        }
    }

    /**
     * Called by SendSuccessAction and SendSuccessCallback before they mark the task successful.
     */
    fun onParcelSent(messages: List<Message>) {
        Mlog.info(
            "Messaging",
            "Parcel successfully sent with ${messages.size} messages. Types: ${messages.groupBy { it.type }.map { it.key to it.value.size }.toMap()}"
        )
        // notify message store and listeners that these messages have been sent
        messages.map { it.id to it.type }.forEach { (id, type) ->
            messageStore.sentMessageIds.add(id)
            messageStore.inFlightIds.remove(id)
            messageStore.messageRemovedRelay.accept(MessageRemovedEvent(id))
            // A count of 3 becomes 2. A type with no entry is set to 0.
            messageStore.typeCounts[type] = messageStore.typeCounts[type]?.let { it - 1 } ?: 0
        }
    }
}
