/*
 * Shows a short toast from any Context; a null message shows an empty toast.
 */
package com.garvidor.barexamlibrary.utils.tools

import android.content.Context
import android.widget.Toast

class ToastTools(private val context: Context) {
    fun toast(message: String?) {
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }
}
