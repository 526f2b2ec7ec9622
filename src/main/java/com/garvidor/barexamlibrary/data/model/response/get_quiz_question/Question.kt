package com.garvidor.barexamlibrary.data.model.response.get_quiz_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A question; type 1 is answered by choosing one of the answers, type 2 by writing a text.
 * image and voice are optional media urls.
 */
data class Question(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("type")
    val type: Int,
    @Expose
    @SerializedName("image")
    val image: String?,
    @Expose
    @SerializedName("voice")
    val voice: String?,
    @Expose
    @SerializedName("video")
    val video: String?,
    @Expose
    @SerializedName("answers")
    val answers: List<Answer>?
)
