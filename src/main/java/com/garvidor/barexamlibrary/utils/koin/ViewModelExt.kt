/*
 * Provides androidx view models built by Koin and held by the owner's ViewModelStore.
 */
package com.garvidor.barexamlibrary.utils.koin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.KoinContextHandler
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Koin's view-model helpers on the class path (koin-android-viewmodel 2.1.6) are written for the
 * old android.arch ViewModel; these do the same for androidx: the owner's ViewModelStore keeps
 * one instance, which Koin builds the first time it is asked for.
 */
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): T {
    val factory = object : ViewModelProvider.Factory {
        // The factory ignores modelClass and asks Koin for clazz, so the cast only matches because
        // both name the same class.
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            KoinContextHandler.get().get(clazz, qualifier, parameters) as V
    }
    // ViewModelProvider returns the instance already in the store for this class, so Koin is only
    // asked the first time, and a recreated screen keeps its view model.
    return ViewModelProvider(this, factory).get(clazz.java)
}

/**
 * The lazy uses no locking, so it must be read from one thread, normally the main thread.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(T::class, qualifier, parameters) }
