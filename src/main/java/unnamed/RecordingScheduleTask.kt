package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.RecordingEntity

/**
 * scheduleRecording of RecordingScheduleContinuation.kt on its own (that file's other functions
 * need classes the tree lacks): the guide's record action for [r] on channel [s]. It refuses a
 * programme already scheduled on the channel at the same start, stores a SCHEDULED recording with
 * 60 s of padding before and 180 s after, and arms it with the scheduler. The result is the new
 * recording's id, or the failure to show.
 */
class RecordingScheduleTask(
    private val f: RecordingScheduler,
    private val s: String,
    private val r: Programme,
) : suspend (CoroutineScope) -> Outcome<Long> {
    override suspend fun invoke(scope: CoroutineScope): Outcome<Long> {
        val dao = f.recordingDao
        val channel: ChannelEntity? = f.channelDao.findChannel(s)
        if (channel == null) {
            return Outcome.Failure(OutcomeError("That channel is gone"))
        }
        // A programme counts as already scheduled when the channel and start time match.
        val exists = dao.existsAt(s, r.startAt)
        if (exists) {
            return Outcome.Failure(OutcomeError("That programme is already scheduled"))
        }
        val sourceId = channel.sourceId
        val cleanName = channel.cleanName
        // Falls back to the raw channel name when the cleaned name is blank.
        val s1 = if (cleanName.isBlank()) channel.name else cleanName
        val p = System.currentTimeMillis()
        val entity = RecordingEntity(
            0L, sourceId, s, s1, r.title, r.description, r.iconUrl, r.startAt, r.endAt, 60,
            180, RecordingState.SCHEDULED.name, null, 0L, null, null, p
        )
        val id = dao.insert(entity)
        val saved: RecordingEntity? = dao.findById(id)
        // Success is returned with the new id even if the reload finds nothing and nothing is
        // armed.
        if (saved != null) {
            f.notifyScheduled(saved.toModel())
        }
        return Outcome.Success(id)
    }
}
