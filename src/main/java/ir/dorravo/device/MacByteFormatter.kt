/*
 * Formats one byte as two uppercase hex digits and a colon, via one shared instance.
 */
package ir.dorravo.device

internal class MacByteFormatter private constructor() : (Any?) -> CharSequence {
    companion object {
        val instance = MacByteFormatter()
    }

    override fun invoke(macByte: Any?): String = String.format("%02X:", (macByte as Number).toByte())
}
