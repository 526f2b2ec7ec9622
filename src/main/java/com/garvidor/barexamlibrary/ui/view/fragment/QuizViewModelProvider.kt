/*
 * A zero-argument function that obtains a QuizViewModel through getViewModel on the given
 * ViewModelStoreOwner, forwarding the optional qualifier and parameter definition; unlike the
 * other providers it returns the result typed as ViewModel rather than Any.
 */
package com.garvidor.barexamlibrary.ui.view.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.garvidor.barexamlibrary.ui.viewmodel.QuizViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import com.garvidor.barexamlibrary.utils.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class QuizViewModelProvider(
    val owner: ViewModelStoreOwner, val qualifier: Qualifier?, val function: ParametersDefinition?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel(QuizViewModel::class, qualifier, function)
    }
}
