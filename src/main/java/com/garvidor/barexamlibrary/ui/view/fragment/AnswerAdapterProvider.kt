/*
 * A zero-argument function that, on each call, asks the Koin container from getKoin on the given
 * callbacks for an AnswerAdapter, passing the optional qualifier and parameter definition; the
 * result is typed Any, so callers must cast.
 */
package com.garvidor.barexamlibrary.ui.view.fragment

import android.content.ComponentCallbacks
import com.garvidor.barexamlibrary.ui.view.adapter.answer_list.AnswerAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import com.garvidor.barexamlibrary.utils.koin.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnswerAdapterProvider(
    val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = callbacks.getKoin().get(AnswerAdapter::class, qualifier, function)
}
