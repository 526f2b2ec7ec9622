/*
 * Gson reply to a wallet purchase: a numeric status and an optional message.
 */
package com.garvidor.barexamlibrary.data.model.response.buy_wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseBuyWalletModel(
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("message")
    val message: String?
)
