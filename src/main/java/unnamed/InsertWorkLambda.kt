/*
 * Builds a load source from the holder's prepend or append event channel while holding the
 * holder's lock, then dispatches it with the matching load type.
 */
package unnamed

// caseIndex 0 loads the prepend source, any other value the append source.
class InsertWorkLambda(val caseIndex: Int, val chain: LoadDispatcher) : suspend (LoadScope) -> Unit {

    override suspend fun invoke(scope: LoadScope) {
        val holder = chain.stateHolder
        val lock = holder.lock
        lock.lock()
        val source: SwitchFlow
        try {
            val channels = holder.channels
            source = if (caseIndex == 0) {
                val events = FlowUtils.toFlow(channels.prependEvents)
                SwitchFlow(events, ChannelUpdateLambda(channels, null, 1))
            } else {
                val events = FlowUtils.toFlow(channels.appendEvents)
                SwitchFlow(events, ChannelUpdateLambda(channels, null, 0))
            }
        } finally {
            lock.unlock(null)
        }
        // Dispatch runs after the lock is released, so the lock guards only reading the channels
        // and building the flow.
        chain.dispatch(source, if (caseIndex == 0) LoadType.PREPEND else LoadType.APPEND)
    }
}
