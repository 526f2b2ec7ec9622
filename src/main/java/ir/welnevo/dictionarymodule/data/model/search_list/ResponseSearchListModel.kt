/*
 * Gson shape of a search reply; the view model shows message only when data is missing or empty.
 */
package ir.welnevo.dictionarymodule.data.model.search_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseSearchListModel(
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("data")
    val data: List<SearchList>?
)
