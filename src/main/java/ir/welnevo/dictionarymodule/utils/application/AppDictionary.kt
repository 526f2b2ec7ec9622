/*
 * Starts and stops the Koin context that holds the dictionary graph, registering the application
 * context as the Context that GlideTools receives.
 */
package ir.welnevo.dictionarymodule.utils.application

import android.content.Context
import ir.welnevo.dictionarymodule.di.appModule
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Starts the dictionary module's Koin graph before OptionDic.start; a graph left by the quiz
 * module is stopped first, as only one runs at a time.
 */
class AppDictionary {

    fun init(context: Context) {
        // Only one Koin context can be started, so a running one is stopped first; this also
        // discards singles such as the Retrofit client.
        if (KoinContextHandler.getOrNull() != null)
            stopKoin()
        startKoin {
            modules(listOf(module { single<Context> { context.applicationContext } }, appModule))
        }
    }

    fun initStopKoin() {
        if (KoinContextHandler.getOrNull() != null)
            stopKoin()
    }
}
