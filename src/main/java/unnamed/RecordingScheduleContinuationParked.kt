package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/*
 * The functions of RecordingScheduleContinuation.kt whose types exist nowhere in the tree; this file stays
 * out of the build (README). runScrollAnimation is Compose's scroll animation (ScrollAnimationNode,
 * ScrollSpec…); moveEntry reorders a favourite through a favourites DAO and statements that exist nowhere
 * (EntryDaoImpl, MoveEntryQuery, EntryInsertBlock); updateCode changes the PIN through a profile store, verify
 * and save blocks and results (store.load, UpdateEntryBlock, SaveCodeBlock, ActionDone) that the parental
 * gate in the build (SyncContext) does not have. Nothing calls them.
 */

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
