/*
 * Keeps one shared MetrixBridgeInstance for the whole process and creates it on first use.
 * registerAndGetInstance either builds it bound to a WebView or rebinds the existing one, and
 * unregister detaches it and drops the reference so the next call builds a fresh instance.
 */
package ir.dorravo.analytics.webbridge

import android.webkit.WebView

object MetrixAnalyticsBridge {
    private var defaultInstance: MetrixBridgeInstance? = null

    @JvmStatic
    @Synchronized
    fun getDefaultInstance(): MetrixBridgeInstance {
        if (defaultInstance == null) {
            defaultInstance = MetrixBridgeInstance()
        }
        return defaultInstance!!
    }

    @JvmStatic
    @Synchronized
    fun registerAndGetInstance(view: WebView): MetrixBridgeInstance {
        // Reusing an existing instance means a second WebView replaces the first inside the same
        // object rather than getting its own bridge.
        if (defaultInstance == null) {
            defaultInstance = MetrixBridgeInstance(view)
        } else {
            defaultInstance!!.setWebView(view)
        }

        return defaultInstance!!
    }

    /**
     * Configure Javascript interface using the given [webView].
     */
    @JvmStatic
    fun setWebView(webView: WebView) {
        getDefaultInstance().setWebView(webView)
    }

    @JvmStatic
    @Synchronized
    fun unregister() {
        defaultInstance?.unregister()
        defaultInstance = null
    }
}
