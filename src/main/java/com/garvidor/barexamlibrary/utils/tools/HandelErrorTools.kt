/*
 * Sends caught errors to Logcat with the tag BarExam, keeping the stack trace.
 */
package com.garvidor.barexamlibrary.utils.tools

import android.util.Log

/**
 * Records an error the screens caught; nothing is shown to the user from here.
 */
class HandelErrorTools {
    fun handelError(e: Throwable) {
        Log.e("BarExam", e.toString(), e)
    }
}
