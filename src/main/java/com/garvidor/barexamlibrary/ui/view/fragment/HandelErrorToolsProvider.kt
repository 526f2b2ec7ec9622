/*
 * A zero-argument function that fetches HandelErrorTools from the Koin container behind the
 * callbacks each time it runs, forwarding the qualifier and parameter definition; the result is
 * returned as Any.
 */
package com.garvidor.barexamlibrary.ui.view.fragment

import android.content.ComponentCallbacks
import com.garvidor.barexamlibrary.utils.tools.HandelErrorTools
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import com.garvidor.barexamlibrary.utils.koin.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HandelErrorToolsProvider(
    val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = callbacks.getKoin().get(HandelErrorTools::class, qualifier, function)
}
