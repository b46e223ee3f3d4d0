/*
 * Adapts values flowing through a coroutine Flow: one MappingCollector is created per use with an
 * integer kind, and each emit casts the incoming value to the type that kind expects, reshapes it,
 * and forwards the result to the downstream collector. Most kinds convert database entities into
 * models through EntityMapper, wrap lists into ItemPage objects, unwrap fields, or drop unwanted
 * values. Some kinds repeat the same mapping as another kind. Any kind not matched explicitly,
 * including negative values, falls to the pay-per-view check.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.remote.WireScreen

// A single collector shared by many flow transforms: [kind] selects the mapping
// applied to each value before it is passed on to [downstream].
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Builds a collector with kind 14, which turns an ItemSlice into an ItemPage.
     */
    constructor(downstream: FlowCollector<Any?>, source: PagedListSource) : this(downstream, 14)

    /**
     * Each branch casts value without checking it first. A value of the wrong class throws
     * ClassCastException at the cast. For List casts only the list itself is checked, so a wrong
     * element type fails later, inside the mapping lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null row counts as zero, so downstream always receives a Long. Kinds 15, 23
                // and 27 repeat this mapping.
                val row = value as CountRow?
                downstream.emit(row?.count ?: 0L)
            }

            1 -> {
                // Entries without a group pass through; grouped entries keep only the latest one per group.
                val entries = value as Map<Any?, HistoryEntry>
                // Ungrouped entries keep their original map keys.
                val ungrouped = entries.filterValues { it.groupKey == null }
                // Grouped entries are re-keyed by groupKey. For example, b (group g, timestamp 5)
                // and c (group g, timestamp 9) become the single entry g to c.
                val latestPerGroup = entries.values
                    .filter { it.groupKey != null }
                    .groupBy { it.groupKey!! }
                    .mapValues { (_, group) -> group.maxBy { it.timestamp } }
                // In the map addition the right side wins, so a group key equal to an ungrouped
                // key replaces that entry.
                downstream.emit(ungrouped + latestPerGroup)
            }

            2 -> {
                // Wraps the shared accumulator's event flow in a StartingFlow and then a
                // CompletingFlow, and pairs the result with the parent's UI and hint receivers.
                val shared = value as SharedPagingData
                val events = shared.accumulator.events as EventFlow
                val startAction = StartAction(3, null, shared)
                val started = StartingFlow(events, startAction)
                val completionAction = CompletionAction(1, null, shared)
                val completing = CompletingFlow(started, completionAction)
                val parent = shared.parent
                val uiReceiver = parent.uiReceiver
                val hintReceiver = parent.hintReceiver
                val cachedEvent = CachedEventProvider(0, shared)
                downstream.emit(PagedData(completing, uiReceiver, hintReceiver, cachedEvent))
            }

            3 -> {
                val entities = value as List<CategoryEntity>
                downstream.emit(entities.map { EntityMapper.toCategory(it) })
            }

            4 -> {
                val entities = value as List<ChannelEntity>
                // This differs from kind 5 only in the boolean passed to toChannel.
                downstream.emit(entities.map { EntityMapper.toChannel(it, false) })
            }

            5 -> {
                val entities = value as List<ChannelEntity>
                downstream.emit(entities.map { EntityMapper.toChannel(it, true) })
            }

            6 -> downstream.emit((value as List<Any?>).toSet())

            7 -> {
                val entities = value as List<ChannelEntity>
                downstream.emit(
                    entities.map { entity ->
                        val channel = EntityMapper.toChannel(entity, false)
                        // Every channel gets ItemState.NONE and the value 1. Kind 9 builds the
                        // same item but also keeps the source entity beside it.
                        ChannelItem(channel, ItemState.NONE, 1)
                    }
                )
            }

            8 -> {
                val counts = value as List<NameCount>
                // With associate, a repeated name keeps the count of its last occurrence.
                downstream.emit(counts.associate { it.name to it.count })
            }

            9 -> {
                val entities = value as List<ChannelEntity>
                downstream.emit(
                    entities.map { entity ->
                        val channel = EntityMapper.toChannel(entity, false)
                        val item = ChannelItem(channel, ItemState.NONE, 1)
                        ChannelWithItem(entity, item)
                    }
                )
            }

            // Inverts the incoming flag.
            10 -> downstream.emit(!(value as Boolean))

            11 -> {
                val channels = value as List<ChannelModel>
                val items = channels.map { ChannelItem(it) }
                // The total equals the number of items, because the list here is already complete.
                downstream.emit(ItemPage(items.size, items))
            }

            12 -> downstream.emit(ItemPage(value as List<ChannelItem>))

            13 -> downstream.emit(ItemPage(value as List<ChannelItem>))

            14 -> {
                val slice = value as ItemSlice
                val items = slice.items
                val total = slice.total
                // Unlike kind 11, the total comes from the slice, so it can differ from
                // items.size.
                downstream.emit(ItemPage(total, items))
            }

            15 -> {
                val row = value as CountRow?
                downstream.emit(row?.count ?: 0L)
            }

            16 -> downstream.emit((value as SettingsState).secondaryEnabled)

            17 -> downstream.emit((value as SettingsState).primaryEnabled)

            18 -> {
                val selection = value as SelectionState?
                downstream.emit(selection?.let { it.current.id })
            }

            19 -> {
                val info = value as ScreenInfo
                val name = info.name
                val route = info.route
                downstream.emit(WireScreen(name, route))
            }

            20 -> {
                val payload = (value as Update).payload
                // Updates without a payload are dropped rather than forwarded as null.
                if (payload != null) {
                    downstream.emit(payload)
                }
            }

            21 -> {
                // Values of any other type are silently discarded.
                if (value is FilteredState) {
                    downstream.emit(value)
                }
            }

            22 -> {
                // A read failure rethrows its stored error, which ends collection. Data is
                // unwrapped. Final, uninitialized and pending states raise an
                // IllegalStateException.
                when (val state = value as StoreState) {
                    is ReadFailure -> throw state.error
                    is StoreData -> downstream.emit(state.value)
                    is FinalState, is UninitializedState, is PendingState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            23 -> {
                val row = value as CountRow?
                downstream.emit(row?.count ?: 0L)
            }

            24 -> {
                // A null entity passes through as null. Otherwise it is mapped with the flag
                // false.
                val entity = value as ProgrammeEntity?
                downstream.emit(entity?.let { EntityMapper.toProgramme(it, false) })
            }

            25 -> downstream.emit((value as List<Any?>).toSet())

            26 -> downstream.emit((value as List<Any?>).toSet())

            27 -> {
                val row = value as CountRow?
                downstream.emit(row?.count ?: 0L)
            }

            28 -> {
                // Filters out nulls. Every non-null value is forwarded unchanged.
                if (value != null) {
                    downstream.emit(value)
                }
            }

            else -> {
                // True when any package in the list is pay-per-view.
                val packages = value as List<PackageInfo>
                // An empty package list yields false.
                val hasPayPerView = packages.any { AccessTypeResolver.resolve(it.type) == AccessType.PPV }
                downstream.emit(hasPayPerView)
            }
        }
    }
}
