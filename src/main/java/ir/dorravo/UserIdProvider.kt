/*
 * Keeps the server user id in memory, loaded from storage once at construction and written through
 * on each new id. customUserId has no field and reads or writes storage on every access.
 */
package ir.dorravo

import ir.dorravo.internal.MetrixStorage

/**
 * The user id the server gave this install (persisted), the custom id the app set, and the
 * listeners waiting for the user id. Used on the computation thread.
 */
class UserIdProvider(private val storage: MetrixStorage) {
    private val listeners = mutableListOf<(String) -> Unit>()

    var userId: String? = storage.getString("user_id", null)
        private set

    var customUserId: String?
        get() = storage.getString("custom_user_id", null)
        set(value) = storage.putString("custom_user_id", value)

    /** The listener gets the id at once when it is known, else once the server gives it. */
    fun addUserIdListener(listener: (String) -> Unit) {
        // Duplicates are allowed: a listener added twice is called twice per id, and no listener
        // is ever removed.
        listeners += listener
        userId?.let(listener)
    }

    fun onUserIdReceived(id: String) {
        userId = id
        storage.putString("user_id", id)
        // Every received id, even a repeat, reaches all listeners, including those already called
        // at registration.
        listeners.forEach { it(id) }
    }
}
