/*
 * Runs a timeout block on the connection of the owner's source, which must be a DefaultSource.
 * Variants 0 and 1 differ only in the block's tag and return Unit. Any other variant passes the
 * two flags the other way round and returns the first element picked from the Iterable result.
 */
package unnamed

private suspend fun timedListLoadLambda(variant: Int, owner: PlaylistOwner, timeout: Long): Any? {
    when (variant) {
        0 -> {
            val source = owner.source
            ErrorUtils.runWithTimeout((source as DefaultSource).connection, false, true, TimeoutBlock(timeout, 19))
            return Unit
        }

        1 -> {
            val source = owner.source
            ErrorUtils.runWithTimeout((source as DefaultSource).connection, false, true, TimeoutBlock(timeout, 23))
            return Unit
        }

        else -> {
            val source = owner.source
            val result = ErrorUtils.runWithTimeout((source as DefaultSource).connection, true, false, TimeoutBlock(timeout, 17))
            return CollectionUtils.firstOrNull(result as Iterable<*>)
        }
    }
}
