/*
 * Process-wide mutable settings read by the requests. The defaults shown hold until Option writes
 * them. @JvmField makes each one a plain static field, so Java reads BuildConfig.USER_UUID_VALUE
 * directly.
 */
package com.garvidor.barexamlibrary.utils.build_config

/**
 * The values the host app hands over in Option.start: the server, the user's credentials and
 * what to list. They live for the process and are replaced on the next start.
 */
object BuildConfig {
    @JvmField
    var BASE_URL: String = ""

    @JvmField
    var USER_UUID_VALUE: String = ""

    @JvmField
    var USER_API_TOKEN_VALUE: String = ""

    @JvmField
    var PRODUCT_UUID: String = ""

    @JvmField
    var STUDY_FIELD_ID: Int = 0

    // 1 quizzes, 2 advice quizzes
    @JvmField
    var QUIZ_TYPE: Int = 1

    // A quiz to open straight away (Option.startSingle), -1 for the list
    @JvmField
    var QUIZ_ID: Int = -1
}
