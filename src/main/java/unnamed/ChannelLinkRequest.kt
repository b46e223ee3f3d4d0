package unnamed

/** What the player is asked to play (a channel, film, episode, recording or catch-up programme). */
interface ChannelLinkRequest {
    val title: String
}
