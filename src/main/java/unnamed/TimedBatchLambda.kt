/*
 * Runs one suspend task chosen by mode, casting first and second to that task's types. The tasks
 * are a channel sync that returns its result, a wait followed by a timer update, or an impression
 * insert.
 */
package unnamed

class TimedBatchLambda(
    val first: Any,
    val second: Any,
    val timeout: Long,
    val mode: Int,
) {
    /**
     * Takes timeout before timer but stores timer as second, selecting mode 1.
     */
    constructor(delayer: Delayer, timeout: Long, timer: Timer2) : this(delayer, timer, timeout, 1)

    suspend fun invoke(): Any? {
        return when(mode) {
            0 -> {
                FlowObserver.syncChannelContent(first as ChannelDao, second as List<*>, timeout)
            }
            1 -> {
                Delayer.awaitReady(first as Delayer, 0)
                (second as Timer2).update(timeout)
                Unit
            }
            else -> {
                FlowHelper.insertItemImpressions(first as QueryDatabase, second as List<*>, timeout)
                Unit
            }
        }
    }
}
