package ir.dorravo.messaging.parcel.message.event

/**
 * A message left the store: its parcel was sent, or it could not be restored.
 */
class MessageRemovedEvent(val messageId: String)
