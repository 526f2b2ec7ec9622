/*
 * Entry point of the module: both starts write all seven settings to BuildConfig, then open
 * QuizActivity.
 */
package com.garvidor.barexamlibrary.utils.option

import android.app.Activity
import android.content.Intent
import com.garvidor.barexamlibrary.ui.view.activity.QuizActivity
import com.garvidor.barexamlibrary.utils.build_config.BuildConfig

/**
 * Entry point of the quiz module: stores what the host app passes and opens the quiz screens.
 * AppQuiz.init must have run before.
 */
object Option {

    /**
     * Opens the quiz list of a product (an empty productUuid lists every quiz); type 1 lists the
     * quizzes, 2 the advice quizzes.
     */
    @JvmStatic
    fun start(
        activity: Activity,
        apiUrl: String,
        apiToken: String,
        userUuid: String,
        productUuid: String,
        studyFieldId: Int,
        type: Int
    ) {
        // A quiz id of -1 tells the screens to show the list.
        initConfig(apiUrl, apiToken, userUuid, productUuid, studyFieldId, type, -1)
        activity.startActivity(Intent(activity, QuizActivity::class.java))
    }

    /**
     * Opens the details of one quiz.
     */
    @JvmStatic
    fun startSingle(
        activity: Activity,
        apiUrl: String,
        apiToken: String,
        userUuid: String,
        quizId: Int,
        studyFieldId: Int
    ) {
        // The product is blank and the type is 1 here, so a single start also clears the values a
        // previous list start left.
        initConfig(apiUrl, apiToken, userUuid, "", studyFieldId, 1, quizId)
        activity.startActivity(Intent(activity, QuizActivity::class.java))
    }

    /**
     * Overwrites every setting, so nothing from an earlier start survives. It runs before
     * startActivity so the screens read the new values.
     */
    private fun initConfig(
        apiUrl: String,
        apiToken: String,
        userUuid: String,
        productUuid: String,
        studyFieldId: Int,
        type: Int,
        quizId: Int
    ) {
        BuildConfig.BASE_URL = apiUrl
        BuildConfig.USER_API_TOKEN_VALUE = apiToken
        BuildConfig.USER_UUID_VALUE = userUuid
        BuildConfig.PRODUCT_UUID = productUuid
        BuildConfig.STUDY_FIELD_ID = studyFieldId
        BuildConfig.QUIZ_TYPE = type
        BuildConfig.QUIZ_ID = quizId
    }
}
