/*
 * A zero-argument function that resolves ThrowableTools from the Koin container reached via the
 * callbacks on every call, passing the qualifier and parameters; the value comes back as Any.
 */
package com.garvidor.barexamlibrary.ui.view.fragment

import android.content.ComponentCallbacks
import com.garvidor.barexamlibrary.utils.tools.ThrowableTools
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import com.garvidor.barexamlibrary.utils.koin.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ThrowableToolsProvider(
    val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = callbacks.getKoin().get(ThrowableTools::class, qualifier, function)
}
