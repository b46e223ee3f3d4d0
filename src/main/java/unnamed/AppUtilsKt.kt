/*
 * Gathers small top-level helpers used across the app: mappers between database entities and
 * domain models, translation of HTTP error responses into error results, pipe-joined string and
 * SQL placeholder builders, a 4×4 matrix inverse, packed float-pair scaling, a sorted LongArray
 * search, key event mapping and a blocking Future read. The functions keep no shared state and
 * read only their arguments, apart from calls into CoreUtils and TextOutlines. Enum values are
 * stored as name strings, so each mapper that reads one back falls back to a default when the name
 * is unknown instead of throwing. The alias mappers at the end only delegate, so mapping changes
 * belong in the toModel functions.
 */
@file:JvmName("AppUtilsKt")

package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SeasonEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AccountDetails as AccountStatus
import unnamed.ErrorResult as ApiError
import unnamed.HttpResponse as HttpResponseResult
import unnamed.PlaylistConfig as XtreamAccount

/**
 * General 4×4 matrix inverse.
 * Returns false if either array is shorter than 16 or the determinant is zero.
 */
fun invertMatrix4x4(m: FloatArray, inv: FloatArray): Boolean {
    if (m.size < 16 || inv.size < 16) return false
    val a0 = m[0];  val a1 = m[1];  val a2 = m[2];  val a3 = m[3]
    val a4 = m[4];  val a5 = m[5];  val a6 = m[6];  val a7 = m[7]
    val a8 = m[8];  val a9 = m[9];  val a10 = m[10]; val a11 = m[11]
    val a12 = m[12]; val a13 = m[13]; val a14 = m[14]; val a15 = m[15]

    // The b values are the six 2×2 minors built from the first eight elements (b00..b05) and from
    // the last eight (b06..b11), taken in groups of four; every cofactor below is built from them.
    val b00 = a0 * a5 - a1 * a4
    val b01 = a0 * a6 - a2 * a4
    val b02 = a0 * a7 - a3 * a4
    val b03 = a1 * a6 - a2 * a5
    val b04 = a1 * a7 - a3 * a5
    val b05 = a2 * a7 - a3 * a6
    val b06 = a8 * a13 - a9 * a12
    val b07 = a8 * a14 - a10 * a12
    val b08 = a8 * a15 - a11 * a12
    val b09 = a9 * a14 - a10 * a13
    val b10 = a9 * a15 - a11 * a13
    val b11 = a10 * a15 - a11 * a14

    // The determinant is the sum of complementary minor products: b00·b11 − b01·b10 + b02·b09 +
    // b03·b08 − b04·b07 + b05·b06. For the identity matrix only b00 and b11 are 1, so det is 1 and
    // inv[0] works out to a5·b11 = 1.
    val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
    // inv is written only inside this branch, so on failure it keeps whatever it held before; only
    // an exact zero counts as singular.
    if (det != 0f) {
        val invDet = 1f / det

        inv[0]  = (a7 * b09 + (a5 * b11 - a6 * b10)) * invDet
        inv[1]  = (a2 * b10 + -a1 * b11 - a3 * b09) * invDet
        inv[2]  = (a15 * b03 + (a13 * b05 - a14 * b04)) * invDet
        inv[3]  = (a10 * b04 + -a9 * b05 - a11 * b03) * invDet
        val negA4 = -a4
        inv[4]  = (a6 * b08 + negA4 * b11 - a7 * b07) * invDet
        inv[5]  = (a3 * b07 + (b11 * a0 - a2 * b08)) * invDet
        val negA12 = -a12
        inv[6]  = (a14 * b02 + negA12 * b05 - a15 * b01) * invDet
        inv[7]  = (a11 * b01 + (b05 * a8 - a10 * b02)) * invDet
        inv[8]  = (a7 * b06 + (a4 * b10 - a5 * b08)) * invDet
        inv[9]  = (b08 * a1 + -a0 * b10 - a3 * b06) * invDet
        inv[10] = (a15 * b00 + (a12 * b04 - a13 * b02)) * invDet
        inv[11] = (b02 * a9 + -a8 * b04 - a11 * b00) * invDet
        inv[12] = (a5 * b07 + negA4 * b09 - a6 * b06) * invDet
        inv[13] = (a2 * b06 + (a0 * b09 - a1 * b07)) * invDet
        inv[14] = (a13 * b01 + negA12 * b03 - a14 * b00) * invDet
        inv[15] = (a10 * b00 + (a8 * b03 - a9 * b01)) * invDet
    }
    return !(det == 0f)
}

/**
 * Returns null rather than an empty string for an empty list, so ["a","b"] gives "a|b" and []
 * gives null; splitPipe turns either null or "" back into an empty list.
 */
fun List<String>.joinPipe(): String? = if (isNotEmpty()) joinToString("|") else null

/**
 * Collections.singleton gives an immutable one-element set.
 */
fun <T> T.toSingletonSet(): Set<T> = Collections.singleton(this)

/** Splits a pipe-separated string into trimmed, non-empty parts; empty list for null input. */
fun String?.splitPipe(): List<String> =
    this?.split("|")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

/** Multiplies two packed float pairs component by component. */
fun scalePacked(value: Long, scale: Long): Long {
    // A packed pair holds x's raw float bits in the high 32 bits and y's in the low 32 bits; for
    // example, value (2, 3) scaled by (0.5, 2) gives (1, 6).
    val x = Float.fromBits((value shr 32).toInt())
    val scaledX = Float.fromBits((scale shr 32).toInt()) * x
    val y = Float.fromBits((value and 0xffffffffL).toInt())
    val scaledY = Float.fromBits((scale and 0xffffffffL).toInt()) * y
    val xBits = scaledX.toRawBits().toLong()
    // y's bits are masked after widening because a negative Int sign-extends and would otherwise
    // overwrite x in the high half.
    return (scaledY.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
}

fun mapHttpError(r: HttpResponseResult): ApiError {
    val response = r.rawResponse
    val code = response.code
    val message = response.message
    // 401 and 403 become InvalidCredentials, 404 becomes TitleNotFound, 429 becomes RateLimited,
    // and every other code, 5xx included, becomes HttpFailure carrying the code and the response
    // message.
    if (code != 401 && code != 403) {
        if (code == 404) {
            val url = r.request.url
            val parsed = CoreUtils.parseUrl(url)
            // When parseUrl returns null the raw request URL is used in the message.
            return TitleNotFound("HTTP 404 " + (if (parsed != null) parsed.displayForm() else url))
        }
        if (code == 429) {
            return RateLimited()
        }
        if (500 <= code && code < 600) {
            return HttpFailure(code, message)
        }
        return HttpFailure(code, message)
    }
    return InvalidCredentials(TextOutlines.prefixWith(code, "HTTP "))
}

/**
 * Arguments are positional, so they must follow the Episode constructor order exactly; swapping
 * two same-typed fields on either side would still compile.
 */
fun toEpisodeModel(entity: EpisodeEntity): Episode = Episode(
    entity.id,
    entity.sourceId,
    entity.seriesRowId,
    entity.streamId,
    entity.seasonNumber,
    entity.episodeNumber,
    entity.title,
    entity.plot,
    entity.stillUrl,
    entity.durationSeconds,
    entity.containerExtension,
    entity.url,
    entity.airDate,
    entity.rating,
)

fun ProfileEntity.toModel(): Profile = Profile(
    id = id,
    name = name,
    accentColor = accentColor,
    isKids = isKids,
    pinHash = pinHash,
    hideAdultContent = hideAdultContent,
    createdAt = createdAt,
    lastUsedAt = lastUsedAt,
)

/**
 * The archive flag is not a column of the entity; the caller supplies it.
 */
fun ProgrammeEntity.toModel(hasArchive: Boolean): Programme = Programme(
    id,
    channelEpgId,
    title,
    subTitle,
    description,
    startAt,
    endAt,
    category,
    iconUrl,
    seasonNumber,
    episodeNumber,
    isNew,
    rating,
    hasArchive,
)

/**
 * An unrecognised state name, including a different letter case, maps to SCHEDULED.
 */
fun RecordingEntity.toModel(): Recording = Recording(
    id,
    sourceId,
    channelId,
    channelName,
    title,
    description,
    posterUrl,
    startAt,
    endAt,
    padStartSeconds,
    padEndSeconds,
    runCatching { RecordingState.valueOf(state) }.getOrDefault(RecordingState.SCHEDULED),
    filePath,
    fileSizeBytes,
    errorMessage,
    seriesRuleId,
    createdAt,
)

fun SourceEntity.toModel(): XtreamAccount {
    // Unknown type names fall back to M3U.
    val type = runCatching { SourceType.valueOf(type) }.getOrDefault(SourceType.M3U)
    // Account details are built only when status or expiry is present; a row holding only, say,
    // maxConnections yields a null account, so that value is lost on the next toEntity.
    val account = if (accountStatus != null || accountExpiresAt != null) AccountStatus(
        status = accountStatus,
        expiresAt = accountExpiresAt,
        isTrial = accountIsTrial,
        activeConnections = accountActiveConnections,
        maxConnections = accountMaxConnections,
        createdAt = accountCreatedAt,
    ) else null
    return XtreamAccount(
        id = id,
        name = name,
        type = type,
        url = url,
        username = username,
        password = password,
        macAddress = macAddress,
        serialNumber = serialNumber,
        deviceId = deviceId,
        deviceId2 = deviceId2,
        signature = signature,
        epgUrl = epgUrl,
        userAgent = userAgent,
        referer = referer,
        enabled = enabled,
        sortOrder = sortOrder,
        createdAt = createdAt,
        lastSyncAt = lastSyncAt,
        lastSyncError = lastSyncError,
        account = account,
    )
}

fun SeasonEntity.toModel(): Season = Season(
    id = id,
    seriesRowId = seriesRowId,
    number = number,
    name = name,
    overview = overview,
    posterUrl = posterUrl,
    episodeCount = episodeCount,
    airDate = airDate,
)

fun WatchProgressEntity.toModel(): WatchProgress = WatchProgress(
    itemId,
    profileId,
    runCatching { ItemType.valueOf(kind) }.getOrDefault(ItemType.MOVIE),
    positionMs,
    durationMs,
    updatedAt,
    seriesId,
)

/**
 * A null account writes null columns and isTrial false, and type is stored by enum name so that
 * toModel's valueOf can read it back.
 */
fun XtreamAccount.toEntity(): SourceEntity = SourceEntity(
    id = id,
    name = name,
    type = type.name,
    url = url,
    username = username,
    password = password,
    macAddress = macAddress,
    serialNumber = serialNumber,
    deviceId = deviceId,
    deviceId2 = deviceId2,
    signature = signature,
    epgUrl = epgUrl,
    userAgent = userAgent,
    referer = referer,
    enabled = enabled,
    sortOrder = sortOrder,
    createdAt = createdAt,
    lastSyncAt = lastSyncAt,
    lastSyncError = lastSyncError,
    accountStatus = account?.status,
    accountExpiresAt = account?.expiresAt,
    accountIsTrial = account?.isTrial ?: false,
    accountActiveConnections = account?.activeConnections,
    accountMaxConnections = account?.maxConnections,
    accountCreatedAt = account?.createdAt,
)

/**
 * count 3 appends "?,?,?"; zero or a negative count appends nothing, and the caller must bind the
 * same number of arguments.
 */
fun appendSqlPlaceholders(count: Int, builder: StringBuilder) {
    for (index in 0 until count) {
        builder.append("?")
        if (index < count - 1) {
            builder.append(",")
        }
    }
}

/** Binary search returning the index of [key], or -(insertion point + 1) when absent. */
fun binarySearchLongArray(
    values: LongArray,
    key: Long,
): Int {
    // values must be sorted ascending; with duplicates any matching index may be returned, and an
    // empty array gives -1.
    var high = values.size - 1
    var low = 0
    while (low <= high) {
        // Unsigned shift keeps the midpoint correct when the sum overflows.
        val mid = (low + high) ushr 1
        val midValue = values[mid]
        when {
            key > midValue -> low = mid + 1
            key < midValue -> high = mid - 1
            else -> return mid
        }
    }
    // Example: searching [10, 20, 30] for 25 moves low to 2 (mid 1 holds 20) and then high to 1
    // (mid 2 holds 30), giving -3, which encodes insertion point 2.
    return -(low + 1)
}

/**
 * Returns first when it is non-null, otherwise second; throws only when both are null.
 */
fun firstNonNull(first: Any?, second: Any?): Any {
    if (first != null) {
        return first
    }
    if (second == null) {
        throw NullPointerException("Both parameters are null")
    }
    return second
}

/**
 * Maps the KeyEvent action to a key event type: 2 for key down, 1 for key up, 0 otherwise.
 */
fun KeyEvent.mapKeyActionToType(): Int {
    // Android's ACTION_DOWN is 0 and ACTION_UP is 1; ACTION_MULTIPLE and any other action map to
    // 0.
    return when (action) {
        0 -> 2
        1 -> 1
        else -> 0
    }
}

/**
 * Get the result even if the calling thread is interrupted; the interrupt flag is restored afterwards.
 *
 * @throws CancellationException if [get][Future.get] throws a [CancellationException].
 * @throws ExecutionException if [get][Future.get] throws an [ExecutionException].
 */
@Throws(ExecutionException::class)
fun <T> Future<T>.getUninterruptibly(): T {
    // Each interrupt is remembered and get() is retried; CancellationException and
    // ExecutionException leave the loop unchanged, and the finally block still restores the
    // interrupt flag.
    var interrupted = false
    try {
        while (true) {
            try {
                return get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

// The names the repositories and flows call these mappers by.
fun RecordingEntity.toRecordingModel(): Recording = toModel()

fun SourceEntity.toSourceModel(): XtreamAccount = toModel()

fun WatchProgressEntity.toWatchProgressModel(): WatchProgress = toModel()

/**
 * Without this JvmName, the extension and the top-level toEpisodeModel(EpisodeEntity) would
 * compile to the same static JVM signature in AppUtilsKt.
 */
@JvmName("episodeEntityToModel")
fun EpisodeEntity.toEpisodeModel(): Episode = toEpisodeModel(this)

/**
 * Only keyCode is passed on, so action and meta state do not affect the id.
 */
fun KeyEvent.toKeyId(): Long {
    return CoreUtils.keyOf(keyCode)
}
