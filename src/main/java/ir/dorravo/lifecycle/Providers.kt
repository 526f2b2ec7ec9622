/*
 * Each object builds one instance lazily on its first get. AppState and the notifier both receive
 * the shared Lifecycle, so resumes the notifier forwards reach AppState.
 */
package ir.dorravo.lifecycle

/**
 * Singletons of the lifecycle module; the notifier registers itself with the application held in
 * [ir.dorravo.lifecycle.component.LifecycleDependencies] when first made.
 */
object Lifecycle_Provider {
    private val instance by lazy { Lifecycle() }
    fun get(): Lifecycle = instance
}

object AppState_Provider {
    private val instance by lazy { AppState(Lifecycle_Provider.get()) }
    fun get(): AppState = instance
}

object AppLifecycleNotifier_Provider {
    private val instance by lazy {
        // LifecycleDependencies.b must be set before the first get, or calling context() on null
        // throws here.
        AppLifecycleNotifier(Lifecycle_Provider.get()).also { it.register(ir.dorravo.lifecycle.component.LifecycleDependencies.b.context()) }
    }
    fun get(): AppLifecycleNotifier = instance
}
