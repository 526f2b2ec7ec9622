/*
 * One key/value row of a report card; both strings may be null.
 */
package com.garvidor.barexamlibrary.data.model.response.get_quiz_report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportModel(
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("value")
    val value: String?
)
