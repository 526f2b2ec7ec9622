/*
 * Holds the debounce time plus the current key and callback.
 */
package ir.dorravo.device

import ir.dorravo.utils.common.Time

internal class Debouncer(val debounceTime: Time) {
    var key: String = ""
    var callback: (() -> Unit)? = null
}
