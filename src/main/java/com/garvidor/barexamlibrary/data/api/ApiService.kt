/*
 * Declares the HTTP calls this library makes to its quiz backend; Retrofit builds the
 * implementation at runtime, and each relative path is resolved against the base URL it is given.
 * Every call is a form-encoded POST that identifies the caller with the same two headers,
 * user_uuid and user_api_token, and sends its other arguments as form fields. The calls are
 * suspend functions, so they must run inside a coroutine. Each one returns its parsed response
 * model as a nullable value.
 */
package com.garvidor.barexamlibrary.data.api

import com.garvidor.barexamlibrary.data.model.response.buy_wallet.ResponseApplyDiscountCode
import com.garvidor.barexamlibrary.data.model.response.buy_wallet.ResponseBuyWalletModel
import com.garvidor.barexamlibrary.data.model.response.get_category_detail.ResponseGetCategoryDetailModel
import com.garvidor.barexamlibrary.data.model.response.get_category_list.ResponseGetQuizListModel
import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.ResponseGetQuizQuestionModel
import com.garvidor.barexamlibrary.data.model.response.get_quiz_report.ResponseQuizReportModel
import com.garvidor.barexamlibrary.data.model.response.online_payment.ResponseOnlinePaymentModel
import com.garvidor.barexamlibrary.data.model.response.set_quiz_question.ResponseSetQuizQuestionModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Internal, so only code in this module can call these endpoints through this interface.
 */
internal interface ApiService {
    /**
     * Fetches quizzes one page at a time, sending the page number, study field key and quiz type
     * as integer form fields. Further down, set-quiz-result and get-quiz-result parse into the
     * same response model. The buy, online payment and discount calls all send the same quiz_id
     * and code pair.
     */
    @POST("v1/quiz/get-quiz-list")
    @FormUrlEncoded
    suspend fun initGetQuizList(
        @Header("user_uuid") userUuid: String,
        @Header("user_api_token") userApiToken: String,
        @Field("product_uuid") productUuid: String,
        @Field("user_study_field_key") user_study_field_key: Int,
        @Field("quiz_type") quiz_type: Int,
        @Field("page") page: Int
    ): ResponseGetQuizListModel?

    @POST("v1/quiz/get-quiz-with-details")
    @FormUrlEncoded
    suspend fun initGetCategoryDetail(
        @Header("user_uuid") userUuid: String,
        @Header("user_api_token") userApiToken: String,
        @Field("quiz_id") quizId: Int
    ): ResponseGetCategoryDetailModel?

    @POST("v1/quiz/get-quiz-question")
    @FormUrlEncoded
    suspend fun initGetQuizQuestion(
        @Header("user_uuid") userUuid: String,
        @Header("user_api_token") userApiToken: String,
        @Field("quiz_id") quizId: Int,
        @Field("question_id") questionId: Int,
        @Field("key") key: String
    ): ResponseGetQuizQuestionModel?

    @POST("v1/quiz/set-quiz-result")
    @FormUrlEncoded
    suspend fun initSetQuizQuestion(
        @Header("user_uuid") userUuid: String,
        @Header("user_api_token") userApiToken: String,
        @Field("quiz_id") quizId: Int,
        @Field("user_answers") userAnswers: String,
        @Field("user_descriptive_answer") userDescriptiveAnswer: String,
    ): ResponseSetQuizQuestionModel?

    @POST("v1/quiz/get-quiz-result")
    @FormUrlEncoded
    suspend fun initGetQuizQuestionResult(
        @Header("user_uuid") userUuid: String,
        @Header("user_api_token") userApiToken: String,
        @Field("quiz_id") quizId: Int
    ): ResponseSetQuizQuestionModel?

    @POST("v1/quiz/get-quiz-user-result")
    @FormUrlEncoded
    suspend fun initReportCard(
        @Header("user_uuid") userUuid: String,
        @Header("user_api_token") userApiToken: String,
        @Field("quiz_id") quizId: Int,
        @Field("user_result_id") userResultId: Int
    ): ResponseQuizReportModel?

    @POST("v1/quiz/wallet/buy")
    @FormUrlEncoded
    suspend fun initBuyWallet(
        @Header("user_uuid") userUuid: String,
        @Header("user_api_token") userApiToken: String,
        @Field("quiz_id") quizId: Int,
        @Field("code") code: String
    ): ResponseBuyWalletModel?

    @POST("v1/quiz/payment/create")
    @FormUrlEncoded
    suspend fun initOnlinePayment(
        @Header("user_uuid") userUuid: String,
        @Header("user_api_token") userApiToken: String,
        @Field("quiz_id") quizId: Int,
        @Field("code") code: String
    ): ResponseOnlinePaymentModel?

    @POST("v1/quiz/discount/apply")
    @FormUrlEncoded
    suspend fun initDiscountApply(
        @Header("user_uuid") userUuid: String,
        @Header("user_api_token") userApiToken: String,
        @Field("quiz_id") quizId: Int,
        @Field("code") code: String,
    ): ResponseApplyDiscountCode?

}
