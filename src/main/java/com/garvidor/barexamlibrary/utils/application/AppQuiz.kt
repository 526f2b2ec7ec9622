/*
 * Manages the quiz module's Koin graph: init replaces any running graph with one that holds the
 * application Context and appModule, and initStopKoin ends it. It also holds the host activity
 * statically for the screens.
 */
package com.garvidor.barexamlibrary.utils.application

import android.app.Activity
import android.content.Context
import com.garvidor.barexamlibrary.di.appModule
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Starts the quiz module's Koin graph before Option.start opens the quiz screens. Only one Koin
 * graph runs at a time, so a graph left by the dictionary module (or an earlier start) is stopped
 * first.
 */
class AppQuiz {

    fun init(context: Context) {
        if (KoinContextHandler.getOrNull() != null)
            stopKoin()
        startKoin {
            // The application context is registered rather than the given one, so the graph never
            // keeps an activity alive.
            modules(listOf(module { single<Context> { context.applicationContext } }, appModule))
        }
    }

    /**
     * Stops the graph only if one is running, so calling this twice is harmless.
     */
    fun initStopKoin() {
        if (KoinContextHandler.getOrNull() != null)
            stopKoin()
    }

    companion object {
        /**
         * The activity hosting the quiz screens, set when it is created; the fragments find their
         * NavController and toolbar through it.
         */
        @JvmStatic
        lateinit var activity: Activity
    }
}
