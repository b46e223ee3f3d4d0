package unnamed

import tv.solvirio.core.remote.WireAck
import tv.solvirio.core.remote.WireChannel
import tv.solvirio.core.remote.WireGuide
import tv.solvirio.core.remote.WireGuideRow
import tv.solvirio.core.remote.WireItem
import tv.solvirio.core.remote.WireNowPlaying
import tv.solvirio.core.remote.WireProgramme
import tv.solvirio.core.remote.WireRecording
import tv.solvirio.core.remote.WireSearchResults
import tv.solvirio.core.remote.WireSettingOption
import tv.solvirio.core.remote.WireSettingRow
import tv.solvirio.core.remote.WireSettingsSection
import tv.solvirio.core.remote.WireSync
import tv.solvirio.core.remote.WireUpdate

// Kotlin builders of the companion's wire objects, as TvController and the companion server write
// them: with named arguments and defaults. The wire classes are Java (decompiled @Serializable data
// classes), whose constructors Kotlin can call neither with names nor with defaults; a call the
// Java constructors do not accept resolves to the builder of the same name here. Each builder
// passes every field to the class's serializer constructor with all field bits set; the defaults
// are the ones that constructor gives an absent field. Where TvController names a field otherwise,
// the builder takes its name (noted at the builder).

/** A refusal (an error) is not ok unless told otherwise. */
fun WireAck(error: String? = null, id: Long? = null, ok: Boolean = error == null, value: Boolean? = null): WireAck =
    WireAck(0xF, ok, error, id, value)

fun WireNowPlaying(
    playing: Boolean = false,
    itemId: String? = null,
    kind: String? = null,
    title: String = "",
    subtitle: String = "",
    channelId: String? = null,
    logo: String? = null,
    poster: String? = null,
    positionMs: Long = 0,
    durationMs: Long = 0,
    isLive: Boolean = false,
    paused: Boolean = false,
    buffering: Boolean = false,
    error: String? = null,
    tiles: Int = 1,
    activeTile: Int = 0,
    volume: Float = 1.0f,
    programme: WireProgramme? = null,
): WireNowPlaying = WireNowPlaying(
    0x3FFFF, playing, itemId, kind, title, subtitle, channelId, logo, poster, positionMs, durationMs,
    isLive, paused, buffering, error, tiles, activeTile, volume, programme,
)

fun WireSync(running: Boolean = false, label: String = "", progress: Float = 0.0f): WireSync =
    WireSync(0x7, running, label, progress)

fun WireUpdate(
    state: String = "IDLE",
    currentVersion: String = "",
    version: String? = null,
    versionCode: Int = 0,
    notes: String? = null,
    sizeBytes: Long = 0L,
    fraction: Float = 0.0f,
    error: String? = null,
    mandatory: Boolean = false,
    canInstall: Boolean = true,
    awaitingConfirmation: Boolean = false,
    configured: Boolean = false,
): WireUpdate = WireUpdate(
    0xFFF, state, currentVersion, version, versionCode, notes, sizeBytes, fraction, error, mandatory,
    canInstall, awaitingConfirmation, configured,
)

/** A catalogue item as a list entry: title is the item's name, posterUrl its poster, favorite its fav and subtitle its plot line. */
fun WireItem(
    id: String,
    kind: String,
    title: String,
    subtitle: String? = null,
    posterUrl: String? = null,
    favorite: Boolean = false,
    year: Int? = null,
    backdrop: String? = null,
    rating: Float? = null,
    genres: List<String> = emptyList(),
    cast: List<String> = emptyList(),
    duration: Int = 0,
    progress: Float? = null,
    seasons: Int = 0,
    episodes: Int = 0,
): WireItem = WireItem(
    0xFFFF, id, kind, title, year, posterUrl, backdrop, rating, subtitle, genres, cast, duration,
    favorite, progress, seasons, episodes,
)

/** channelName is the wire's channel, description its desc, posterUrl its poster, startAt/endAt its start/end, fileSizeBytes its bytes and errorMessage its error. */
fun WireRecording(
    id: Long,
    title: String,
    channelName: String,
    channelId: String,
    description: String? = null,
    posterUrl: String? = null,
    startAt: Long,
    endAt: Long,
    state: String,
    fileSizeBytes: Long = 0L,
    errorMessage: String? = null,
): WireRecording = WireRecording(
    0x7FF, id, title, channelName, channelId, description, posterUrl, startAt, endAt, state, fileSizeBytes, errorMessage,
)

fun WireSettingRow(
    key: String,
    label: String,
    description: String = "",
    kind: String = "toggle",
    value: String = "",
    values: List<String> = emptyList(),
    options: List<WireSettingOption> = emptyList(),
    min: Int = 0,
    max: Int = 0,
    step: Int = 1,
    unit: String = "",
    needsPin: Boolean = false,
    reloads: Boolean = false,
): WireSettingRow = WireSettingRow(
    0x1FFF, key, label, description, kind, value, values, options, min, max, step, unit, needsPin, reloads,
)

fun WireSettingsSection(
    sectionId: String,
    title: String,
    summary: String = "",
    rows: List<WireSettingRow> = emptyList(),
    opensView: String = "",
): WireSettingsSection = WireSettingsSection(0x1F, sectionId, title, summary, rows, opensView)

fun WireGuide(from: Long, to: Long, rows: List<WireGuideRow> = emptyList()): WireGuide =
    WireGuide(0x7, from, to, rows)

fun WireGuideRow(channel: WireChannel, programmes: List<WireProgramme> = emptyList()): WireGuideRow =
    WireGuideRow(0x3, channel, programmes)

fun WireSearchResults(
    channels: List<WireChannel> = emptyList(),
    movies: List<WireItem> = emptyList(),
    series: List<WireItem> = emptyList(),
): WireSearchResults = WireSearchResults(0x7, channels, movies, series)
