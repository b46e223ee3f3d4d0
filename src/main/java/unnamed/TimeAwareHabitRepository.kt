/*
 * Derives per-daypart viewing weights from stored watch habits, caches them, and hands finished
 * plays to a WatchHabitRecorder. currentHabitState picks the current four-hour daypart. It reuses
 * the cached state under a mutex unless the (since, daypart) key changed; otherwise it loads a
 * fresh state on the dispatcher through loadHabitState. Both public entry points return early when
 * the TIME_AWARE_HOME access check fails. WatchHabitRecorder reaches back through habitDao and the
 * String-returning loadHabitState overload to find a live channel's group title.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.toLocalDateTime
import unnamed.AccessGate as FeatureFlags
import unnamed.ChannelDao as AppDatabase
import unnamed.ChannelSource as RoomHolder
import unnamed.ItemType as ContentType
import unnamed.TuningMode as NavigationMode

class TimeAwareHabitRepository(
    private val roomDatabase: RoomHolder,
    private val dao: AppDatabase,
    private val featureFlags: FeatureFlags,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Serializes the cache check and the load, so a caller that waits on a key just loaded by
     * another caller reuses that result instead of loading again.
     */
    private val mutex = Mutex()

    // (since, daypart) pair that cachedState was computed for.
    private var cachedKey: Pair<Long, Int>? = null
    private var cachedState: HabitState = HabitState.EMPTY

    /**
     * Reads only the first emission of the habit flow, so the result is a one-shot snapshot. Rows
     * from another daypart, or whose groupKey names no CategoryKind, are dropped.
     */
    private suspend fun loadHabitState(daypart: Int, since: Long): HabitState {
        val habits = roomDatabase
            .watchHabitsFlow(since, daypart)
            .first()
            .mapNotNull { h ->
                if (h.daypart != daypart) return@mapNotNull null
                val kind = CategoryKind.entries.firstOrNull { it.name == h.groupKey } ?: return@mapNotNull null
                kind to h
            }

        // Weights need at least four hours of watching and eight plays in the daypart.
        val totalWatchedMs = habits.sumOf { it.second.watchedMs }.takeIf { it >= 14_400_000L }
            ?: return HabitState.EMPTY
        val totalPlays = habits.sumOf { it.second.plays }.takeIf { it >= 8 }
            ?: return HabitState.EMPTY

        // Each kind's weight is its share of the total watched time, so the weights sum to 1: a
        // kind with 2 h out of 5 h total gets 0.4.
        val weights = habits.groupBy { it.first }
            .mapValues { (_, rows) -> rows.sumOf { it.second.watchedMs }.toFloat() / totalWatchedMs.toFloat() }

        val resolved = HabitState(daypart = daypart, values = weights, categoryLookup = emptyMap())
        if (resolved.values.isEmpty()) return HabitState.EMPTY

        // Maps each category id to the kind its name classifies as, so a channel's kind can be
        // looked up from its category.
        val categoryMap = dao.getCategories().associateBy({ it.id }) {
            ChannelCategoryClassifier.classify(it.name)
        }
        return HabitState(
            daypart = resolved.daypart,
            values = resolved.values,
            categoryLookup = categoryMap,
        )
    }

    /**
     * Only live content has a group title. A blank or missing groupTitle falls back to the name of
     * the channel's category, and the result is null if neither resolves.
     */
    internal suspend fun resolveGroupTitle(type: ContentType, key: String): String? {
        if (type != ContentType.LIVE) return null
        val ch = dao.findByKey(key) ?: return null
        return ch.groupTitle?.takeIf { it.isNotBlank() }
            ?: ch.categoryId?.let { catId -> dao.getCategories().find { it.id == catId }?.name }
    }

    /** The habit store, for WatchHabitRecorder. */
    val habitDao: RoomHolder get() = roomDatabase

    /** [resolveGroupTitle] under the name WatchHabitRecorder uses. */
    internal suspend fun loadHabitState(type: ContentType, key: String): String? = resolveGroupTitle(type, key)

    internal suspend fun currentHabitState(since: Long): HabitState {
        if (!featureFlags.checkAccess(NavigationMode.TIME_AWARE_HOME)) return HabitState.EMPTY
        val nowMs = System.currentTimeMillis()
        // Local hour 14 gives daypart 14 / 4 = 3, and hour 23 gives 5.
        val hour = kotlinx.datetime.Instant.fromEpochMilliseconds(nowMs)
            .toLocalDateTime(kotlinx.datetime.TimeZone.currentSystemDefault())
            .hour
        // Six four-hour dayparts per day.
        val daypart = (hour.coerceIn(0, 23) / 4).coerceIn(0, 5)

        val key = since to daypart
        mutex.withLock {
            // Reloads only when since or the daypart changed. The key is stored after the load, so
            // a load that throws leaves the previous entry in place.
            if (cachedKey != key) {
                val state = withContext(dispatcher) {
                    loadHabitState(daypart = daypart, since = since)
                }
                cachedKey = key
                cachedState = state
            }
            return cachedState
        }
    }

    suspend fun maybeShowTimeAwarePrompt(
        ts: Long,
        key: String,
        type: ContentType,
        playedMs: Long,
        durationMs: Long,
    ) {
        // Plays shorter than two minutes, or plays with a blank key, are not recorded.
        if (playedMs < 120_000L || key.isBlank()) return
        if (!featureFlags.checkAccess(NavigationMode.TIME_AWARE_HOME)) return
        withContext(
            dispatcher,
            WatchHabitRecorder(
                sourceType = type,
                habitRepository = this@TimeAwareHabitRepository,
                contentId = key,
                startMillis = ts,
                endMillis = durationMs,
                windowMillis = playedMs,
            )
        )
    }
}
