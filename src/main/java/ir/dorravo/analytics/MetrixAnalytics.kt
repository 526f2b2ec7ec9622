package ir.dorravo.analytics

import ir.dorravo.Metrix
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener

/**
 * Ad-hoc Event tracking APIs are exposed from the MetrixAnalytics object.
 */
object MetrixAnalytics {

    /**
     * Use this to create events that occur inside your app.
     *
     * @param slug slug of the event
     * @param payload Custom key-value pairs attached to the event.
     */
    @JvmStatic
    @JvmOverloads
    fun newEvent(
        slug: String,
        payload: Map<String, Any?>? = null
    ) {
        // Hands the event to cpuExecutor and returns; no work on the event happens on the caller's
        // thread here.
        cpuExecutor(SlugEvent(slug, payload))
    }

    /**
     * Use this to create Revenues that occur inside your app.
     *
     * @param slug slug of the revenue
     * @param currency currency of the revenue
     * @param amount amount of the revenue
     */
    @JvmStatic
    @JvmOverloads
    fun newRevenue(
        slug: String,
        amount: Double,
        currency: RevenueCurrency = RevenueCurrency.IRR
    ) {
        // With JvmOverloads, Java callers that omit the currency get IRR.
        cpuExecutor(SlugRevenue(slug, amount, currency))
    }

    /**
     * Use this to track events by name.
     */
    @JvmStatic
    @JvmOverloads
    fun newEventByName(name: String, payload: Map<String, Any?>? = null) {
        cpuExecutor(NamedEvent(name, payload))
    }

    /**
     * Use this to track revenues by event name.
     */
    @JvmStatic
    @JvmOverloads
    fun newRevenueByName(
        name: String,
        amount: Double,
        currency: RevenueCurrency = RevenueCurrency.IRR
    ) {
        cpuExecutor(NamedRevenue(name, amount, currency))
    }

    /**
     * Sets the listener that receives the session number.
     * @see SessionNumberListener for more information
     */
    @JvmStatic
    fun setSessionNumberListener(listener: SessionNumberListener) {
        cpuExecutor(SessionNumberTask(listener))
    }

    /**
     * Sets the listener that receives the session ID.
     * @see SessionIdListener for more information
     */
    @JvmStatic
    fun setSessionIdListener(listener: SessionIdListener) {
        cpuExecutor(SessionIdTask(listener))
    }

    /**
     * Sets the listener that receives the user identifier.
     * @see UserIdListener for more information
     */
    @JvmStatic
    fun setUserIdListener(listener: UserIdListener) {
        // Unlike the session listeners, this one is passed straight to Metrix instead of being
        // queued through cpuExecutor.
        Metrix.setUserIdListener(listener::onUserIdReceived)
    }

    /**
     * Per-user attribute setters; apart from the custom id calls, each only queues a task.
     */
    object User {

        /**
         * Used to declare disabled communication channel for the user.
         *
         * @param channel An enum of available communication channels
         * @see [MessageChannel]
         */
        @JvmStatic
        fun channelDisabled(channel: MessageChannel) {
            cpuExecutor(ChannelDisabledTask(channel))
        }

        /**
         * Used to declare enabled communication channel for the user.
         *
         * @param channel An enum of available communication channels
         * @see [MessageChannel]
         */
        @JvmStatic
        fun channelEnabled(channel: MessageChannel) {
            cpuExecutor(ChannelEnabledTask(channel))
        }

        /**
         * Deletes the user's custom id.
         */
        @JvmStatic
        fun deleteUserCustomId() {
            // Core Metrix state is cleared first, then a CustomIdTask with an empty value is
            // queued, mirroring setUserCustomId.
            Metrix.deleteUserCustomId()
            cpuExecutor(CustomIdTask(""))
        }

        @JvmStatic
        fun setBirthday(timeInMillis: Long?) {
            // A null timeInMillis throws NullPointerException here, on the caller's thread, before
            // any task is queued.
            cpuExecutor(BirthdayTask(timeInMillis!!))
        }

        @JvmStatic
        fun setCity(city: String) {
            cpuExecutor(CityTask(city))
        }

        @JvmStatic
        fun setCountry(country: String) {
            cpuExecutor(CountryTask(country))
        }

        /**
         * Add a custom attribute.
         */
        @JvmStatic
        fun setCustomAttribute(key: String, value: Any) {
            cpuExecutor(CustomAttributeTask(key, value))
        }

        @JvmStatic
        fun setEmail(email: String) {
            cpuExecutor(EmailTask(email))
        }

        @JvmStatic
        fun setFcmToken(fcmToken: String) {
            cpuExecutor(FcmTokenTask(fcmToken))
        }

        @JvmStatic
        fun setFirstName(firstName: String) {
            cpuExecutor(FirstNameTask(firstName))
        }

        @JvmStatic
        fun setGender(gender: UserGender) {
            cpuExecutor(GenderTask(gender))
        }

        @JvmStatic
        fun setHashedEmail(hashedEmail: String) {
            cpuExecutor(HashedEmailTask(hashedEmail))
        }

        @JvmStatic
        fun setHashedPhoneNumber(hashedPhoneNumber: String) {
            cpuExecutor(HashedPhoneNumberTask(hashedPhoneNumber))
        }


        @JvmStatic
        fun setLastName(lastName: String) {
            cpuExecutor(LastNameTask(lastName))
        }

        @JvmStatic
        fun setLocality(locality: String) {
            cpuExecutor(LocalityTask(locality))
        }

        @JvmStatic
        fun setPhoneNumber(phoneNumber: String) {
            cpuExecutor(PhoneNumberTask(phoneNumber))
        }

        @JvmStatic
        fun setRegion(region: String) {
            cpuExecutor(RegionTask(region))
        }

        /**
         * Sets a custom id linked to this user.
         */
        @JvmStatic
        fun setUserCustomId(customIdentifier: String) {
            // Core Metrix is updated synchronously before the analytics task is queued, so the two
            // updates always happen in this order.
            Metrix.setUserCustomId(customIdentifier)
            cpuExecutor(CustomIdTask(customIdentifier))
        }
    }
}
