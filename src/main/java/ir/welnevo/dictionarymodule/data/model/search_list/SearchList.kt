package ir.welnevo.dictionarymodule.data.model.search_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One dictionary word: the English word, its pronunciation, its Persian meaning, and optional
 * sound and image urls.
 */
data class SearchList(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("word")
    val word: String?,
    @Expose
    @SerializedName("pronunciation")
    val pronunciation: String?,
    @Expose
    @SerializedName("meaning")
    val meaning: String?,
    @Expose
    @SerializedName("sound")
    val sound: String?,
    @Expose
    @SerializedName("image")
    val image: String?
)
