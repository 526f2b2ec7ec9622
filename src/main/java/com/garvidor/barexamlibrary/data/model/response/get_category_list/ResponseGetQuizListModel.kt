package com.garvidor.barexamlibrary.data.model.response.get_category_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of the quiz list: the categories, each carrying its quizzes.
 */
data class ResponseGetQuizListModel(
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("data")
    val data: List<Category>
)
