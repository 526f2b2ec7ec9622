/*
 * Parses JSON object text into a string-keyed map with a lazily built Moshi instance, and calls a
 * named JavaScript function in a WebView with one string argument, posted to the view's message
 * queue.
 */
package ir.dorravo.analytics.bridge

import android.webkit.WebView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type

internal object JsonUtils {
    private val moshi by lazy { Moshi.Builder().build() }

    @Throws(IOException::class)
    fun parseJson(json: String): Map<String, Any>? {
        val mapType: Type = Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)
        val mapJsonAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(mapType)
        return mapJsonAdapter.fromJson(json)
    }

    fun runJsCommand(view: WebView?, commandName: String, value: String) {
        // A null view makes this a no-op, and posting keeps the loadUrl call on the view's own
        // thread.
        view?.post {
            executeJsCommand(commandName, value, view)
        }
    }

    private fun executeJsCommand(commandName: String, value: String, webView: WebView) {
        // The value is passed as a quoted JS string literal
        webView.loadUrl("javascript:$commandName(${JSONObject.quote(value)});")
    }
}
