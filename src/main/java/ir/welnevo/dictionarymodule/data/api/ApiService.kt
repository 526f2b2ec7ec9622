package ir.welnevo.dictionarymodule.data.api

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The dictionary server, at the dictionary base url the host app stored. The reply is read as
 * text (ToStringConverterFactory) and parsed by the repository.
 */
internal interface ApiService {
    /**
     * Words starting with the given text; lang "en" searches the English words, "fa" the Persian
     * meanings. At most limit words come back.
     */
    @GET("v1/dictionary/search")
    suspend fun initSearch(
        @Query("word") word: String,
        @Query("lang") lang: String,
        @Query("limit") limit: Int
    ): String?
}
