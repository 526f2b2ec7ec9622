/*
 * Holds one memory reading; toString prints it with shorter field labels.
 */
package ir.dorravo.sentry.device

data class MemorySnapshot(val totalMemory: Long?, val availableMemory: Long?, val lowMemory: Boolean?) {
    override fun toString(): String =
        "MemoryInfo(total=$totalMemory, free=$availableMemory, lowMemory=$lowMemory)"
}
