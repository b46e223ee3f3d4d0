package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.RecordingEntity

suspend fun runScrollAnimation(
    scope: CoroutineScope,
    nm: ScrollAnimationNode,
    mk: ScrollAnimation,
    ft1: ScrollSpec,
    time: Long
) {
    val job = CoroutineHelpers.jobOf(scope.coroutineContext)
    // Pending requests are cancelled with the cause when the animation is cancelled
    var cancellation: CancellationException? = null
    try {
        nm.isAnimationRunning = true
        nm.scrollMutex.mutate(ScrollPriority.Default, ScrollAnimationBlock(mk, nm, ft1, time, job, null))
        nm.requests.resumeAll()
    } catch (e: CancellationException) {
        cancellation = e
        throw e
    } finally {
        nm.isAnimationRunning = false
        // This also runs after success and after non-cancellation failures, where the cause passed
        // is null.
        nm.requests.cancelAll(cancellation)
        nm.isTrackingActive = false
    }
}

suspend fun moveEntry(bh: CoroutineScopeHolder, time: Long, s: String, iw: ItemType, xy: EntryInsertBlock): Any? {
    // UP moves the entry by -1; every other direction moves it by +1.
    val dao = bh.dao as EntryDaoImpl
    return DatabaseCalls.execute(
        MoveEntryQuery(dao, time, s, iw.name, if (xy == EntryInsertBlock.UP) -1 else 1, null),
        dao.database
    )
}

suspend fun updateCode(hk: SyncContext, m: String?, time: Long, n: String?): Any {
    val k = hk.store.load()
    // When a code is already set, the old code must pass first; a null old code is sent as an
    // empty string, and any result other than ActionDone is returned unchanged before the new code
    // is checked.
    if (k.isSet()) {
        val result = withContext(hk.context, UpdateEntryBlock(hk, time, m ?: "", null))
        if (result !is ActionDone) {
            return result
        }
    }
    // A new code must be exactly four digits
    if (n != null) {
        if (n.length != 4) {
            return ActionRejected
        }
        for (c in n) {
            if (c !in '0'..'9') {
                return ActionRejected
            }
        }
    }
    val store = hk.store
    withContext(store.context, SaveCodeBlock(store, k.id, n, null, 0))
    hk.notifier.reset(0, 0L)
    return ActionDone
}

suspend fun scheduleRecording(f: RecordingScheduler, s: String, r: Programme): Any {
    val dao = f.recordingDao as RecordingDaoImpl
    val channel: ChannelEntity? = (f.channelDao as ChannelDaoImpl).findById(s)
    if (channel == null) {
        return OperationFailure(NotFoundError("That channel is gone"))
    }
    // A programme counts as already scheduled when the channel and start time match.
    val exists = DatabaseCalls.perform(dao.database, true, false, ExistsQuery(s, r.startTime, 17)) as Boolean
    if (exists) {
        return OperationFailure(ConflictError("That programme is already scheduled"))
    }
    val sourceId = channel.sourceId
    val cleanName = channel.cleanName
    // Falls back to the raw channel name when the cleaned name is blank.
    val s1 = if (StringHelpers.isBlank(cleanName)) channel.name else cleanName
    val p = TimeHelpers.now()
    val entity = RecordingEntity(
        0L, sourceId, s, s1, r.title, r.description, r.category, r.startTime, r.endTime, 60,
        180, RecordingStatus.SCHEDULED.name, null, 0L, null, null, p
    )
    val id = (DatabaseCalls.perform(dao.database, false, true, InsertQuery(dao, entity, 19)) as Number).toLong()
    val saved: RecordingEntity? = dao.findById(id)
    // Success is returned with the new id even if the reload finds nothing and no notification is
    // sent.
    if (saved != null) {
        f.notifier.notifyScheduled(AppExtensions.toRecording(saved))
    }
    return OperationSuccess(id)
}
