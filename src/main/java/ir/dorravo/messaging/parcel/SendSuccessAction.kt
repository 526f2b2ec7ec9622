/*
 * No-argument success handler: it records the parcel's messages as sent through the owner, then
 * marks the task successful.
 */
package ir.dorravo.messaging.parcel

import ir.dorravo.internal.task.TaskResult

internal class SendSuccessAction(val owner: ParcelDispatcher, val parcel: StampedParcel, val result: TaskResult):
    () -> Unit {
    override fun invoke() {
        owner.onParcelSent(parcel.messages)
        result.success()
    }
}
