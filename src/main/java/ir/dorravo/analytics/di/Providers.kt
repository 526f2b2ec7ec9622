/*
 * Pass-through providers: each get() asks the held core or session component again and keeps no
 * lazy instance, so the result follows whatever component AnalyticsDependencies holds at call
 * time.
 */
package ir.dorravo.analytics.di

import ir.dorravo.internal.EngineRegistry
import ir.dorravo.session.Session
import ir.dorravo.analytics.component.AnalyticsDependencies as Deps

/**
 * What the analytics module takes from the core and session components held in
 * [ir.dorravo.analytics.component.AnalyticsDependencies].
 */
internal object EngineRegistry_Provider {
    fun get(): EngineRegistry = Deps.b.engineRegistry()
}

internal object Session_Provider {
    fun get(): Session = Deps.d.session()
}
