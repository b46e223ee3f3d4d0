package unnamed

/**
 * What the player asks StreamLinkResolver to resolve: a live channel, a film, an episode or a
 * recording (by row id, with the position to resume at), or a catch-up programme. The player
 * builds them in the constructor orders below (PlayerStateStep, SearchViewModel.toRequest).
 */
sealed class PlaybackRequest : ChannelLinkRequest {
    /** A live channel by its row id. */
    data class Channel(val id: String, override val title: String) : PlaybackRequest() {
        /** The channel's row id, as the predictive tune compares it. */
        val channelId: String get() = id
    }

    /** A film by its row id. */
    data class Movie(val resumeMs: Long, val id: String, override val title: String) : PlaybackRequest()

    /** A series episode by its row id; [seriesId] is empty when unknown. */
    data class Episode(val resumeMs: Long, val id: String, val seriesId: String, override val title: String) :
        PlaybackRequest()

    /** A finished recording by its row id. */
    data class Recording(val id: Long, val resumeMs: Long, override val title: String) : PlaybackRequest()

    /** A past programme of an archive channel. */
    data class CatchUp(val item: CatchUpItem) : PlaybackRequest() {
        override val title: String get() = item.title
    }
}
