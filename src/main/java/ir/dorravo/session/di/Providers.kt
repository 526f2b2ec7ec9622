/*
 * Pass-through accessors for the session module; each get() reads the matching SessionDependencies
 * field at call time, so that field must be set first or the call throws a NullPointerException.
 */
package ir.dorravo.session.di

import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.sentry.Sentry
import ir.dorravo.session.component.SessionDependencies as Deps

/**
 * What the session module takes from the core, sentry and lifecycle components held in
 * [ir.dorravo.session.component.SessionDependencies].
 */
internal object AppState_Provider {
    /**
     * AppState and Lifecycle both come from the component in d.
     */
    fun get(): AppState = Deps.d.appState()
}

internal object Lifecycle_Provider {
    fun get(): Lifecycle = Deps.d.lifecycle()
}

internal object MetrixConfig_Provider {
    fun get(): MetrixConfig = Deps.b.metrixConfig()
}

internal object MetrixStorage_Provider {
    fun get(): MetrixStorage = Deps.b.metrixStorage()
}

internal object Sentry_Provider {
    /**
     * The only accessor here that reads SessionDependencies.c.
     */
    fun get(): Sentry = Deps.c.sentry()
}

internal object TaskScheduler_Provider {
    fun get(): TaskScheduler = Deps.b.taskScheduler()
}
