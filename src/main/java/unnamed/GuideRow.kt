package unnamed

/**
 * A channel in the guide with the programme airing now and the one after it, when known (the first commit's
 * EpgGuideLoader builds it as ChannelRow(channel, current, next); ChannelRepository reads nowProgram/nextProgram).
 */
data class GuideRow(
    val channel: Channel2,
    val current: Programme? = null,
    val next: Programme? = null,
) {
    val nowProgram: Programme? get() = current
    val nextProgram: Programme? get() = next
}
