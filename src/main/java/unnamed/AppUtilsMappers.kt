@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package unnamed

// Part of the AppUtilsKt facade: entity -> model mappers, split from AppUtilsKt.kt so they build
// while the rest of that file waits for the classes it calls.

import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import unnamed.AccountDetails as AccountStatus
import unnamed.PlaylistConfig as XtreamAccount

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
    // An unknown type falls back to M3U.
    val type = runCatching { SourceType.valueOf(type) }.getOrDefault(SourceType.M3U)
    // Account details are kept only when status or expiry is present. Connection counts and trial
    // flag alone are dropped.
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

// The names the flows and repositories call these mappers by.
fun RecordingEntity.toRecordingModel(): Recording = toModel()

fun SourceEntity.toSourceModel(): XtreamAccount = toModel()

// An unknown kind falls back to MOVIE.
@JvmName("watchProgressEntityToModel")
fun WatchProgressEntity.toWatchProgressModel(): WatchProgress = WatchProgress(
    itemId,
    profileId,
    runCatching { ItemType.valueOf(kind) }.getOrDefault(ItemType.MOVIE),
    positionMs,
    durationMs,
    updatedAt,
    seriesId,
)

@JvmName("episodeEntityToModel")
fun EpisodeEntity.toEpisodeModel(): Episode = Episode(
    id,
    sourceId,
    seriesRowId,
    streamId,
    seasonNumber,
    episodeNumber,
    title,
    plot,
    stillUrl,
    durationSeconds,
    containerExtension,
    url,
    airDate,
    rating,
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

// The flag fills Programme's last field (hasArchive); it is passed through as given.
fun ProgrammeEntity.toModel(nowPlayingAwareMinutes: Boolean): Programme = Programme(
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
    nowPlayingAwareMinutes,
)
