/*
 * One quiz inside a Category, parsed by Gson. TestAdapter shows title and price unchanged and puts
 * questionCount and time into format strings.
 */
package com.garvidor.barexamlibrary.data.model.response.get_category_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Quizze(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("image")
    val image: String?,
    @Expose
    @SerializedName("price")
    val price: String?,
    @Expose
    @SerializedName("question_count")
    val questionCount: Int,
    @Expose
    @SerializedName("time")
    val time: Int
)
