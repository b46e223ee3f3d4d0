/*
 * Builds a flow watching the "channels" table with a ProfileFilter made from both flags, then
 * emits everything it yields into the collector.
 */
package unnamed

internal suspend fun collectChannels(
    repository: ChannelRepository,
    collector: ValueCollector,
    previousValue: Boolean,
    forceRefresh: Boolean
) {
    val flow = CoroutineUtils.createFlow(
        (repository.channelDao as ChannelDaoImpl).database,
        false,
        arrayOf("channels"),
        ProfileFilter(forceRefresh, previousValue)
    )
    ButtonComposables.emitAll(collector, flow)
}
