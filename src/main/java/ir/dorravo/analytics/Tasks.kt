/*
 * Each class captures one app call's arguments as a () -> Unit, which fits cpuExecutor's
 * parameter; when run it forwards them to the analytics component's message sender (g()), session
 * (c()) or user attributes holder (f()), and the safe calls make it a no-op when that component is
 * absent.
 */
package ir.dorravo.analytics

import ir.dorravo.Metrix
import ir.dorravo.analytics.component.AnalyticsComponent
import ir.dorravo.analytics.messaging.Identify
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener

/*
 * The work MetrixAnalytics queues on the computation thread. Each task finds the analytics
 * component; before the SDK is initialized the call is logged and dropped.
 */

private fun analytics(): AnalyticsComponent? = Metrix.analyticsComponent.also {
    // The warning is logged again for every task that finds the component missing.
    if (it == null) Mlog.warn("Analytics", "Metrix is not initialized; the call is dropped", null)
}

/**
 * Slug and name events differ only in which named argument carries the identifier; the other one
 * is not passed.
 */
internal class SlugEvent(private val slug: String, private val payload: Map<String, Any?>?) : () -> Unit {
    override fun invoke() {
        analytics()?.g()?.sendCustomEvent(slug = slug, attributes = payload)
    }
}

internal class NamedEvent(private val name: String, private val payload: Map<String, Any?>?) : () -> Unit {
    override fun invoke() {
        analytics()?.g()?.sendCustomEvent(eventName = name, attributes = payload)
    }
}

/**
 * The amount is passed on as given, with no rounding or sign check here.
 */
internal class SlugRevenue(
    private val slug: String,
    private val amount: Double,
    private val currency: RevenueCurrency
) : () -> Unit {
    override fun invoke() {
        analytics()?.g()?.sendRevenue(slug = slug, revenue = amount, currency = currency)
    }
}

internal class NamedRevenue(
    private val name: String,
    private val amount: Double,
    private val currency: RevenueCurrency
) : () -> Unit {
    override fun invoke() {
        analytics()?.g()?.sendRevenue(eventName = name, revenue = amount, currency = currency)
    }
}

internal class SessionNumberTask(private val listener: SessionNumberListener) : () -> Unit {
    override fun invoke() {
        analytics()?.c()?.setSessionNumberListener(listener)
    }
}

internal class SessionIdTask(private val listener: SessionIdListener) : () -> Unit {
    override fun invoke() {
        analytics()?.c()?.setSessionIdListener(listener)
    }
}

/**
 * Enabled and disabled channels share setChannel and differ only in the flag; e.g.
 * ChannelDisabledTask(SMS) sends channels {SMS: false}.
 */
internal class ChannelEnabledTask(private val channel: MessageChannel) : () -> Unit {
    override fun invoke() {
        analytics()?.f()?.setChannel(channel, true)
    }
}

internal class ChannelDisabledTask(private val channel: MessageChannel) : () -> Unit {
    override fun invoke() {
        analytics()?.f()?.setChannel(channel, false)
    }
}

/**
 * Sends the custom id as the user's identity (an empty id clears it) and as an attribute.
 */
internal class CustomIdTask(private val customId: String) : () -> Unit {
    override fun invoke() {
        // Without the component nothing is sent: neither the identify message nor the attribute.
        val component = analytics() ?: return
        // This check guards only the identify message; setAttribute below checks the same flag
        // inside UserAttributesHolder.send, so with analytics disabled neither goes out.
        if (AnalyticsEnabledCheck.isEnabled(Metrix.coreComponent!!.metrixConfig())) {
            // E.g. "u42" goes out both as the identity and as customUserId, while "" goes out as
            // null in both.
            Metrix.coreComponent!!.messageCourier()
                .newMessage(Identify(customId.ifEmpty { null }), SendPriority.IMMEDIATE)
        }
        component.f().setAttribute("customUserId", customId.ifEmpty { null })
    }
}

/**
 * Custom attributes go into the message's customAttributes map, kept apart from the standard ones.
 */
internal class CustomAttributeTask(private val key: String, private val value: Any) : () -> Unit {
    override fun invoke() {
        analytics()?.f()?.setCustomAttribute(key, value)
    }
}

/** Sets one standard user attribute. */
internal open class AttributeTask(private val key: String, private val value: Any?) : () -> Unit {
    /**
     * Open so that each standard attribute gets its own task class with a fixed key; the value may
     * be null.
     */
    override fun invoke() {
        analytics()?.f()?.setAttribute(key, value)
    }
}

/**
 * The birthday is sent as the raw millisecond Long, not as a formatted date.
 */
internal class BirthdayTask(timeInMillis: Long) : AttributeTask("birthday", timeInMillis)
internal class CityTask(city: String) : AttributeTask("city", city)
internal class CountryTask(country: String) : AttributeTask("country", country)
internal class EmailTask(email: String) : AttributeTask("email", email)
internal class FcmTokenTask(fcmToken: String) : AttributeTask("fcmToken", fcmToken)
internal class FirstNameTask(firstName: String) : AttributeTask("firstName", firstName)
/**
 * Gender is sent by its enum name, e.g. UserGender.FEMALE as "FEMALE".
 */
internal class GenderTask(gender: UserGender) : AttributeTask("gender", gender.name)
internal class HashedEmailTask(hashedEmail: String) : AttributeTask("hashedEmail", hashedEmail)
internal class HashedPhoneNumberTask(hashedPhoneNumber: String) : AttributeTask("hashedPhoneNumber", hashedPhoneNumber)
internal class LastNameTask(lastName: String) : AttributeTask("lastName", lastName)
internal class LocalityTask(locality: String) : AttributeTask("locality", locality)
internal class PhoneNumberTask(phoneNumber: String) : AttributeTask("phoneNumber", phoneNumber)
internal class RegionTask(region: String) : AttributeTask("region", region)
