/*
 * A zero-argument function that resolves a DialogManager from the Koin container reached through
 * the callbacks on every invocation, forwarding the qualifier and parameters; callers receive Any
 * and must cast.
 */
package com.garvidor.barexamlibrary.ui.view.fragment

import android.content.ComponentCallbacks
import com.garvidor.barexamlibrary.utils.manager.DialogManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import com.garvidor.barexamlibrary.utils.koin.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DialogManagerProvider(
    val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = callbacks.getKoin().get(DialogManager::class, qualifier, function)
}
