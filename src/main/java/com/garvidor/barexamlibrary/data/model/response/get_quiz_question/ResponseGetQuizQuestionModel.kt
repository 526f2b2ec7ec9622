package com.garvidor.barexamlibrary.data.model.response.get_quiz_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The questions of a quiz with the time allowed, in seconds.
 */
data class ResponseGetQuizQuestionModel(
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("time")
    val time: Int,
    @Expose
    @SerializedName("data")
    val data: List<Question>
)
