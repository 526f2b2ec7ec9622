package ir.dorravo.utils.common

import java.util.Locale

/**
 * Lower-cases in the root locale; null stays null.
 */
fun String?.toLowerCase(): String? = this?.lowercase(Locale.ROOT)
