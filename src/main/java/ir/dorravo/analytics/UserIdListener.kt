/*
 * Declared as a fun interface, so a Kotlin lambda can stand for it.
 */
package ir.dorravo.analytics

/**
 * Gets the user id the SDK's server gave this install.
 */
fun interface UserIdListener {
    fun onUserIdReceived(userId: String)
}
