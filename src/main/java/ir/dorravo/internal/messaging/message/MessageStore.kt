/*
 * Keeps pending StoredMessages in a list and mirrors each one as JSON in a private preferences
 * file keyed by message id. store adds to both and bumps the type count, and a MessageRemovedEvent
 * on messageRemovedRelay removes the entry from both. messagesToSend skips ids in sentMessageIds
 * and keeps list order: with m1, m2, m3 pending, m1 sent and max 2, it returns m2 and m3. A
 * negative max makes take throw.
 */
package ir.dorravo.internal.messaging.message

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.messaging.parcel.message.event.MessageRemovedEvent
import ir.dorravo.utils.common.rx.PublishRelay

/**
 * Messages waiting to be sent. Each is kept in memory and persisted under its id until its parcel
 * is sent; the [ParcelDispatcher][ir.dorravo.messaging.parcel.ParcelDispatcher] restores them at
 * start. Used on the computation thread only.
 */
class MessageStore(
    context: Context,
    moshi: MetrixMoshi,
    messageRegistry: MessageRegistry
) {
    val preferences: SharedPreferences = context.getSharedPreferences("metrix_messages", Context.MODE_PRIVATE)

    val storedMessageAdapter: JsonAdapter<StoredMessage> = StoredMessageJsonAdapter(moshi.moshi, messageRegistry)

    val pendingMessages = mutableListOf<StoredMessage>()

    /** Ids of messages in a parcel being sent. */
    val inFlightIds = mutableSetOf<String>()

    val sentMessageIds = mutableSetOf<String>()

    /** Number of pending messages per message type. */
    val typeCounts = mutableMapOf<String, Int>()

    val messageRemovedRelay = PublishRelay<MessageRemovedEvent>()

    init {
        messageRemovedRelay.subscribe { event ->
            preferences.edit().remove(event.messageId).apply()
            // removeAll drops every pending entry carrying that id, duplicates included.
            pendingMessages.removeAll { it.message.id == event.messageId }
        }
    }

    fun incrementTypeCount(type: String) {
        // A type not counted yet starts from 0, so the first store of type "x" makes its count 1.
        typeCounts[type] = (typeCounts[type] ?: 0) + 1
    }

    /** Keeps a new message and persists it. */
    fun store(storedMessage: StoredMessage) {
        pendingMessages += storedMessage
        incrementTypeCount(storedMessage.message.type)
        // The JSON comes from StoredMessageJsonAdapter, so the priority and the key that selects
        // the message class are saved along with the message.
        preferences.edit().putString(storedMessage.message.id, storedMessageAdapter.toJson(storedMessage)).apply()
    }

    /** Up to [max] pending messages that have not been sent yet, oldest first. */
    fun messagesToSend(max: Int): List<Message> =
        pendingMessages.asSequence().map { it.message }.filter { it.id !in sentMessageIds }.take(max).toList()
}
