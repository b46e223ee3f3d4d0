/*
 * Collects one of two streams for owner, chosen by kind: zero collects the model's updates through
 * a gate and mapping, and any other value collects the feed's events.
 */
package unnamed

class ScopedJobContinuation(
    val kind: Int,
    val owner: Callback3
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (kind == 0) {
            val e = owner.model.updates
            val gate = FlowCollectorGate(e, 1)
            AppUi.memoizeProvider(MappedFlow(7, gate)).collect(
                CollectorOwnerAdapter(3, owner)
            )
        } else {
            owner.feed.events.flow.collect(
                ChannelLauncher(13, owner)
            )
            // Runs only after the event collection returns.
            PlatformAdapter.throwUnsupported()
        }
    }
}
