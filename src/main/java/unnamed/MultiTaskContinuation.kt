package unnamed

/**
 * Multi-mode helper consolidating several single-use continuation bodies:
 *
 * - mode 0: runs [Dispatcher.execute] with the given key and block.
 * - mode 1: resets the given delayer, then every delayer in the map.
 * - any other mode: deletes the given profile items.
 */
class MultiTaskContinuation(
    val subject: Any?,
    val argument: Any?,
    val payload: Any?,
    val mode: Int,
) {
    /**
     * This constructor always selects mode 1 and leaves subject null.
     */
    constructor(delayer: Delayer, delayers: Map<*, *>) : this(null, delayer, delayers, 1)

    /**
     * The casts are unchecked. Arguments of the wrong type for the mode fail only at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (mode) {
        0 -> (subject as Dispatcher).execute(argument as TaskKey, payload as suspend (Any?) -> Any?)
        1 -> {
            Delayer.reset(argument as Delayer, 0)
            // Iterate over a snapshot of the map's values.
            for (value in (payload as Map<*, *>).values.toList()) {
                Delayer.reset(value as Delayer, 0)
            }
            // Mode 0 returns the result of execute. The other modes return Unit.
            Unit
        }
        else -> {
            deleteProfileItems(
                subject as ProfileDialogs,
                argument as String,
                payload as ArrayList<*>,
            )
            Unit
        }
    }
}
