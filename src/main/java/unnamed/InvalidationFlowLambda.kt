/*
 * Runs the body in an IMMEDIATE transaction on the connection. Only when the connection is not
 * already in a transaction does it first wait for the invalidation tracker and afterwards notify
 * its counter.
 */
package unnamed

private suspend fun invalidationFlowLambda(
    variant: Int,
    connection: ConnectionScope,
    body: suspend () -> Any?,
    database: RoomDatabaseLike
): Any? {
    val inTransaction = connection.isInTransaction()
    if (!inTransaction) {
        val tracker = database.invalidationTracker
        tracker.awaitReady()
    }
    val result = connection.transaction(TransactionType.IMMEDIATE, TransactionBlock(variant, null, body))
    // Checked again after the transaction, so a call nested in an outer transaction skips the
    // notification.
    if (!connection.isInTransaction()) {
        val tracker = database.invalidationTracker
        tracker.counter.notifyChanged(tracker.first, tracker.second)
    }
    return result
}
