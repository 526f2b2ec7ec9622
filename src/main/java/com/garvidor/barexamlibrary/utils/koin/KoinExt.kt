/*
 * Resolves dependencies from the global Koin graph for any Android component.
 */
package com.garvidor.barexamlibrary.utils.koin

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The running Koin graph for a screen. koin-android's own helpers of these names come from an AAR
 * whose Kotlin module data the build leaves out, so Kotlin code here cannot call them; these do the
 * same against the global graph the module starts in AppQuiz.init.
 */
fun ComponentCallbacks.getKoin(): Koin = KoinContextHandler.get()

/**
 * The lookup waits until first use and is synchronized, so the graph must be running by then and
 * the instance is resolved once per property.
 */
inline fun <reified T : Any> ComponentCallbacks.inject(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<T>(T::class, qualifier, parameters) }
