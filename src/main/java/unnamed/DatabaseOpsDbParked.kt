/*
 * Reorders favorites, marks series rows synced, maps a search request to a category rule or a
 * content id, and wraps small shader, string and argument-check calls. The database functions read
 * through a read-only performSuspending call and write through writable transactional ones. The
 * search helpers branch on the Live, Movie, Series and No request subtypes and throw
 * NoWhenBranchMatchedException for any other subtype.
 */
@file:JvmName("DatabaseOpsKt")
@file:JvmMultifileClass

package unnamed

import androidx.room.util.performSuspending

// Part of the DatabaseOpsKt facade that stays out of the build until what it calls exists: the Room
// helpers (CoroutineUtils.runInTransaction, the query blocks), SearchRequest/CategoryRule, qx2, media3-effect.

import android.content.Context
import androidx.media3.effect.DefaultShaderProgram
import androidx.media3.effect.RgbMatrix
import androidx.media3.exoplayer.Renderer
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.ItemGenreEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.StreamHealthEntity
import tv.solvirio.core.database.entity.WatchHabitEntity

fun isNonNull(value: ValueRef?): Boolean = value != null

/**
 * Swaps the favorite newData with the entry currentTimeMs places away, in the list that the query
 * selects by field and newPref. It returns false, writing nothing, when the item is absent or the
 * target falls outside the list.
 */
suspend fun moveFavorite(
    rDevice: DbHolder,
    field: Long,
    newData: String,
    newPref: String,
    currentTimeMs: Int
): Boolean {
    val db = (rDevice as RoomDb).database
    val query = performSuspending(db, true, false, DatabaseQueryTask(10, field, newPref)) as List<FavoriteEntity>
    val currentPos = query.indexOfFirst { it.itemId == newData }
    if (currentPos < 0) return false
    // Example: with four favorites and the item at index 1, an offset of -1 targets 0; an offset
    // of 3 targets 4, which is not below size 4, so the method returns false.
    val targetPos = currentPos + currentTimeMs
    if (targetPos < 0 || targetPos >= query.size) return false
    val mutable = ArrayList(query)
    mutable[currentPos] = query[targetPos]
    mutable[targetPos] = query[currentPos]
    // Every entry whose stored sortOrder differs from its new index is rewritten, one writable
    // call each. This renumbers any gaps or repeats in sortOrder to 0 through size-1, not only the
    // two swapped rows.
    mutable.forEachIndexed { index, entity ->
        if (entity.sortOrder != index) {
            performSuspending(db, false, true, WatchHabitQuery(index, field, entity.itemId))
        }
    }
    return true
}

/**
 * An empty list returns 0 without database work. Otherwise SeriesSyncTask runs once for the whole
 * batch, its numeric result becomes the return value, and one writable call follows for each
 * series id.
 */
suspend fun markSeriesSynced(
    bq: DatabaseHolder,
    field: List<SeriesEntity>,
    newData: ArrayList<Long>,
    currentTimeMs: Long
): Int {
    if (field.isEmpty()) return 0
    val dao = bq as EpisodeDao
    val count = (CoroutineUtils.runWithContext(dao.database, SeriesSyncTask(dao, field, newData, currentTimeMs, null, 2)) as Number).toInt()
    for (series in field) {
        performSuspending(dao.database, false, true, ItemIdTask(series.id, 3))
    }
    return count
}

fun createEnabled(qx: qx2): tx2 = `is`.p(qx, true)

/**
 * Live and movie requests key the rule by the item id. A series request keys it by categoryId
 * instead, and a null or blank categoryId gives null.
 */
fun toContentKey(id: SearchRequest): CategoryRule? {
    if (id is LiveSearchRequest) {
        return CategoryRule((id as LiveSearchRequest).item.id, ItemType.LIVE)
    }
    if (id is MovieSearchRequest) {
        return CategoryRule((id as MovieSearchRequest).item.id, ItemType.MOVIE)
    }
    if (id is SeriesSearchRequest) {
        val series = (id as SeriesSearchRequest).item
        val categoryId = series.categoryId
        if (categoryId == null || categoryId.isBlank()) {
            return null
        }
        return CategoryRule(series.categoryId, ItemType.SERIES)
    }
    // NoSearchRequest yields null. Any other subtype goes to throw NoWhenBranchMatchedException().
    if (!(id is NoSearchRequest)) {
        throw NoWhenBranchMatchedException()
    }
    return null
}

/**
 * The three item-bearing kinds return their item's contentId, which may itself be null.
 */
fun getContentId(id: SearchRequest): Long? {
    if (id is LiveSearchRequest) {
        return (id as LiveSearchRequest).item.contentId
    }
    if (id is MovieSearchRequest) {
        return (id as MovieSearchRequest).item.contentId
    }
    if (id is SeriesSearchRequest) {
        return (id as SeriesSearchRequest).item.contentId
    }
    if (id is NoSearchRequest) {
        return null
    }
    throw NoWhenBranchMatchedException()
    return null
}

fun isVodItem(id: SearchRequest) = id is MovieSearchRequest || id is SeriesSearchRequest

fun createShaderProgram(matrix: RgbMatrix, context: Context, useHdr: Boolean): DefaultShaderProgram =
    DefaultShaderProgram.create(context, y84.l, u32.q(matrix), useHdr)

fun withValues(s: String, v: DisplayValue, s1: String, v1: DisplayValue): String = s + v + s1 + v1

/**
 * receiver!! throws NullPointerException before either named check runs.
 */
fun checkArguments(receiver: CheckedValue?, first: CheckedValue?, firstName: String, second: CheckedValue?, secondName: String) {
    receiver!!
    wu1.v(first, firstName)
    wu1.v(second, secondName)
}
