/*
 * The name of each constant is what gets sent, so renaming a constant changes the sent value.
 */
package ir.dorravo.analytics.messaging

/** Currency of a revenue. */
enum class RevenueCurrency {
    IRR,
    USD,
    EUR
}

/** Channels the app can reach a user through. */
enum class MessageChannel {
    EMAIL,
    SMS,
    PUSH
}

enum class UserGender {
    MALE,
    FEMALE,
    OTHER
}
