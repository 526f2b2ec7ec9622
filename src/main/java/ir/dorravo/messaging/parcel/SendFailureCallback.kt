/*
 * Failure handler for a parcel send. It logs the error with the parcel's message count and cause,
 * then asks the task to retry. onParcelSent is not called, so the messages stay in flight.
 */
package ir.dorravo.messaging.parcel

import ir.dorravo.internal.Mlog
import ir.dorravo.internal.task.TaskResult

internal class SendFailureCallback(
    val owner: ParcelDispatcher,
    val parcel: StampedParcel,
    val result: TaskResult
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val events = parcel.messages
        Mlog.warn("Messaging", "Parcel sending failed, scheduling a retry", e,
            "Event Count" to events.size,
            "Cause" to e.localizedMessage)
        result.retry()
    }
}
