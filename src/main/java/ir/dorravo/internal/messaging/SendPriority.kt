/*
 * MessageCourier signals the chosen priority to the dispatcher for every stored message.
 */
package ir.dorravo.internal.messaging

/**
 * How soon a message wants to be sent: WHENEVER messages are batched, IMMEDIATE ones trigger a
 * parcel at once. Ordered lowest first.
 */
enum class SendPriority {
    WHENEVER,
    IMMEDIATE
}
