/*
 * Copies the host's settings into BuildConfig and then launches DictionaryActivity from the given
 * activity.
 */
package ir.welnevo.dictionarymodule.utils.option

import android.app.Activity
import android.content.Intent
import ir.welnevo.dictionarymodule.ui.view.activity.DictionaryActivity
import ir.welnevo.dictionarymodule.utils.build_config.BuildConfig

/**
 * Entry point of the dictionary module: stores the server, the app's id there and the number of
 * words a search returns, and opens the dictionary. AppDictionary.init must have run before.
 */
object OptionDic {
    @JvmStatic
    fun start(activity: Activity, baseUrl: String, appId: String, limit: Int) {
        // These values must be set before the activity opens. BASE_URL only takes effect if the
        // Retrofit single has not yet been built in the running Koin context.
        BuildConfig.BASE_URL = baseUrl
        BuildConfig.APP_ID = appId
        BuildConfig.LIMIT = limit
        activity.startActivity(Intent(activity, DictionaryActivity::class.java))
    }
}
