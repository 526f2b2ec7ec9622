/*
 * Holds the dictionary screen state in LiveData that the fragment observes, and runs each search
 * on a scope of its own. Loading goes true, then false after the reply, followed by either list
 * (with message when empty) or error.
 */
package ir.welnevo.dictionarymodule.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.welnevo.dictionarymodule.data.model.search_list.ResponseSearchListModel
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList
import ir.welnevo.dictionarymodule.data.repository.DictionaryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dictionary screen's state: the words found, the word chosen, whether a search runs, and the
 * server's message or the failure of the last search. A new search cancels the one before.
 */
class DictionaryViewModel(private val dictionaryRepository: DictionaryRepository) : ViewModel() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var searchJob: Job? = null

    val list = MutableLiveData<List<SearchList>>()
    val result = MutableLiveData<SearchList>()
    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val error = MutableLiveData<Throwable>()

    fun initSearch(word: String, lang: String, limit: Int) {
        // Cancelling the older job keeps its reply from overwriting newer state; that job then
        // never sets loading back, which the new search does instead.
        searchJob?.cancel()
        loading.value = true
        searchJob = scope.launch {
            // The repository call runs on the IO dispatcher, and everything after it is back on
            // the main thread, so the LiveData values can be set directly.
            val response = withContext(Dispatchers.IO) {
                dictionaryRepository.initSearch(word, lang, limit)
            }
            loading.value = false
            when (response) {
                is ResponseSearchListModel -> {
                    // Null data counts as no words, so the list is cleared and the message is
                    // shown.
                    val words = response.data ?: emptyList()
                    list.value = words
                    if (words.isEmpty())
                        message.value = response.message
                }
                is Throwable -> error.value = response
            }
        }
    }

    fun initSelect(searchList: SearchList) {
        result.value = searchList
    }

    override fun onCleared() {
        // Cancels any search still running once the view model is discarded.
        scope.cancel()
        super.onCleared()
    }
}
