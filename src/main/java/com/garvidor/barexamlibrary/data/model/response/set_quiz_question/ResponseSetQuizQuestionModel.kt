package com.garvidor.barexamlibrary.data.model.response.set_quiz_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The result of a taken quiz, both after sending the answers and when asked again later.
 */
data class ResponseSetQuizQuestionModel(
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("user_result_id")
    val userResultId: Int,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("score")
    val score: String?,
    @Expose
    @SerializedName("correct_count")
    val correctCount: Int,
    @Expose
    @SerializedName("wrong_count")
    val wrongCount: Int,
    @Expose
    @SerializedName("empty_count")
    val emptyCount: Int
)
