/*
 * Maps a failure to a localized string resource: network I/O failures get the connection message,
 * and HTTP and every other error get the server message.
 */
package com.garvidor.barexamlibrary.utils.tools

import android.content.Context
import com.garvidor.barexamlibrary.R
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns a failed call into a message for the user.
 */
class ThrowableTools(private val context: Context) {
    fun getThrowableError(throwable: Throwable): String =
        when (throwable) {
            is IOException -> context.getString(R.string.quiz_error_connection)
            is HttpException -> context.getString(R.string.quiz_error_server)
            else -> context.getString(R.string.quiz_error_server)
        }
}
