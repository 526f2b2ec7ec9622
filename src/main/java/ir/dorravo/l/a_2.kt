package ir.dorravo.l

import android.content.Context
import ir.dorravo.internal.init.MetrixModuleComponent

/**
 * What the lifecycle module takes from the core: the application context. Held in [b].
 */
interface a_2 : MetrixModuleComponent {
    fun context(): Context
}
