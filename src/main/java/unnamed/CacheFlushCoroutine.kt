/*
 * Loops forever, waiting for work on a CacheOwner; when work is pending it runs one FrameTask
 * through the frame clock's withFrame, then resets the frame counter and dispatches a post-frame
 * runnable. The working lists and sets are created once per invocation and passed to every
 * FrameTask, so their contents can carry from one frame to the next. The companion helpers work on
 * those same collections under owner.lock, and forEachValue walks an ObjectSet's slot table for
 * clearCaches.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class CacheFlushCoroutine(
    private val owner: CacheOwner,
) : suspend (CoroutineScope, FrameClock) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, frameClock: FrameClock) {
        // Working buffers reused across frames
        val pendingEntries = ArrayList<SelectionOwner>()
        val pendingLists = ArrayList<SelectionOwner>()
        val deferredEntries = ArrayList<SelectionOwner>()
        val primaryTable = ObjectSet<Any>()
        val secondaryTable = ObjectSet<Any>()
        val tertiaryTable = ObjectSet<Any>()
        val keySet = Keys(tertiaryTable)
        val remainingTable = ObjectSet<Any>()

        while (true) {
            // Acquire and release the lock once before waiting for more work
            synchronized(owner.lock) {}
            owner.awaitWork()
            // Returning from awaitWork does not by itself start a frame; if hasPendingWork is
            // false the loop goes straight back to waiting and skips afterFrame and the counter
            // reset.
            if (owner.hasPendingWork()) {
                frameClock.withFrame(
                    FrameTask(
                        owner,
                        tertiaryTable,
                        remainingTable,
                        pendingEntries,
                        pendingLists,
                        primaryTable,
                        deferredEntries,
                        secondaryTable,
                        keySet
                    )
                )
                owner.afterFrame()
                val activeJob = owner.frameStats
                (activeJob.counter as FrameCounter).set(0)
                (activeJob.listeners as ListenerList).dispatch(PostRunnable(10))
            }
        }
    }

    companion object {
        @JvmStatic
        fun clearCaches(
            receiver: CacheOwner,
            reused1: MutableList<*>,
            reused2: MutableList<*>,
            deferredEntries: MutableList<SelectionOwner>,
            tertiaryTable: ObjectSet<Any>,
            primaryTable: ObjectSet<Any>,
            secondaryTable: ObjectSet<Any>,
            remainingTable: ObjectSet<Any>
        ) {
            // Entries are settled in a fixed order: deferred, tertiary and remaining entries are
            // abandoned and reported through markFailed, primary entries are completed, and
            // secondaryTable is cleared without visiting its values.
            synchronized(receiver.lock) {
                reused1.clear()
                reused2.clear()
                for (i in deferredEntries.indices) {
                    val so = deferredEntries[i]
                    so.abandon()
                    receiver.markFailed(so)
                }
                deferredEntries.clear()

                tertiaryTable.forEachValue { value ->
                    val so = value as SelectionOwner
                    so.abandon()
                    receiver.markFailed(so)
                }
                tertiaryTable.clear()

                primaryTable.forEachValue { value ->
                    (value as SelectionOwner).complete()
                }
                primaryTable.clear()
                secondaryTable.clear()

                remainingTable.forEachValue { value ->
                    val so = value as SelectionOwner
                    so.abandon()
                    receiver.markFailed(so)
                }
                remainingTable.clear()
            }
        }

        @JvmStatic
        fun drainPending(target: MutableList<PendingReference>, source: CacheOwner) {
            // Only the copy and the clearing of source.pendingReferences run under the lock, so
            // nothing added by another lock holder can fall between them.
            target.clear()
            synchronized(source.lock) {
                val pending = source.pendingReferences
                for (i in pending.indices) {
                    target.add(pending[i])
                }
                source.pendingReferences.clear()
            }
        }
    }
}

// Visits every occupied slot of the set's table; a group of 8 slots is skipped
// when its metadata marks all of them empty or deleted (0x8080808080808080).
private inline fun ObjectSet<Any>.forEachValue(action: (Any?) -> Unit) {
    val values = elements
    val slots = metadata
    val lastIndex = slots.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = slots[i]
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // count is 7 on the last group, because i == lastIndex makes (i - lastIndex).inv()
                // equal -1, whose ushr 31 is 1. Every other group has count 8. For example, with
                // lastIndex 3, groups 0 to 2 scan 8 slots and group 3 scans 7.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // A metadata byte below 128 has its high bit clear, which marks an occupied
                    // slot whose element is at index i * 8 + j.
                    if ((slot and 0xFFL) < 128L) {
                        action(values[(i shl 3) + j])
                    }
                    slot = slot shr 8
                }
                if (count != 8) {
                    break
                }
            }
            if (i == lastIndex) {
                break
            }
            i++
        }
    }
}
