/*
 * Turns a playback request into a MediaItemData (URL, headers, user agent, live flag) or an
 * ImportResult.Failure carrying a message for the user. resolve moves the work onto the injected
 * dispatcher and sends each request kind to one resolver. Channel, movie, episode and catch-up
 * resolvers look up their row, then its source, and convert that to an account model before
 * choosing a path. A stored URL is returned directly, while a portal command goes through the
 * StalkerClient, whose failure is passed back unchanged. Catch-up builds archive URLs per source
 * type: from a filled-in template for M3U, a timeshift URL for Xtream, or a portal archive link
 * for Stalker.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.xtream.XtreamCredentials
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The DAOs and stores are only read here. The dispatcher is applied only in resolve, so callers of
 * the per-kind methods run them on their own context, file checks and portal calls included.
 */
class StreamLinkResolver(
    private val sourceRepository: SourceDao,
    private val database: ChannelDao,
    private val vodRepository: DatabaseHolder,
    private val recordingRepository: RecordingStore,
    private val stalkerClient: StalkerClient,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * The when is used as a value and has no else branch, so it must cover every PlaybackRequest
     * subtype; adding a request kind means adding a branch here.
     */
    suspend fun resolve(request: PlaybackRequest): ImportResult<MediaItemData> =
        withContext(dispatcher) {
            when (request) {
                is PlaybackRequest.Channel -> resolveChannelLink(request.id)
                is PlaybackRequest.Movie -> resolveMovieLink(request.id)
                is PlaybackRequest.Episode -> resolveEpisodeLink(request.id)
                is PlaybackRequest.Recording -> resolveRecordingLink(request.id)
                is PlaybackRequest.CatchUp -> resolveCatchupLink(request.item)
            }
        }

    /**
     * [resolve] for whatever the player asks to play: a [PlaybackRequest], or a [CatchUpItem] as
     * the Player route builds it for a past programme.
     */
    suspend fun resolveLink(request: ChannelLinkRequest): ImportResult<MediaItemData> = when (request) {
        is PlaybackRequest -> resolve(request)
        is CatchUpItem -> resolve(PlaybackRequest.CatchUp(request))
        else -> ImportResult.Failure(PlaybackException("Cannot play " + request.title))
    }

    /**
     * Lookups run in order: a missing channel is reported before a missing source, and the
     * StreamHints shortcut is tried before any command or portal profile is needed.
     */
    suspend fun resolveChannelLink(channelKey: String): ImportResult<MediaItemData> {
        val channel = database.findByKey(channelKey)
            ?: return ImportResult.Failure(ManifestException("That channel is gone"))
        val source = sourceRepository.getSource(channel.sourceId)
            ?: return ImportResult.Failure(ManifestException("That playlist is gone"))
        val account = source.toModel()
        // When StreamHints can build the item from the channel and account alone, it is returned
        // at once and the portal is never contacted.
        StreamHints.channelItem(channel, account)?.let { return ImportResult.Success(it) }

        val command = channel.cmd ?: return ImportResult.Failure(
            PlaybackException("No playback link for this channel")
        )
        // Any null profile is reported as a missing MAC address, whatever made the conversion
        // fail.
        val profile = account.toStalkerProfile()
            ?: return ImportResult.Failure(InvalidCredentials("This portal is missing a MAC address"))

        // A successful portal link is marked live and sends the profile's user agent both as a
        // header and as the item's own user agent.
        return when (val link = stalkerClient.createLink(profile, command)) {
            is ImportResult.Success -> ImportResult.Success(
                MediaItemData(
                    url = link.value,
                    headers = StreamHints.headers(account, profile.userAgent, account.host),
                    isLive = true,
                    userAgent = profile.userAgent
                )
            )
            is ImportResult.Failure -> link
        }
    }

    /**
     * Follows the same path as episodes: the stored URL first, then the portal command with type
     * "vod"; isLive is left at its default.
     */
    suspend fun resolveMovieLink(movieId: String): ImportResult<MediaItemData> {
        val movie = vodRepository.findById(movieId)
            ?: return ImportResult.Failure(ManifestException("That title is gone"))
        val source = sourceRepository.getSource(movie.sourceId)
            ?: return ImportResult.Failure(ManifestException("That playlist is gone"))
        val account = source.toModel()

        // A blank stored URL counts as missing and falls through to the portal path. Headers are
        // built with null agent and host arguments, and the account's user agent is set on the
        // item.
        movie.url?.takeIf { it.isNotBlank() }?.let { url ->
            return ImportResult.Success(
                MediaItemData(url, StreamHints.headers(account, null, null),
                    userAgent = account.userAgent)
            )
        }

        val command = movie.cmd ?: return ImportResult.Failure(
            PlaybackException("No playback link")
        )
        val profile = account.toStalkerProfile()
            ?: return ImportResult.Failure(InvalidCredentials("Missing MAC address"))

        return when (val link = stalkerClient.createLink(profile, command, type = "vod")) {
            is ImportResult.Success -> ImportResult.Success(
                MediaItemData(
                    url = link.value,
                    headers = StreamHints.headers(account, profile.userAgent, account.host),
                    userAgent = profile.userAgent
                )
            )
            is ImportResult.Failure -> link
        }
    }

    /**
     * Recordings need no source or account, so the item carries no headers or user agent.
     */
    suspend fun resolveRecordingLink(recordingId: Long): ImportResult<MediaItemData> {
        val recording = recordingRepository.findById(recordingId)
            ?: return ImportResult.Failure(ManifestException("That recording is gone"))
        val path = recording.filePath
            ?: return ImportResult.Failure(ManifestException("That recording has no file"))
        // Checking the file first turns a deleted recording into a clear failure here rather than
        // a playback error in the player.
        if (!File(path).exists()) {
            return ImportResult.Failure(ManifestException("The recording file was deleted"))
        }

        // Recordings are local files, so play them straight off disk.
        return ImportResult.Success(MediaItemData(
            url = File(path).toURI().toString()
        ))
    }

    suspend fun resolveEpisodeLink(episodeId: String): ImportResult<MediaItemData> {
        val episode = vodRepository.findEpisodeById(episodeId)
            ?: return ImportResult.Failure(ManifestException("That episode is gone"))
        val source = sourceRepository.getSource(episode.sourceId)
            ?: return ImportResult.Failure(ManifestException("That playlist is gone"))
        val account = source.toModel()

        // A stored URL plays as is; otherwise the portal has to resolve `cmd`.
        episode.url?.takeIf { it.isNotBlank() }?.let { url ->
            return ImportResult.Success(
                MediaItemData(url, StreamHints.headers(account, null, null),
                    userAgent = account.userAgent)
            )
        }

        val command = episode.cmd ?: return ImportResult.Failure(
            PlaybackException("No playback link")
        )
        val profile = account.toStalkerProfile()
            ?: return ImportResult.Failure(InvalidCredentials("Missing MAC address"))

        // Unlike the movie path, the extra createLink arguments are passed by position.
        return when (val link = stalkerClient.createLink(profile, command, true, "vod")) {
            is ImportResult.Success -> ImportResult.Success(
                MediaItemData(
                    url = link.value,
                    headers = StreamHints.headers(account, profile.userAgent, account.host),
                    userAgent = profile.userAgent
                )
            )
            is ImportResult.Failure -> link
        }
    }

    /**
     * Build a playable URL for a past programme on an archive channel.
     */
    suspend fun resolveCatchupLink(item: CatchUpItem): ImportResult<MediaItemData> {
        // The archiveDays check comes after the lookups, so a missing channel or playlist is
        // reported before a missing archive.
        val channel = database.findByKey(item.channelId)
            ?: return ImportResult.Failure(ManifestException("That channel is gone"))
        val source = sourceRepository.getSource(channel.sourceId)
            ?: return ImportResult.Failure(ManifestException("That playlist is gone"))
        val account = source.toModel()
        // The channel's own user agent takes precedence over the account's.
        val userAgent = channel.userAgent ?: account.userAgent

        if (channel.archiveDays <= 0) {
            return ImportResult.Failure(PlaybackException("This channel has no catch-up archive"))
        }

        return when (account.type) {
            SourceType.M3U -> {
                // Blank live URLs and templates are turned into null so the branches below only
                // see usable text.
                val base = channel.url?.trim()?.takeIf { it.isNotEmpty() }
                var template = channel.catchupSource?.trim()?.takeIf { it.isNotEmpty() }

                if (template == null) {
                    // A known catch-up mode without a template: derive one
                    // from the live URL.
                    val mode = channel.catchupMode?.trim()?.lowercase()
                    if (mode in StreamHints.catchupModes && base != null) {
                        val separator = if (base.contains('?')) "&" else "?"
                        template = "$base${separator}utc={utc}&lutc={lutc}"
                    }
                } else if (
                    !template.startsWith("http://", true) &&
                    !template.startsWith("https://", true)
                ) {
                    // Relative templates hang off the live URL.
                    template = when {
                        // A query-only template is appended to the full live URL; with no live URL
                        // the template becomes null and the request fails below.
                        template.startsWith("?") || template.startsWith("&") ->
                            base?.plus(template)
                        base != null -> "${base.substringBeforeLast('/')}/$template"
                        else -> null
                    }
                }

                // Only accept a template that carries at least one
                // placeholder we know how to fill.
                val markers = StreamHints.markers
                // A template with none of the known markers would yield a URL that ignores the
                // programme time, so it is dropped and reported as a missing archive.
                if (
                    template != null &&
                    !markers.any(template::contains)
                ) {
                    template = null
                }

                val formatted = template ?: return ImportResult.Failure(
                    PlaybackException("This playlist does not say how to reach its catch-up archive")
                )

                // Times are in epoch seconds: a start of 1700000000000 ms becomes 1700000000, and
                // a 90-minute programme ends at 1700005400.
                val utcSeconds = item.programmeStartAt / 1000
                val endSeconds = utcSeconds + item.durationMinutes * 60L
                // The clock is read once so {lutc}, ${timestamp} and {offset} all agree.
                val nowSeconds = System.currentTimeMillis() / 1000
                val startLocal = Instant.fromEpochMilliseconds(item.programmeStartAt)
                    .toLocalDateTime(TimeZone.currentSystemDefault())

                // Each "${...}" form is replaced before its plain "{...}" form; otherwise
                // replacing "{start}" first would leave a stray "$" in front of the number. The
                // date fields use the device's time zone, and the month ordinal plus one gives 1
                // to 12.
                val url = formatted
                    .replace("{utc}", utcSeconds.toString())
                    .replace("\${start}", utcSeconds.toString())
                    .replace("{start}", utcSeconds.toString())
                    .replace("{utcend}", endSeconds.toString())
                    .replace("\${end}", endSeconds.toString())
                    .replace("{end}", endSeconds.toString())
                    .replace("{lutc}", nowSeconds.toString())
                    .replace("\${timestamp}", nowSeconds.toString())
                    .replace("\${duration}", (item.durationMinutes * 60).toString())
                    .replace("{duration}", (item.durationMinutes * 60).toString())
                    // How long ago the programme started.
                    .replace("{offset}", (nowSeconds - utcSeconds).toString())
                    .replace("{Y}", "%04d".format(Locale.ROOT, startLocal.year))
                    .replace("{m}", "%02d".format(Locale.ROOT, startLocal.month.ordinal + 1))
                    .replace("{d}", "%02d".format(Locale.ROOT, startLocal.dayOfMonth))
                    .replace("{H}", "%02d".format(Locale.ROOT, startLocal.hour))
                    .replace("{M}", "%02d".format(Locale.ROOT, startLocal.minute))
                    .replace("{S}", "%02d".format(Locale.ROOT, startLocal.second))

                ImportResult.Success(
                    MediaItemData(
                        url = url,
                        headers = StreamHints.headers(account, channel.userAgent, channel.referer),
                        isLive = false,
                        userAgent = userAgent
                    )
                )
            }

            SourceType.XTREAM -> {
                // Null username or password is passed to parse as an empty string; only a null
                // parse result fails here.
                val credentials = XtreamCredentials.parse(
                    input = account.host,
                    username = account.username.orEmpty(),
                    password = account.password.orEmpty()
                ) ?: return ImportResult.Failure(InvalidCredentials("Missing credentials"))

                val start = Instant.fromEpochMilliseconds(item.programmeStartAt)
                    .toLocalDateTime(TimeZone.currentSystemDefault())
                // The start is rendered in the device's time zone as zero-padded
                // year-month-day:hour-minute, so a 9:07 start ends in ":09-07"; seconds are
                // dropped.
                val timestamp = "%04d-%02d-%02d:%02d-%02d".format(
                    Locale.ROOT,
                    start.year, start.month.ordinal + 1, start.dayOfMonth,
                    start.hour, start.minute
                )

                // The timeshift duration is passed in minutes, unlike the M3U placeholders, which
                // use seconds.
                ImportResult.Success(
                    MediaItemData(
                        url = credentials.timeshiftUrl(
                            streamId = channel.streamId,
                            start = timestamp,
                            duration = item.durationMinutes
                        ),
                        headers = StreamHints.headers(account, channel.userAgent, channel.referer),
                        isLive = false,
                        userAgent = userAgent
                    )
                )
            }

            // The portal receives only the programme start in epoch seconds; the duration is not
            // sent.
            SourceType.STALKER -> {
                val command = channel.cmd ?: return ImportResult.Failure(
                    PlaybackException("No archive link")
                )
                val profile = account.toStalkerProfile()
                    ?: return ImportResult.Failure(InvalidCredentials("Missing MAC address"))

                // As with live links, a portal failure is returned unchanged, and success uses the
                // profile's user agent with the account host.
                when (
                    val link = stalkerClient.createArchiveLink(
                        config = profile,
                        cmd = command,
                        utc = item.programmeStartAt / 1000
                    )
                ) {
                    is ImportResult.Success -> ImportResult.Success(
                        MediaItemData(
                            url = link.value,
                            headers = StreamHints.headers(account, profile.userAgent, account.host),
                            isLive = false,
                            userAgent = profile.userAgent
                        )
                    )
                    is ImportResult.Failure -> link
                }
            }
        }
    }
}
