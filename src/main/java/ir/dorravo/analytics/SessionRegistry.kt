/*
 * Subscribes to the session's start and stop streams in its constructor and posts one message per
 * event to the message courier.
 */
package ir.dorravo.analytics

import ir.dorravo.analytics.messaging.SessionStartEvent
import ir.dorravo.analytics.messaging.SessionStopEvent
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.MessageCourier
import ir.dorravo.session.Session

/**
 * Session registry: turns session starts and stops into messages. A stop is sent at once, since
 * the app has gone to the background.
 */
internal class SessionRegistry(session: Session, private val messageCourier: MessageCourier) {
    init {
        session.onSessionStarted().subscribe {
            messageCourier.newMessage(SessionStartEvent(it.sessionId, it.sessionNum), SendPriority.WHENEVER)
        }
        // A stop message carries the activity flow and the duration as well as the id and number,
        // while a start carries only the id and number.
        session.onSessionStopped().subscribe {
            messageCourier.newMessage(
                SessionStopEvent(it.sessionId, it.sessionNum, it.activityFlow, it.duration),
                SendPriority.IMMEDIATE
            )
        }
    }
}
