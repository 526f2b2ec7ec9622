/*
 * context() is read once, when the notifier provider first builds the notifier and registers it.
 */
package ir.dorravo.lifecycle.component

import android.content.Context
import ir.dorravo.internal.init.MetrixModuleComponent

/**
 * What the lifecycle module takes from the core: the application context. Held in [LifecycleDependencies].
 */
interface LifecycleCoreComponent : MetrixModuleComponent {
    fun context(): Context
}
