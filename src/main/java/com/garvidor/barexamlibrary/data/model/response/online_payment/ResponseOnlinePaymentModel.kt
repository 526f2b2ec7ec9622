package com.garvidor.barexamlibrary.data.model.response.online_payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The gateway url to open in the browser for paying a quiz.
 */
data class ResponseOnlinePaymentModel(
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("url")
    val url: String?
)
