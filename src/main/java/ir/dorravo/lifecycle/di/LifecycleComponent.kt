/*
 * Exposes the lifecycle module's three singletons. LifecycleComponentImpl returns the provider
 * instances, so repeated calls give the same objects.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.internal.init.MetrixModuleComponent
import ir.dorravo.lifecycle.AppLifecycleNotifier
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle

/**
 * Object graph of the lifecycle module.
 */
interface LifecycleComponent : MetrixModuleComponent {
    fun appState(): AppState
    fun lifecycle(): Lifecycle
    fun lifecycleNotifier(): AppLifecycleNotifier
}
