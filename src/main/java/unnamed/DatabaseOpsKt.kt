/*
 * Gathers small helpers used across the app: string concatenation and StringBuilder appenders,
 * hash-combining steps, a group-tag check on the low three tag bits, a renderer wait interval, a
 * Modifier combiner, and suspend database routines. Each database routine casts its holder to a
 * concrete DAO or source and runs its steps through CoroutineUtils.runInTransaction,
 * CoroutineUtils.runWithContext or Room's performSuspending. syncMovies and syncSeries follow one
 * path. They read the stored content hashes for the incoming ids and split the items by whether
 * the hash matches. Changed items are written with their genres, and unchanged items only get
 * their syncedAt stamped.
 */
@file:JvmName("DatabaseOpsKt")
@file:JvmMultifileClass

package unnamed

import androidx.room.util.performSuspending
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import unnamed.SyncedTimestampUpdate as SyncedAtUpdateBlock
import androidx.media3.exoplayer.Renderer
import tv.solvirio.core.database.entity.ItemGenreEntity
import tv.solvirio.core.database.entity.ItemImpressionEntity
import tv.solvirio.core.database.entity.ProfileCountryEntity
import tv.solvirio.core.database.entity.ProfileLanguageEntity
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

fun closeResource(closeable: AutoCloseable) = closeable.close()

/**
 * A renderer in state 1 that is ready or ended gets the long 1_000_000 value. Every other case,
 * including state 1 while neither ready nor ended, gets the 10_000 value, which is 100 times
 * shorter.
 */
fun getRendererWaitUs(renderer: Renderer): Long {
    if (renderer.state == 1 && (renderer.isReady || renderer.isEnded)) {
        return 1_000_000L
    }
    return 10_000L
}

/**
 * Modifier.Companion acts as the empty value, so combining with it returns tx unchanged.
 */
fun combine(tx: Modifier, other: Modifier): Modifier = if (other === Modifier.Companion) tx else CombinedModifier(tx, other)

/**
 * Bit 0x80 is always set whatever the inputs are, so combineFlags(1, 2, 0, 0) returns 0x83 and
 * combineFlags(0, 0, 0, 0) returns 0x80.
 */
fun combineFlags(i: Int, i1: Int, i2: Int, i3: Int): Int = i or i1 or i2 or 0x80 or i3

// Wire type 4 ends a group, wire type 3 starts one
fun isGroupTag(tag: Int, includeStart: Boolean): Boolean {
    // Example: tag 11 has wire type 3, so it matches only when includeStart is true. Tag 12 has
    // wire type 4, so it matches either way.
    val wireType = tag and 7
    return wireType == 4 || includeStart && wireType == 3
}

/**
 * This is one step of a running hash. Int arithmetic wraps on overflow without error, e.g. (hash
 * of "a", which is 97, plus 1) times 31 gives 3038.
 */
fun withString(i: Int, prime: Int, s: String): Int = (s.hashCode() + i) * prime

/**
 * Folds the high 32 bits into the low ones before truncating, so 1L shl 32 hashes to 1 rather than
 * 0.
 */
fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()

fun withList(list: List<*>, i: Int, prime: Int): Int = (list.hashCode() + i) * prime

/**
 * The char goes last even though it is the first parameter: withChar('!', "a", "b") gives "ab!".
 */
fun withChar(c: Char, s: String, s1: String): String = s + s1 + c
fun withLong(l: Long, s: String, s1: String): String = s + l + s1
fun withInt(s: String, i: Int, s1: String): String = s + i + s1

fun withInts(s: String, i: Int, s1: String, i1: Int, s2: String): String = s + i + s1 + i1 + s2
fun withAll(s: String, s1: String, s2: String, s3: String, s4: String): String = s + s1 + s2 + s3 + s4

/**
 * The builder is mutated and keeps the appended text after the snapshot string is returned.
 */
fun appendAndBuild(builder: StringBuilder, s: String, c: Char): String {
    builder.append(s)
    builder.append(c)
    return builder.toString()
}

/**
 * StringBuilder.append writes a null argument as the four letters "null", so (sb, null, "x", null)
 * appends "nullxnull".
 */
fun appendThreeAndBuild(builder: StringBuilder, s: String?, s1: String?, s2: String?): String {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    return builder.toString()
}

/**
 * Returns the builder itself rather than a string, so the caller can keep appending before calling
 * toString.
 */
fun newBuilderWithLong(l: Long, s: String, s1: String): StringBuilder = StringBuilder(s).append(l).append(s1)

fun newBuilderWithLongAndText(l: Long, s: String, s1: String, s2: String): StringBuilder = StringBuilder(s).append(l).append(s1).append(s2)

fun newBuilderWithInt(s: String, i: Int, s1: String): StringBuilder = StringBuilder(s).append(i).append(s1)

fun newBuilderWithInts(s: String, i: Int, s1: String, i1: Int, s2: String): StringBuilder = StringBuilder(s).append(i).append(s1).append(i1).append(s2)

fun closeAutoCloseable(closeable: AutoCloseable) = closeable.close()

/** Appends the four parts in order (M3uEntry's toString). */
fun appendPair(builder: StringBuilder, value: Any?, label: String?, value2: Any?, next: String?) {
    builder.append(value).append(label).append(value2).append(next)
}

fun appendFourWith(builder: StringBuilder, s: String, c: String, s0: String, mediaItem: String) {
    builder.append(s)
    builder.append(c)
    builder.append(s0)
    builder.append(mediaItem)
}

// The Java callers reach the outlines above under these names.
fun hashWithString(i: Int, prime: Int, s: String): Int = withString(i, prime, s)
fun addStringHash(i: Int, prime: Int, s: String): Int = withString(i, prime, s)
fun hashList(list: List<*>, i: Int, prime: Int): Int = withList(list, i, prime)
fun mixHash(i: Int, prime: Int, s: String): Int = withString(i, prime, s)
fun mixStringHash(i: Int, prime: Int, s: String): Int = withString(i, prime, s)
fun hashWithList(list: List<*>, i: Int, prime: Int): Int = withList(list, i, prime)
fun addListHash(list: List<*>, i: Int, prime: Int): Int = withList(list, i, prime)
/**
 * A null argument contributes "null" through String?.plus, so each of the five slots always
 * produces some text.
 */
fun concatFive(s: String?, s1: String?, s2: String?, s3: String?, s4: String?): String = s + s1 + s2 + s3 + s4
fun concat(s: String?, s1: String?, s2: String?, s3: String?, s4: String?): String = s + s1 + s2 + s3 + s4
fun concatWithInt(s: String?, i: Int, s1: String?): String = s + i + s1
fun appendCharAndBuild(builder: StringBuilder, s: String?, c: Char): String = builder.append(s).append(c).toString()

fun appendFour(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
}

/**
 * Each string gets its own query and, when needed, its own insert, so an empty list does nothing.
 * A zero count from task 18 for the string and newData triggers an insert of
 * ItemImpressionEntity(item, newData, 1).
 */
suspend fun insertItemImpressions(
    bq: DatabaseHolder,
    field: List<String>,
    newData: Long
) {
    val dao = bq as EpisodeDao
    for (item in field) {
        val count = CoroutineUtils.runInTransaction(dao.database, false, true, DatabaseQueryTask(18, newData, item)) as Number
        if (count.toInt() == 0) {
            CoroutineUtils.runInTransaction(dao.database, false, true, InsertItemImpression(dao, ItemImpressionEntity(item, newData, 1), 11))
        }
    }
}

suspend fun deleteProfileItems(
    rDevice: DatabaseHolder,
    field: String,
    newData: ArrayList<ItemGenreEntity>
) {
    val dao = rDevice as EpisodeDao
    // The ItemIdTask step for field runs even when newData is empty. Only the genre insert is
    // skipped in that case.
    CoroutineUtils.runInTransaction(dao.database, false, true, ItemIdTask(field, 4))
    if (newData.isEmpty()) return
    dao.insertGenres(newData)
}

suspend fun replaceProfileCountries(
    h: ProfileDatabaseSource,
    field: Long,
    newData: List<String>
) {
    val source = h as ProfileDatabaseImpl
    CoroutineUtils.runInTransaction(source.database, false, true, DatabaseQuery2(field, 19))
    if (newData.isEmpty()) return
    // distinct() drops repeated codes first, so ["US", "US", "DE"] yields two rows. The earlier
    // query step for field runs even when the list is empty.
    val entities = newData.distinct().map { ProfileCountryEntity(field, it) }
    CoroutineUtils.runInTransaction(source.database, false, true, ReplaceProfileRows(source, entities, 1))
}

suspend fun replaceProfileLanguages(
    h: ProfileDatabaseSource,
    field: Long,
    newData: List<String>
) {
    val source = h as ProfileDatabaseImpl
    CoroutineUtils.runInTransaction(source.database, false, true, DatabaseQuery2(field, 23))
    if (newData.isEmpty()) return
    val entities = newData.distinct().map { ProfileLanguageEntity(field, it) }
    CoroutineUtils.runInTransaction(source.database, false, true, ReplaceProfileRows(source, entities, 0))
}

suspend fun syncMovies(
    bq: DatabaseHolder,
    field: List<MovieEntity>,
    newData: ArrayList<ItemGenreEntity>,
    price: Long
): Int {
    if (field.isEmpty()) return 0
    val dao = bq as EpisodeDao
    val ids = field.map { it.id }
    val query = StringBuilder("SELECT id, contentHash FROM movies WHERE id IN (")
    appendSqlPlaceholders(ids.size, query)
    query.append(")")
    val hashes = performSuspending(dao.database, true, false, SqlQueryFunction(query.toString(), ids, 5)) as List<RowHash>
    // Maps each stored id to its hash. If two rows shared an id, the later row would overwrite the
    // earlier one.
    val existingHashes = LinkedHashMap<String, Int>()
    for (rowHash in hashes) {
        existingHashes[rowHash.rowId] = rowHash.contentHash
    }
    val unchangedMovies = ArrayList<MovieEntity>()
    val newMovies = ArrayList<MovieEntity>()
    for (item in field) {
        val existing = existingHashes[item.id]
        // A zero hash counts as unknown, so such an item is always rewritten, and so is an id with
        // no stored row. Example: stored 42 with incoming 42 is unchanged, while incoming 0 or 43
        // goes to newMovies.
        if (item.contentHash != 0 && existing != null && existing == item.contentHash) {
            unchangedMovies.add(item)
        } else {
            newMovies.add(item)
        }
    }
    if (newMovies.isNotEmpty()) {
        // Genres are inserted only for the rewritten ids. Genres belonging to unchanged movies are
        // skipped, and insertGenres is still called when the filter leaves nothing.
        CoroutineUtils.runWithContext(dao.database, ListProcessor(dao, newMovies, null, 0))
        val newIds = HashSet<String>()
        for (item in newMovies) newIds.add(item.id)
        val genresToInsert = newData.filter { newIds.contains(it.itemId) }
        dao.insertGenres(genresToInsert)
    }
    if (unchangedMovies.isNotEmpty()) {
        val unchangedIds = unchangedMovies.map { it.id }
        val updateQueryBuilder = StringBuilder("UPDATE movies SET syncedAt = ? WHERE id IN (")
        appendSqlPlaceholders(unchangedIds.size, updateQueryBuilder)
        updateQueryBuilder.append(")")
        // The syncedAt column and the genres of the unchanged ids both receive the same price
        // value, so both record one sync pass.
        performSuspending(dao.database, false, true, SyncedAtUpdateBlock(updateQueryBuilder.toString(), price, unchangedIds, 2))
        dao.markGenresSynced(unchangedIds, price)
    }
    // Counts only rewritten movies: 5 incoming with 3 hash matches returns 2.
    return newMovies.size
}

/**
 * Mirrors syncMovies step for step against the series table. It passes 2 to SqlQueryFunction, 1 to
 * ListProcessor and 1 to the syncedAt update.
 */
suspend fun syncSeries(
    bq: DatabaseHolder,
    field: List<SeriesEntity>,
    newData: List<ItemGenreEntity>,
    price: Long
): Int {
    if (field.isEmpty()) return 0
    val dao = bq as EpisodeDao
    val ids = field.map { it.id }
    val query = StringBuilder("SELECT id, contentHash FROM series WHERE id IN (")
    appendSqlPlaceholders(ids.size, query)
    query.append(")")
    val hashes = performSuspending(dao.database, true, false, SqlQueryFunction(query.toString(), ids, 2)) as List<RowHash>
    val existingHashes = LinkedHashMap<String, Int>()
    for (rowHash in hashes) {
        existingHashes[rowHash.rowId] = rowHash.contentHash
    }
    val unchangedSeries = ArrayList<SeriesEntity>()
    val newSeries = ArrayList<SeriesEntity>()
    for (item in field) {
        val existing = existingHashes[item.id]
        // The same rule applies here: a nonzero incoming hash equal to the stored one is the only
        // way to skip the rewrite.
        if (item.contentHash != 0 && existing != null && existing == item.contentHash) {
            unchangedSeries.add(item)
        } else {
            newSeries.add(item)
        }
    }
    if (newSeries.isNotEmpty()) {
        CoroutineUtils.runWithContext(dao.database, ListProcessor(dao, newSeries, null, 1))
        val newIds = HashSet<String>()
        for (item in newSeries) newIds.add(item.id)
        dao.insertGenres(newData.filter { newIds.contains(it.itemId) })
    }
    if (unchangedSeries.isNotEmpty()) {
        val unchangedIds = unchangedSeries.map { it.id }
        val updateQueryBuilder = StringBuilder("UPDATE series SET syncedAt = ? WHERE id IN (")
        appendSqlPlaceholders(unchangedIds.size, updateQueryBuilder)
        updateQueryBuilder.append(")")
        performSuspending(dao.database, false, true, SyncedAtUpdateBlock(updateQueryBuilder.toString(), price, unchangedIds, 1))
        dao.markGenresSynced(unchangedIds, price)
    }
    // Like syncMovies, the count excludes series whose only change was the syncedAt stamp.
    return newSeries.size
}

suspend fun addFavorite(
    rDevice: DbHolder,
    field: Long,
    newData: String,
    newPref: String,
    currentTimeMs: Long
): Boolean {
    val store = rDevice as RoomDb
    // Acts as a toggle: when task 9 reports the pair exists, task 4 runs and false is returned.
    // Otherwise task 7 supplies the sortOrder for newPref, the favorite is inserted with
    // currentTimeMs, and true is returned. The existence check and the write are separate calls.
    val exists = performSuspending(store.database, true, false, DatabaseQueryTask(9, field, newData)) as Boolean
    if (exists) {
        performSuspending(store.database, false, true, DatabaseQueryTask(4, field, newData))
        return false
    } else {
        val sortOrder = (performSuspending(store.database, true, false, DatabaseQueryTask(7, field, newPref)) as Number).toInt()
        val newFav = FavoriteEntity(field, newData, newPref, sortOrder, currentTimeMs)
        performSuspending(store.database, false, true, InsertBlock(store, newFav, 7))
        return true
    }
}
