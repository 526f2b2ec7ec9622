/*
 * Thin suspend layer over ApiService. Each public method forwards its arguments to the ApiService
 * call of the same name inside call(), which turns a null result or any thrown Throwable into a
 * returned value. Callers get Any back and must check its type. No state is held apart from the
 * injected service.
 */
package com.garvidor.barexamlibrary.data.repository.quiz_repository

import com.garvidor.barexamlibrary.data.api.ApiService

/**
 * Runs the quiz calls and hands back either the parsed reply or the Throwable that stopped it, so
 * the screens can tell the two apart with one "when". An empty body becomes a Throwable too.
 */
class QuizRepository internal constructor(private val apiService: ApiService) {

    /**
     * Runs block in the caller's coroutine. Success and failure share the Any return type, so
     * nothing escapes as an exception.
     */
    private suspend fun call(block: suspend () -> Any?): Any =
        try {
            // A null body is replaced by a new Throwable with the message "empty response", so
            // callers never receive null.
            block() ?: Throwable("empty response")
        } catch (e: Throwable) {
            // Network, HTTP and parsing failures come back as this returned Throwable instead of
            // being thrown.
            e
        }

    /**
     * All six arguments go to ApiService.initGetQuizList in the same order, and page is passed
     * through untouched.
     */
    suspend fun initGetQuizList(
        userUuid: String,
        userApiToken: String,
        productUuid: String,
        userStudyFieldKey: Int,
        quizType: Int,
        page: Int
    ): Any = call {
        apiService.initGetQuizList(userUuid, userApiToken, productUuid, userStudyFieldKey, quizType, page)
    }

    suspend fun initReportCard(userUuid: String, userApiToken: String, quizId: Int, userResultId: Int): Any =
        call { apiService.initReportCard(userUuid, userApiToken, quizId, userResultId) }

    /**
     * ApiService receives quizId before questionId, the reverse of this method's parameter order,
     * so callers must follow this signature.
     */
    suspend fun initGetQuizQuestion(
        userUuid: String,
        userApiToken: String,
        questionId: Int,
        quizId: Int,
        key: String
    ): Any = call { apiService.initGetQuizQuestion(userUuid, userApiToken, quizId, questionId, key) }

    /**
     * Both answer strings are sent as the caller built them; no encoding happens here.
     */
    suspend fun initSetQuizQuestion(
        userUuid: String,
        userApiToken: String,
        quizId: Int,
        userAnswers: String,
        userDescriptiveAnswer: String
    ): Any = call { apiService.initSetQuizQuestion(userUuid, userApiToken, quizId, userAnswers, userDescriptiveAnswer) }

    suspend fun initGetQuizQuestionResult(userUuid: String, userApiToken: String, quizId: Int): Any =
        call { apiService.initGetQuizQuestionResult(userUuid, userApiToken, quizId) }

    suspend fun initGetCategoryDetail(userUuid: String, userApiToken: String, quizId: Int): Any =
        call { apiService.initGetCategoryDetail(userUuid, userApiToken, quizId) }

    suspend fun initOnlinePayment(userUuid: String, userApiToken: String, quizId: Int, code: String): Any =
        call { apiService.initOnlinePayment(userUuid, userApiToken, quizId, code) }

    suspend fun initDiscountApply(userUuid: String, userApiToken: String, quizId: Int, code: String): Any =
        call { apiService.initDiscountApply(userUuid, userApiToken, quizId, code) }

    suspend fun initBuyWallet(userUuid: String, userApiToken: String, quizId: Int, code: String): Any =
        call { apiService.initBuyWallet(userUuid, userApiToken, quizId, code) }
}
