/*
 * BASE_URL is read once, when Retrofit is first built; APP_ID is read per request and LIMIT per
 * search.
 */
package ir.welnevo.dictionarymodule.utils.build_config

/**
 * The values the host app hands over in OptionDic.start.
 */
object BuildConfig {
    @JvmField
    var BASE_URL: String = ""

    @JvmField
    var APP_ID: String = ""

    // how many words one search returns
    @JvmField
    var LIMIT: Int = 20
}
