/*
 * AppLifecycleNotifier feeds both relays and AppState subscribes to them, through the one instance
 * the providers share.
 */
package ir.dorravo.lifecycle

import ir.dorravo.utils.common.rx.PublishRelay

/**
 * Activity events of the host app, by activity name, delivered on the computation thread.
 */
class Lifecycle {
    val activityResumed = PublishRelay<String>()
    val activityPaused = PublishRelay<String>()
}
