/*
 * Schedules a recording for a programme on a channel and reports the outcome as a Failure or
 * Success value. A missing channel or an existing booking stops it before any write. Otherwise it
 * builds a scheduled recording row, inserts it, reads it back by the new id to notify, and returns
 * that id.
 */
package unnamed

import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.RecordingEntity
import unnamed.DatabaseQueryTask as ExistsQuery
import unnamed.Outcome.Failure as OperationFailure
import unnamed.Outcome.Success as OperationSuccess
import unnamed.OutcomeError as ConflictError
import unnamed.OutcomeError as NotFoundError
import unnamed.RecordingState as RecordingStatus

// runScrollAnimation, moveEntry and updateCode stand in RecordingScheduleContinuationParked.kt (out of the build).

suspend fun scheduleRecording(f: RecordingScheduler, s: String, r: Programme): Any {
    val dao = f.recordingDao as RecordingDaoImpl
    val channel: ChannelEntity? = (f.channelDao as ChannelDaoImpl).findById(s)
    if (channel == null) {
        return OperationFailure(NotFoundError("That channel is gone"))
    }
    // The duplicate check uses only the channel id and the programme's start time.
    val exists = DatabaseCalls.perform(dao.database, true, false, ExistsQuery(s, r.startTime, 17)) as Boolean
    if (exists) {
        return OperationFailure(ConflictError("That programme is already scheduled"))
    }
    val sourceId = channel.sourceId
    val cleanName = channel.cleanName
    // A blank clean name falls back to the channel's raw name.
    val s1 = if (StringHelpers.isBlank(cleanName)) channel.name else cleanName
    val p = TimeHelpers.now()
    val entity = RecordingEntity(
        0L, sourceId, s, s1, r.title, r.description, r.category, r.startTime, r.endTime, 60,
        180, RecordingStatus.SCHEDULED.name, null, 0L, null, null, p
    )
    val id = (DatabaseCalls.perform(dao.database, false, true, InsertQuery(dao, entity, 19)) as Number).toLong()
    // Success is returned even when this read-back finds nothing; only the notification is
    // skipped.
    val saved: RecordingEntity? = dao.findById(id)
    if (saved != null) {
        f.notifier.notifyScheduled(AppExtensions.toRecording(saved))
    }
    return OperationSuccess(id)
}
