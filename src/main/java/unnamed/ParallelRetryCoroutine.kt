/*
 * Runs one of two bodies, chosen by the constructor that set kind. Kind 0 collects the flow at
 * index lesson into a SourceItem; in finally it decrements a shared counter, so whichever
 * collector brings the counter to zero calls producerScope with null, even after an exception.
 * Kind 1 finds the item whose id matches selectedId, jumps the Delayer near it, and plays an
 * effect.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ParallelRetryCoroutine : suspend (CoroutineScope) -> Unit {
    private val kind: Int
    private val subject: Any?
    private val helper: Any?
    private val sink: Any?
    private val lesson: Int

    constructor(
        flows: Array<out Flow<Any?>>,
        lesson: Int,
        counter: AtomicInteger,
        producerScope: RefreshCacheJob
    ) {
        kind = 0
        subject = flows
        this.lesson = lesson
        helper = counter
        sink = producerScope
    }

    constructor(listState: ItemListState, delayer: Delayer, effect: ItemEffect) {
        kind = 1
        subject = listState
        helper = delayer
        sink = effect
        lesson = 0
    }

    private suspend fun retryLoop() {
        val listState = subject as ItemListState
        val retryTable = listState.items
        // An empty list returns here with no jump and no effect; a non-empty list with no matching
        // id skips the jump but still plays the effect.
        if (retryTable.isEmpty()) return
        var matchIndex = 0
        val iterator = retryTable.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                matchIndex = -1
                break
            }
            if ((iterator.next() as SendContentFlagParcelable).id == listState.selectedId) {
                break
            }
            matchIndex++
        }
        if (matchIndex >= 0) {
            // Keep two items before the match in view
            val targetIndex = matchIndex - 2
            // For example, a match at index 5 jumps to 3, while a match at index 0 or 1 is clamped
            // to 0.
            Delayer.jumpTo(helper as Delayer, if (targetIndex >= 0) targetIndex else 0)
        }
        playEffect(sink as ItemEffect, 20)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val counter = helper as AtomicInteger
                val producerScope = sink as RefreshCacheJob
                try {
                    @Suppress("UNCHECKED_CAST")
                    val flow = (subject as Array<out Flow<Any?>>)[lesson]
                    flow.collect(SourceItem(producerScope, lesson, 0))
                } finally {
                    if (counter.decrementAndGet() == 0) producerScope.invoke(null)
                }
            }
            else -> retryLoop()
        }
    }
}
