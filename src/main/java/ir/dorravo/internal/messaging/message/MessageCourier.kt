/*
 * Stores the message first and only then signals its priority. Whatever the signal triggers can
 * therefore already find the message in the store.
 */
package ir.dorravo.internal.messaging.message

import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.messaging.parcel.ParcelDispatcher

/**
 * Takes new messages: stores them and tells the dispatcher their priority, which schedules the
 * parcel posting.
 */
internal class MessageCourier(
    private val messageStore: MessageStore,
    private val parcelDispatcher: ParcelDispatcher
) {
    fun newMessage(message: Message, priority: SendPriority) {
        messageStore.store(StoredMessage(message, priority))
        parcelDispatcher.priorityRelay.accept(ParcelDispatcher.SendPriorityEvent(priority))
    }
}
