/*
 * Returns the SIM operator's name; a missing telephony service, an empty name or any exception all
 * give null.
 */
package ir.dorravo.device

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Facts about the SIM card.
 */
internal class SimInfoHelper(private val context: Context) {
    fun getOperatorName(): String? = runCatching {
        (context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.simOperatorName?.takeIf { it.isNotEmpty() }
    }.getOrNull()
}
