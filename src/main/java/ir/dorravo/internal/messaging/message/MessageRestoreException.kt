package ir.dorravo.internal.messaging.message

/**
 * A persisted message could not be read back.
 */
class MessageRestoreException(message: String, cause: Throwable? = null) : Exception(message, cause)
