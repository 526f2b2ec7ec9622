/*
 * Schedules the parcel poster task when invoked, unless the sdkEnabled config flag is false, which
 * is the same check used in schedulePosting.
 */
package ir.dorravo.messaging.parcel

import ir.dorravo.tasks.ParcelPosterTask.ParcelPosterTaskType

internal class PosterScheduleAction(val owner: ParcelDispatcher) : () -> Unit {
    override fun invoke() {
        val sdkEnabled = owner.metrixConfig.getBoolean("sdkEnabled", true)
        if (sdkEnabled) {
            owner.taskScheduler.scheduleTask(ParcelPosterTaskType)
        }
    }
}
