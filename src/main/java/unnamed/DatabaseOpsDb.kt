/*
 * Records playback outcomes and watch habits, and saves batches of movie and series rows, all
 * through Room's performSuspending, whose two flags are read-only and in-transaction. The two
 * update functions cast their DAO to HealthStoreHolder and read the current row in a read-only
 * call. They then derive the new entity with copy, or start from a default entity for a new key,
 * and write it in a second, writable transactional call. The upserts run one writable lookup over
 * the whole list, then one update for each position whose result is -1. JvmMultifileClass joins
 * these functions with others into the Java class DatabaseOpsKt.
 */
@file:JvmName("DatabaseOpsKt")
@file:JvmMultifileClass

package unnamed

import androidx.room.util.performSuspending

// Part of the DatabaseOpsKt facade: the smart DAO's stream-health and watch-habit writes, the VOD DAO's upserts. The other
// functions of this part stand in DatabaseOpsDbParked.kt (out of the build).

import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.StreamHealthEntity
import tv.solvirio.core.database.entity.WatchHabitEntity
import unnamed.ChannelSource as RoomHolder

/**
 * A success resets consecutiveFailures to 0 and sets lastSuccessAt; a failure grows
 * consecutiveFailures and stores failureReason as lastError. The caller passes now, so every
 * timestamp written here comes from one clock reading.
 */
suspend fun updateStreamHealth(
    dao: RoomHolder,
    itemId: String,
    success: Boolean,
    watchedMs: Long,
    failureReason: String,
    now: Long
) {
    val store = dao as HealthStoreHolder
    val query = performSuspending(store.database, true, false, DatabaseQuery(itemId, 19)) as StreamHealthEntity?
    val existing = query ?: StreamHealthEntity(itemId)
    // Example: a row with consecutiveFailures 3 and watchedMs 1000, reported as a success with
    // 500, becomes 0 and 1500; reported as a failure with -20, it becomes 4 and stays at 1000,
    // because negative durations add nothing.
    val updated = if (success) {
        existing.copy(
            successCount = existing.successCount + 1,
            consecutiveFailures = 0,
            lastSuccessAt = now,
            watchedMs = existing.watchedMs + if (watchedMs < 0) 0L else watchedMs,
            checkedAt = now
        )
    } else {
        existing.copy(
            failureCount = existing.failureCount + 1,
            consecutiveFailures = existing.consecutiveFailures + 1,
            lastFailureAt = now,
            lastError = failureReason,
            watchedMs = existing.watchedMs + if (watchedMs < 0) 0L else watchedMs,
            checkedAt = now
        )
    }
    performSuspending(store.database, false, true, InsertBlock(store, updated, 24))
}

/**
 * A missing row starts from WatchHabitEntity's defaults for that profile, daypart and group.
 * Example: plays 4 and watchedMs 60000, given watchedMs 30000, become 5 and 90000.
 */
suspend fun updateWatchHabit(
    dao: RoomHolder,
    profileId: Long,
    daypart: Int,
    groupKey: String,
    watchedMs: Long,
    at: Long
) {
    val store = dao as HealthStoreHolder
    val query = performSuspending(store.database, true, false, WatchHabitQuery(profileId, daypart.toLong(), groupKey)) as WatchHabitEntity?
    val existing = query ?: WatchHabitEntity(profileId, daypart, groupKey)
    val updated = existing.copy(
        plays = existing.plays + 1,
        watchedMs = existing.watchedMs + if (watchedMs < 0) 0L else watchedMs,
        lastWatchedAt = at
    )
    performSuspending(store.database, false, true, InsertBlock(store, updated, 25))
}

suspend fun upsertMovies(bq: DatabaseHolder, field: List<MovieEntity>) {
    // An empty list returns before any database call.
    if (field.isEmpty()) return
    val dao = bq as EpisodeDao
    // One Long per entity, in list order. If the result is shorter, getOrNull skips the missing
    // positions instead of throwing. Example: results [12, -1, 40] update only the second movie.
    val hashes = performSuspending(dao.database, false, true, ContentHashLookup(dao, field, 3)) as List<Long>
    for ((i, item) in field.withIndex()) {
        // -1 marks a row that was not inserted and has to be updated instead
        if (hashes.getOrNull(i) == -1L) {
            val insertFn = MovieUpsert(item.name, item.cleanName, item.streamId, item.categoryId,
                item.country, item.containerExtension, item.url, item.cmd,
                item.isAdult, item.addedAt, item.syncedAt, item.contentHash,
                item.posterUrl, item.plot, item.rating, item.year,
                item.genres, item.castNames, item.director, item.durationSeconds,
                item.id)
            performSuspending(dao.database, false, true, insertFn)
        }
    }
}

suspend fun upsertSeries(bq: DatabaseHolder, field: List<SeriesEntity>) {
    if (field.isEmpty()) return
    val dao = bq as EpisodeDao
    val hashes = performSuspending(dao.database, false, true, ContentHashLookup(dao, field, 4)) as List<Long>
    for ((i, item) in field.withIndex()) {
        // -1 marks a row that was not inserted and has to be updated instead
        if (hashes.getOrNull(i) == -1L) {
            val insertFn = SeriesUpsert(item.name, item.cleanName, item.seriesId, item.categoryId, item.country,
                item.isAdult, item.addedAt, item.syncedAt, item.contentHash,
                item.posterUrl, item.backdropUrl, item.plot, item.rating,
                item.year, item.genres, item.castNames, item.director,
                item.trailerKey, item.firstSeenAt, item.id)
            performSuspending(dao.database, false, true, insertFn)
        }
    }
}
