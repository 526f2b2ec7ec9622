/*
 * Turns the raw search text into a parsed model, or returns the failure as a value.
 */
package ir.welnevo.dictionarymodule.data.repository

import com.google.gson.Gson
import ir.welnevo.dictionarymodule.data.api.ApiService
import ir.welnevo.dictionarymodule.data.model.search_list.ResponseSearchListModel

/**
 * Runs the search and hands back the parsed reply, or the Throwable that stopped it.
 */
class DictionaryRepository internal constructor(private val apiService: ApiService, private val gson: Gson) {

    suspend fun initSearch(word: String, lang: String, limit: Int): Any =
        try {
            val body = apiService.initSearch(word, lang, limit)
            // A null body and any thrown network, HTTP or Gson failure all come back as the
            // returned Throwable, never thrown.
            if (body == null) Throwable("empty response")
            else gson.fromJson(body, ResponseSearchListModel::class.java)
        } catch (e: Throwable) {
            e
        }
}
