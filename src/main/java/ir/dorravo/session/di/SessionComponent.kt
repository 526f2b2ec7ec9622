/*
 * Declares what the session module exposes as a MetrixModuleComponent. It offers accessors for the
 * app state, lifecycle, config, storage, scheduler, Sentry and session objects. It also has an
 * inject method that fills a SessionEndDetectorTask's dependencies.
 */
package ir.dorravo.session.di

import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.init.MetrixModuleComponent
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.sentry.Sentry
import ir.dorravo.sentry.SentryDataProvider
import ir.dorravo.session.Session
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.tasks.SessionEndDetectorTask

internal interface SessionComponent : MetrixModuleComponent {

    fun appState(): AppState
    /**
     * Sets the task's fields in place and returns nothing.
     */
    fun inject(task: SessionEndDetectorTask)
    fun lifecycle(): Lifecycle
    fun metrixConfig(): MetrixConfig
    fun metrixStorage(): MetrixStorage
    fun sentry(): Sentry
    fun sentryDataProvider(): SentryDataProvider
    fun session(): Session
    fun sessionProvider(): SessionProvider
    fun taskScheduler(): TaskScheduler

}
