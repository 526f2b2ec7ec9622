/*
 * Does the same as SendSuccessAction but takes one argument and ignores it, for callers that pass
 * a response value.
 */
package ir.dorravo.messaging.parcel

import ir.dorravo.internal.task.TaskResult

internal class SendSuccessCallback(val owner: ParcelDispatcher, val parcel: StampedParcel, val result: TaskResult) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        owner.onParcelSent(parcel.messages)
        result.success()
    }

}
