/*
 * Keeps a context and a private advertising-info field that starts null.
 */
package ir.dorravo.device

import android.content.Context
import ir.dorravo.utils.common.AdvertisingInfo

internal class AdvertisingInfoProvider(
    private val context: Context,
) {
    private var advertisingInfo: AdvertisingInfo? = null
}
