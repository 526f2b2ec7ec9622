/*
 * Lets JavaScript running in a WebView call the analytics facade. setWebView stores the view and
 * registers this object under the name "MetrixAnalyticsBridge", after which page scripts may call
 * any @JavascriptInterface method here. Each of those methods returns at once while no WebView is
 * attached, and otherwise forwards its arguments to MetrixAnalytics or MetrixAnalytics.User. Enum
 * names arrive as strings and JSON attribute maps as text, and both are converted before
 * forwarding. unregister removes the interface and clears the view, so later script calls do
 * nothing.
 */
package ir.dorravo.analytics.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView

import ir.dorravo.analytics.MetrixAnalytics
import ir.dorravo.analytics.bridge.JsonUtils
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender

import java.io.IOException

/**
 * The no-argument constructor leaves webView null, so every bridge method is a no-op until
 * setWebView is called.
 */
class MetrixBridgeInstance() {
    constructor(webView: WebView) : this() {
        setWebView(webView)
    }

    companion object {
        private const val JAVASCRIPT_INTERFACE_NAME = "MetrixAnalyticsBridge"
    }

    /**
     * This is separate from isInitialized(): the guards in the bridge methods test webView, not
     * this flag.
     */
    private var isInitialized: Boolean = false
    /**
     * Null means detached. Its nullness is the state that every JavaScript-facing method checks.
     */
    private var webView: WebView? = null

    fun setWebView(webView: WebView) {
        // The stored view is the one unregister later removes the interface from, and the one
        // setUserIdListener callbacks are sent to.
        this.webView = webView
        // Configure Javascript interface
        webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME)
    }

    fun unregister() {
        // With no WebView there is no interface to remove, so a repeated unregister returns here,
        // which also keeps the !! below from throwing.
        if (!isInitialized())
            return
        webView!!.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
        webView = null
        // Runs after webView is cleared and only resets the isInitialized flag.
        teardown()
    }

    // region Private Methods
    private fun isInitialized(): Boolean {
        return webView != null
    }
    // endregion

    // region Metrix Analytics Facade
    @JavascriptInterface
    fun newEvent(
        slug: String,
    ) {
        // This guard is shared by every bridge method: while no WebView is attached, calls are
        // dropped silently instead of reaching MetrixAnalytics.
        if (!isInitialized()) return


        MetrixAnalytics.newEvent(slug);
    }

    @JavascriptInterface
    fun newEventByName(
        name: String
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.newEventByName(name);
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun newEvent(
        slug: String,
        attributesJson: String,
    ) {
        // The method is declared to throw IOException, so a failure while parsing attributesJson
        // is not caught here.
        if (!isInitialized()) return


        MetrixAnalytics.newEvent(slug, JsonUtils.parseJson(attributesJson));
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun newEventByName(
        name: String,
        attributesJson: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.newEventByName(name, JsonUtils.parseJson(attributesJson));
    }

    @JavascriptInterface
    fun newRevenueCurrency(
        slug: String,
        revenue: Double,
        currency: String,
    ) {
        if (!isInitialized()) return


        // Kotlin enum valueOf matches the constant name exactly and throws
        // IllegalArgumentException for any other string, so currency must be spelled as a
        // RevenueCurrency constant.
        MetrixAnalytics.newRevenue(slug, revenue, RevenueCurrency.valueOf(currency));
    }

    @JavascriptInterface
    fun newRevenueSimple(
        slug: String,
        revenue: Double,
    ) {
        if (!isInitialized()) return


        // Passes no currency, so the two-argument newRevenue overload decides how the amount is
        // recorded.
        MetrixAnalytics.newRevenue(slug, revenue);
    }

    @JavascriptInterface
    fun newRevenueByNameCurrency(
        name: String,
        revenue: Double,
        currency: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.newRevenueByName(name, revenue, RevenueCurrency.valueOf(currency));
    }

    @JavascriptInterface
    fun newRevenueByNameSimple(
        name: String,
        revenue: Double,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.newRevenueByName(name, revenue);
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun setUserAttributes(
        userAttributesJson: String,
    ) {
        if (!isInitialized()) return

        // If parseJson returns null, the ?. skips the loop and nothing is set. Otherwise each
        // top-level key/value pair becomes one custom attribute, so {"plan":"gold","age":3} makes
        // two setCustomAttribute calls.
        JsonUtils.parseJson(userAttributesJson)?.forEach {
            MetrixAnalytics.User.setCustomAttribute(it.key, it.value)
        }
    }

    @JavascriptInterface
    fun deleteUserCustomId() {
        if (!isInitialized()) return


        MetrixAnalytics.User.deleteUserCustomId();
    }

    @JavascriptInterface
    fun setUserBirthday(
        birthday: Double,
    ) {
        if (!isInitialized()) return


        // JavaScript numbers arrive as Double, and toLong drops any fractional part, so 1.5E12
        // becomes 1500000000000 and 12.9 becomes 12.
        MetrixAnalytics.User.setBirthday(birthday.toLong());
    }

    @JavascriptInterface
    fun setUserCity(
        city: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setCity(city);
    }

    @JavascriptInterface
    fun setUserCountry(
        country: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setCountry(country);
    }

    @JavascriptInterface
    fun setUserCustomId(
        id: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setUserCustomId(id);
    }

    @JavascriptInterface
    fun setUserEmail(
        email: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setEmail(email);
    }

    @JavascriptInterface
    fun setUserFcmToken(
        fcmToken: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setFcmToken(fcmToken);
    }

    @JavascriptInterface
    fun setUserFirstName(
        firstName: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setFirstName(firstName);
    }

    @JavascriptInterface
    fun setUserGender(
        gender: String,
    ) {
        if (!isInitialized()) return


        // The same exact-name rule applies here: a string that is not a UserGender constant name
        // throws instead of being forwarded.
        MetrixAnalytics.User.setGender(UserGender.valueOf(gender));
    }

    @JavascriptInterface
    fun setUserHashedEmail(
        hashedEmail: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setHashedEmail(hashedEmail);
    }

    @JavascriptInterface
    fun setUserHashedPhoneNumber(
        hashedPhoneNumber: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setHashedPhoneNumber(hashedPhoneNumber);
    }

    @JavascriptInterface
    fun setUserIdListener(
        userIdCallbackName: String,
    ) {
        if (!isInitialized()) return

        // Forward the user id to the named javascript callback
        MetrixAnalytics.setUserIdListener {
            JsonUtils.runJsCommand(webView, userIdCallbackName, it)
        }
    }

    @JavascriptInterface
    fun setUserLastName(
        lastName: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setLastName(lastName);
    }

    @JavascriptInterface
    fun setUserLocality(
        locality: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setLocality(locality);
    }

    @JavascriptInterface
    fun setUserPhoneNumber(
        phoneNumber: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setPhoneNumber(phoneNumber);
    }

    @JavascriptInterface
    fun setUserRegion(
        region: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.setRegion(region);
    }

    @JavascriptInterface
    fun userChannelDisabled(
        channel: String,
    ) {
        if (!isInitialized()) return


        // channel must exactly match a MessageChannel constant name, otherwise valueOf throws
        // before anything is forwarded. userChannelEnabled below follows the same rule.
        MetrixAnalytics.User.channelDisabled(MessageChannel.valueOf(channel));
    }

    @JavascriptInterface
    fun userChannelEnabled(
        channel: String,
    ) {
        if (!isInitialized()) return


        MetrixAnalytics.User.channelEnabled(MessageChannel.valueOf(channel));
    }
    // endregion

    // region Metrix Analytics Bridge
    @JavascriptInterface
    fun teardown() {
        // Reachable from JavaScript as well as from unregister. It resets only the flag and leaves
        // webView, which the guards test, unchanged.
        isInitialized = false
    }
    // endregion
}
