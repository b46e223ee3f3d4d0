package unnamed

import tv.solvirio.core.database.entity.ChannelEntity

/** How StreamLinkResolver builds a link from what a source stores: request headers and catch-up templates. */
object StreamHints {
    /**
     * Catch-up modes (M3U `catchup` / `catchup-type`) whose archive is the live URL with
     * `utc={utc}&lutc={lutc}` appended, so no catch-up-source is needed.
     */
    val catchupModes = setOf("shift", "timeshift")

    /** The placeholders StreamLinkResolver.resolveCatchupLink fills; a template needs at least one. */
    val markers = listOf(
        "{utc}", "{start}", "{utcend}", "{end}", "{lutc}", "\${timestamp}", "{duration}", "{offset}",
        "{Y}", "{m}", "{d}", "{H}", "{M}", "{S}",
    )

    /**
     * The stored link of a channel, played as it is; null when the channel has none and the
     * portal has to create one from its `cmd`.
     */
    fun channelItem(channel: ChannelEntity, account: PlaylistConfig): MediaItemData? {
        val url = channel.url?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return MediaItemData(
            url = url,
            headers = headers(account, channel.userAgent, channel.referer),
            isLive = true,
            userAgent = channel.userAgent ?: account.userAgent,
        )
    }

    /**
     * The headers a stream of [account] is requested with: the given user agent and referer, each
     * falling back to the source's own.
     */
    fun headers(account: PlaylistConfig, userAgent: String?, referer: String?): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        (userAgent ?: account.userAgent).takeIf { it.isNotBlank() }?.let { headers["User-Agent"] = it }
        (referer ?: account.referer)?.takeIf { it.isNotBlank() }?.let { headers["Referer"] = it }
        return headers
    }
}
