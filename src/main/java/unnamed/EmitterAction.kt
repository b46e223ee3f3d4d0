/*
 * Implements one FlowCollector2 whose behaviour on emit is chosen by the integer kind, with target
 * and payload cast to whatever that kind needs. Most kinds transform the incoming value and
 * forward it to a downstream collector held in target. Others update shared state in place: an
 * atomic sync status, a selection list, a progress sink, paging load states, or an offset state
 * machine that may launch an animation. Kind 9 delegates to refreshLoads, which retries each
 * failed direction through retryFailedLoad, and kind 13 delegates to emitStartState. A kind whose
 * target, payload or value has the wrong type fails with a ClassCastException at the first cast.
 */
package unnamed

import android.os.Build
import android.util.Log
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tv.solvirio.core.data.work.CatalogSyncWorker
import tv.solvirio.core.database.entity.SeriesEntity
import java.text.Collator
import java.util.Objects

/**
 * All three properties are fixed at construction; kinds 0 through 14 pick their own branch, and
 * any other kind falls through to the WorkSpec event branch.
 */
class EmitterAction(val target: Any?, val payload: Any?, val kind: Int) : FlowCollector2 {

    /**
     * Builds a kind 13 instance with the collector as target and the FlowState tracker as payload,
     * the same order in which emitStartState casts them.
     */
    constructor(started: FlowState, collector: FlowCollector2) : this(collector, started, 13)

    /**
     * The third argument is dropped, so only collector, payload and kind affect behaviour.
     */
    constructor(collector: FlowCollector2, ignored: Any?, payload: Any?, kind: Int) : this(collector, payload, kind)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<*>
                // Pre-sized to the input length because every element maps to exactly one channel
                // record.
                val mapped = ArrayList<Any?>(list.size)
                for (item in list) {
                    mapped.add(RepositoryTask.toChannelRecord(item as ChannelWithBadge, payload as FlowMapper))
                }
                val collector = target as FlowCollector2
                collector.emit(mapped)
            }
            1 -> {
                val collector = target as FlowCollector2
                val list = value as List<*>
                val query = payload as String
                // An empty list yields a result with zero regular entries and no badges, skipping
                // classification and collator setup.
                val record = if (list.isEmpty()) ChannelListResult(0, emptyList<Any>()) else {
                    val events = ArrayList<Any?>()
                    val regular = ArrayList<Any?>()
                    for (item in list) {
                        val entry = item as ChannelItem
                        val entity = entry.entity
                        // channels with an event key or a group, or whose name or group marks an event, are listed last
                        val isEvent = if (entity.eventKey == null && entry.badge.entity.group == null) {
                            val name = entity.name
                            val tokens = if (name != null) ChannelNameMatcher.tokenize(name) else null
                            val namedEvent = tokens != null && (
                                tokens.any { it in ChannelNameMatcher.eventWords } ||
                                    ChannelNameMatcher.eventPhrases.any { phrase ->
                                        tokens.windowed(phrase.size, 1, false).any { it == phrase }
                                    } ||
                                    ChannelNameMatcher.matchTokens(tokens)?.isEvent == true
                                )
                            namedEvent || entity.groupTitle.let {
                                it != null && ChannelCategoryClassifier.classify(it) == CategoryKind.PPV
                            }
                        } else {
                            true
                        }
                        if (isEvent) events.add(item) else regular.add(item)
                    }
                    // PRIMARY strength makes the collator ignore case and accent differences, so
                    // names differing only in those compare as equal.
                    val collator = Collator.getInstance()
                    collator.strength = Collator.PRIMARY
                    val nameOrder = ComparatorAdapter(4, ComparatorAdapter(2, collator))
                    // Group counts come only from the regular channels and feed the comparator
                    // that orders them, so event channels never affect those counts.
                    val groupCounts = Groupings.eachCount(ListGrouping(1, regular))
                    val regularSorted = regular.sortedWith(
                        KeyComparator(KeySelector(8, KeyComparator(KeySelector(7, KeySelector(6, query)), groupCounts, 3)), nameOrder, 1)
                    )
                    // Regular channels always precede events, and the first field of the result is
                    // the regular count: with 3 regular and 2 event channels the result holds 5
                    // badges with the boundary at index 3.
                    val ordered = regularSorted + events.sortedWith(KeyComparator(ChannelSelector(21), nameOrder, 2))
                    val badges = ordered.map { (it as ChannelItem).badge }
                    ChannelListResult(regularSorted.size, badges)
                }
                collector.emit(record)
            }
            2 -> {
                val flag = value as Boolean
                val status = (target as CatalogSyncWorker).syncStatus
                val expected = payload as Long?
                val holder = status.state
                // Compare-and-set retry loop: if the id matches expected and the section is a
                // SectionState with a different flag, a copy with the new flag is written;
                // otherwise the same object is written back. The loop repeats only when another
                // writer changed the value between the read and the swap. Example: expected 7,
                // stored id 7 with flag false, value true gives a new ChunkInfo with flag true.
                while (true) {
                    val seen = holder.value
                    var next = seen as ChunkInfo
                    val section = next.section
                    val ref = next.id
                    if (ref == expected && section is SectionState && section.flag != flag) {
                        next = ChunkInfo(ref, section.copy(flag = flag))
                    }
                    if (holder.compareAndSet(seen, next)) break
                }
            }
            3 -> {
                // The downstream failure is recorded in the ChunkInfo2 payload before being
                // rethrown unchanged.
                try {
                    val collector = target as FlowCollector2
                    collector.emit(value)
                } catch (err: Throwable) {
                    (payload as ChunkInfo2).error = err
                    throw err
                }
            }
            4 -> {
                val block = target as suspend (Any?) -> Boolean
                // When the predicate returns true, the value is stored in the payload's error
                // field and emit ends with a CancellationException2 carrying this instance; a
                // false result lets the value pass silently.
                if (block(value)) {
                    (payload as ChunkInfo2).error = value
                    throw CancellationException2(this)
                }
            }
            5 -> {
                val event = value as SelectionEvent
                val list = target as ArrayList<Any?>
                // The state holder receives list.isNotEmpty() after every event, including events
                // that are neither additions nor removals.
                when (event) {
                    is ItemAdded -> list.add(event)
                    is ItemRemoved -> list.remove(event.item)
                    else -> Unit
                }
                (payload as StateHolder).setValue(list.isNotEmpty())
            }
            6 -> {
                val collector = target as FlowCollector2
                val previous = value as Set<*>
                // Each option is kept, in its own spelling, if any previous entry equals it
                // ignoring case. Example: options HD and SD with previous {"hd"} emit {"HD"}; no
                // match emits nothing at all.
                val matched = buildSet {
                    for (option in payload as Array<String>) {
                        for (existing in previous) {
                            if (StringMatcher.equalsIgnoreCase(option, existing as String, true)) add(option)
                        }
                    }
                }
                val result = if (matched.isEmpty()) null else matched
                if (result != null) {
                    collector.emit(result)
                }
            }
            7 -> {
                val event = value as ProgressEvent
                val selected = target as StateHolder
                // The selected flag is set to true before the progress value is handed to the
                // sink.
                selected.setValue(true)
                val feedback = payload as ProgressSink
                feedback.update(event.progress)
            }
            8 -> {
                val request = value as NewRequest
                val flow = target as FlowSource
                flow.doLoad(payload as LoadType, request)
            }
            9 -> {
                refreshLoads()
            }
            10 -> {
                val debug = value as DebugEvent
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Objects.toString(debug)
                }
                val scheduler = target as LoadScheduler
                // Runs LoadEventBlock on the scheduler's coroutine context and suspends until it
                // finishes, so the emit does not return before the event is handled.
                withContext(
                    scheduler.context,
                    LoadEventBlock(debug, scheduler, payload as FlowRequest, null, 6) as suspend CoroutineScope.() -> Any?
                )
            }
            11 -> {
                val position = value as PackedOffset
                val packed = position.packedValue
                val worker = target as StateMachine
                // The new position is compared with the state machine's current value to decide
                // between animating and snapping.
                val current = (worker.currentValue() as PackedOffset).packedValue
                // NaN in both halves marks an unspecified offset; the lower halves hold the vertical value
                if ((current and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits((current and 0xffffffffL).toInt()) != Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (payload as CoroutineScope).launch(
                        block = AnimationJob(worker, packed, null, 9) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Reached when either offset is unspecified or both lower-half values are
                    // equal; the worker jumps directly to the position without launching a
                    // coroutine.
                    worker.snapTo(position)
                }
            }
            12 -> {
                val collector = target as FlowCollector2
                val availability = value as UpdateAvailability
                val context = payload as NullableArgType
                // Emits true only when an update is available and the key of the payload is not in
                // the dismissed set.
                val result = availability.available && !availability.dismissed.contains(context.key)
                collector.emit(result)
            }
            13 -> {
                emitStartState((value as Number).toInt())
            }
            14 -> {
                val seed = payload as SeriesEntity
                val collector = target as FlowCollector2
                val list = value as List<SeriesEntity>
                // The seed is prepended only if no element shares its id. Example: seed id 5 and
                // list ids [3, 4] give [5, 3, 4]; a list already containing id 5 is emitted
                // unchanged.
                val merged = if (list.any { it.id == seed.id }) list else listOf(seed) + list
                collector.emit(merged)
            }
            else -> {
                val event2 = value as WorkSpecEvent
                val dispatcher = target as WorkSpecSink
                // Handles every kind outside 0 to 14, passing the WorkSpec held in payload
                // together with the event.
                dispatcher.onEvent(payload as WorkSpec, event2)
            }
        }
    }

    // retries every load that ended in an error
    suspend fun refreshLoads() {
        val snapshot = target as FlowSource
        val holder = snapshot.holder
        // Load states are snapshotted under the holder's mutex so the three checks below act on
        // one consistent view, even if states change while retries run.
        val loadStates = holder.mutex.withLock {
            val state = holder.state
            val states = state.loadStates.snapshot()
            state.currentPagingState((snapshot.hintHandler.current as HintState).lastAccessHint as AccessHint)
            states
        }
        val scope = payload as CoroutineScope
        // Directions are checked in order refresh, prepend, append; prepend and append are first
        // marked loading under the mutex, refresh is not.
        if (loadStates.refresh is ErrorState) {
            retryFailedLoad(snapshot, scope, LoadType.REFRESH)
        }
        if (loadStates.prepend is ErrorState) {
            val prependHolder = snapshot.holder
            prependHolder.mutex.withLock {
                snapshot.setLoading(prependHolder.state, LoadType.PREPEND)
            }
            retryFailedLoad(snapshot, scope, LoadType.PREPEND)
        }
        if (loadStates.append is ErrorState) {
            val appendHolder = snapshot.holder
            appendHolder.mutex.withLock {
                snapshot.setLoading(appendHolder.state, LoadType.APPEND)
            }
            retryFailedLoad(snapshot, scope, LoadType.APPEND)
        }
    }

    private suspend fun retryFailedLoad(snapshot: FlowSource, scope: CoroutineScope, loadType: LoadType) {
        // Refresh retries take no hint; prepend and append use the hint stored as failed for that
        // direction, read under the mutex and possibly null.
        val hint = when (loadType) {
            LoadType.REFRESH -> null
            else -> {
                val hintHolder = snapshot.holder
                hintHolder.mutex.withLock { hintHolder.state.failedHints[loadType] as ViewportHint? }
            }
        }
        snapshot.retryLoad(loadType, hint)
        // After a refresh retry, hint consumption restarts only when the refresh state has left
        // the error state.
        if (loadType == LoadType.REFRESH) {
            val refreshHolder = snapshot.holder
            val refreshState = refreshHolder.mutex.withLock { refreshHolder.state.loadStates.get(LoadType.REFRESH) }
            if (refreshState !is ErrorState) {
                snapshot.startConsumingHints(scope)
            }
        }
    }

    suspend fun emitStartState(count: Int) {
        // START is emitted at most once per tracker, on the first call with a positive count; zero
        // or negative counts do nothing and leave the flag unset.
        if (count > 0) {
            val tracker = payload as FlowState
            if (!tracker.started) {
                tracker.started = true
                val collector = target as FlowCollector2
                collector.emit(LoadState.START)
            }
        }
    }
}
