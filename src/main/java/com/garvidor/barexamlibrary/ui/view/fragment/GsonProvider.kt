/*
 * On each invocation, looks up a Gson instance in the Koin container obtained from the callbacks,
 * with the optional qualifier and parameters; the Any result needs a cast.
 */
package com.garvidor.barexamlibrary.ui.view.fragment

import android.content.ComponentCallbacks
import com.google.gson.Gson
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import com.garvidor.barexamlibrary.utils.koin.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GsonProvider(
    val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = callbacks.getKoin().get(Gson::class, qualifier, function)
}
