/*
 * One choice of a question. AnswerAdapter marks it by comparing its id with the selected id, so
 * ids should differ within one question.
 */
package com.garvidor.barexamlibrary.data.model.response.get_quiz_question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Answer(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("is_correct")
    val isCorrect: Boolean
)
