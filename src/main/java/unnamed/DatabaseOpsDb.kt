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

suspend fun updateStreamHealth(
    rDevice: RoomHolder,
    field: String,
    newData: Boolean,
    newPref: Long,
    currentTimeMs: String,
    price: Long
) {
    val store = rDevice as HealthStoreHolder
    val query = performSuspending(store.database, true, false, DatabaseQuery(field, 19)) as StreamHealthEntity?
    val existing = query ?: StreamHealthEntity(field)
    // A success resets consecutiveFailures to 0, while a failure extends the streak. A negative
    // duration adds nothing to watchedMs.
    val updated = if (newData) {
        existing.copy(
            successCount = existing.successCount + 1,
            consecutiveFailures = 0,
            lastSuccessAt = price,
            watchedMs = existing.watchedMs + if (newPref < 0) 0L else newPref,
            checkedAt = price
        )
    } else {
        existing.copy(
            failureCount = existing.failureCount + 1,
            consecutiveFailures = existing.consecutiveFailures + 1,
            lastFailureAt = price,
            lastError = currentTimeMs,
            watchedMs = existing.watchedMs + if (newPref < 0) 0L else newPref,
            checkedAt = price
        )
    }
    performSuspending(store.database, false, true, InsertBlock(store, updated, 24))
}

suspend fun updateWatchHabit(
    rDevice: RoomHolder,
    field: Long,
    newData: Int,
    newPref: String,
    currentTimeMs: Long,
    price: Long
) {
    val store = rDevice as HealthStoreHolder
    val query = performSuspending(store.database, true, false, WatchHabitQuery(field, newData.toLong(), newPref)) as WatchHabitEntity?
    val existing = query ?: WatchHabitEntity(field, newData, newPref)
    val updated = existing.copy(
        plays = existing.plays + 1,
        watchedMs = existing.watchedMs + if (currentTimeMs < 0) 0L else currentTimeMs,
        lastWatchedAt = price
    )
    performSuspending(store.database, false, true, InsertBlock(store, updated, 25))
}

suspend fun upsertMovies(bq: DatabaseHolder, field: List<MovieEntity>) {
    if (field.isEmpty()) return
    val dao = bq as EpisodeDao
    val hashes = performSuspending(dao.database, false, true, ContentHashLookup(dao, field, 3)) as List<Long>
    // The result list is matched to field by index. A missing entry gives null from getOrNull, so
    // that item is skipped.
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
