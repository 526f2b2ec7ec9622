/*
 * Gson target for the discount-apply reply. Percent and both prices arrive as strings. isStatus,
 * the only mutable field, reads the JSON key status.
 */
package com.garvidor.barexamlibrary.data.model.response.buy_wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseApplyDiscountCode(
    @Expose
    @SerializedName("reagent_user")
    val reagentUser: String,
    @Expose
    @SerializedName("percent")
    val percent: String,
    @Expose
    @SerializedName("price_old")
    val priceOld: String,
    @Expose
    @SerializedName("price_new")
    val priceNew: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    var isStatus: Boolean
)
