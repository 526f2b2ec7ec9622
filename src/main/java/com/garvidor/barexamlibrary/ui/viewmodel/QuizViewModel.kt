/*
 * Connects screens to QuizRepository for quiz lists, report cards, questions, answers, results,
 * category details and product purchases. Every method follows one path: it creates a fresh
 * MutableLiveData, returns it at once as read-only LiveData, then starts a coroutine that switches
 * to the IO dispatcher, calls the repository method of the same name with the same arguments, and
 * posts the result. No state is shared between calls, so callers must observe the exact instance
 * each call returns. Results are typed Any, so observers must check the type themselves.
 */
package com.garvidor.barexamlibrary.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvidor.barexamlibrary.data.repository.quiz_repository.QuizRepository
import com.garvidor.barexamlibrary.utils.abstracts.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds only the repository; coroutines run in the viewModelScope that comes from BaseViewModel,
 * since no other scope is imported here.
 */
class QuizViewModel(
    private val quizRepository: QuizRepository
) : BaseViewModel() {

    /**
     * The LiveData is returned before the request finishes, so an observer gets nothing until the
     * posted result arrives; page, pageSize and sort are passed through unchanged.
     */
    fun initGetQuizList(
        userUuid: String,
        userApiToken: String,
        productUuid: String,
        page: Int,
        pageSize: Int,
        sort: Int
    ): LiveData<Any> = MutableLiveData<Any>().apply {
        viewModelScope.launch {
            // Moves the repository call off the main thread so network or disk work there cannot
            // block the UI.
            withContext(Dispatchers.IO) {
                val result = quizRepository.initGetQuizList(
                    userUuid,
                    userApiToken,
                    productUuid,
                    page,
                    pageSize,
                    sort
                )
                // postValue is needed because this runs on an IO thread, where setting value
                // directly would throw; the value reaches observers later on the main thread.
                postValue(result)
            }
        }
    }

    /**
     * CatId and ProductUUID are forwarded as Int exactly as received.
     */
    fun initReportCard(userUuid: String, userApiToken: String, CatId: Int, ProductUUID: Int): LiveData<Any> =
        MutableLiveData<Any>().apply {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val categoryResponse = quizRepository.initReportCard(
                        userUuid,
                        userApiToken,
                        CatId,
                        ProductUUID
                    )
                    postValue(categoryResponse)
                }
            }
        }

    /**
     * Each call starts its own request, so fetching two questions yields two separate LiveData
     * objects, one per questionId and quizId pair.
     */
    fun initGetQuizQuestion(
        userUuid: String,
        userApiToken: String,
        questionId: Int,
        quizId: Int,
        key: String
    ): LiveData<Any> =
        MutableLiveData<Any>().apply {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val result = quizRepository.initGetQuizQuestion(
                        userUuid,
                        userApiToken,
                        questionId,
                        quizId,
                        key
                    )
                    postValue(result)
                }
            }
        }

    /**
     * Calling this twice submits the answers twice, since nothing here deduplicates requests.
     */
    fun initSetQuizQuestion(
        userUuid: String,
        userApiToken: String,
        QuestionId: Int,
        userAnswers: String,
        userDescriptiveAnswer: String
    ): LiveData<Any> =
        MutableLiveData<Any>().apply {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val result = quizRepository.initSetQuizQuestion(
                        userUuid,
                        userApiToken,
                        QuestionId,
                        userAnswers,
                        userDescriptiveAnswer
                    )
                    postValue(result)
                }
            }
        }

    /**
     * QuizUUID is an Int and is forwarded as received.
     */
    fun initGetQuizQuestionResult(
        userUuid: String,
        userApiToken: String,
        QuizUUID: Int
    ): LiveData<Any> =
        MutableLiveData<Any>().apply {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val quizQuestionResultResponse = quizRepository.initGetQuizQuestionResult(
                        userUuid,
                        userApiToken,
                        QuizUUID
                    )
                    postValue(quizQuestionResultResponse)
                }
            }
        }

    /**
     * Follows the same create, launch, post sequence as the methods above.
     */
    fun initGetCategoryDetail(
        userUuid: String,
        userApiToken: String,
        CategoryId: Int
    ): LiveData<Any> = MutableLiveData<Any>().apply {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = quizRepository.initGetCategoryDetail(
                    userUuid,
                    userApiToken,
                    CategoryId,
                )
                postValue(result)
            }
        }
    }

    /**
     * The payment methods share one parameter shape but are independent; the view model never
     * chains them, so any order, such as applying a discount before paying, is left to the caller.
     */
    fun initOnlinePayment(
        userUuid: String,
        userApiToken: String,
        ProductId: Int,
        code: String,
    ): LiveData<Any> = MutableLiveData<Any>().apply {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = quizRepository.initOnlinePayment(
                    userUuid,
                    userApiToken,
                    ProductId,
                    code,
                )
                postValue(result)
            }
        }
    }

    fun initDiscountApply(
        userUuid: String,
        userApiToken: String,
        ProductId: Int,
        code: String,
    ): LiveData<Any> = MutableLiveData<Any>().apply {
        // Runs the discount request on its own coroutine, separate from any payment request in
        // flight.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = quizRepository.initDiscountApply(
                    userUuid,
                    userApiToken,
                    ProductId,
                    code,
                )
                postValue(result)
            }
        }
    }

    fun initBuyWallet(
        userUuid: String,
        userApiToken: String,
        ProductId: Int,
        code: String,
    ): LiveData<Any> = MutableLiveData<Any>().apply {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = quizRepository.initBuyWallet(
                    userUuid,
                    userApiToken,
                    ProductId,
                    code,
                )
                // Posts whatever the repository returned for the wallet purchase, unchanged.
                postValue(result)
            }
        }
    }

}
