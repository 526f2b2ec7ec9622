/*
 * Gives every view model its own coroutine scope that lives exactly as long as the view model.
 */
package com.garvidor.barexamlibrary.utils.abstracts

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Common parent of the module's view models: the coroutine scope their requests run in, cancelled
 * when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * SupervisorJob keeps one failed request from cancelling its siblings, and Main.immediate runs
     * code straight away when the caller is already on the main thread.
     */
    val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }
}
