/*
 * Invoking runs the debouncer's callback only while the debouncer's key still matches this
 * runnable's.
 */
package ir.dorravo.device

internal class DebounceRunnable(
        private val debouncer: Debouncer,
        private val key: String
) : () -> Unit {
    override fun invoke() {
        if (debouncer.key == key) {
            debouncer.callback?.invoke()
        }
    }
}
