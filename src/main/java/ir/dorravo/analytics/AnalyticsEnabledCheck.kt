/*
 * Nothing is cached here: each call asks MetrixConfig again, so the answer follows whatever config
 * it holds at that moment.
 */
package ir.dorravo.analytics

import ir.dorravo.internal.MetrixConfig

/**
 * Analytics messages are made only while the remote config leaves "analyticsEnabled" on (the
 * default).
 */
internal object AnalyticsEnabledCheck {
    fun isEnabled(metrixConfig: MetrixConfig): Boolean = metrixConfig.getBoolean("analyticsEnabled", true)
}
