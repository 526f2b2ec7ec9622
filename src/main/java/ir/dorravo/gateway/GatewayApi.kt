/*
 * Declares the gateway HTTP calls: posting an identification model, fetching a string-to-string
 * config map for an app version and id, and posting a parcel. The first two use absolute URLs,
 * which override the Retrofit base URL, while sendParcel posts JSON to the base URL's root with
 * app id, API key and SDK-version headers.
 */
package ir.dorravo.gateway

import ir.dorravo.IdentificationModel
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.network.UserIdCaptureResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

internal interface GatewayApi {

    @POST("https://gateway.dorravo.ir/identity")
    fun identify(@Body identificationModel: IdentificationModel): Call<UserIdCaptureResponseModel>

    @GET("https://gateway.dorravo.ir/config/")
    fun fetchConfig(
        @Query("version") version: String,
        @Query("versionCode") versionCode: Int,
        @Query("appId") metrixAppId: String
    ): Call<Map<String, String>>

    @Headers("Content-Type: application/json")
    @POST("/")
    fun sendParcel(
        @Header("X-Application-Id") appId: String,
        @Header("X-API-Key") apiKey: String,
        @Header("MTX-SDK-Version") version: String,
        @Body parcel: Parcel
    ): Call<Any>

}
