package com.garvidor.barexamlibrary.data.model.response.get_quiz_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The report card of one result: a title and key/value rows.
 */
data class ResponseQuizReportModel(
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("data")
    val data: List<ReportModel>
)
