/*
 * Runs one of two suspend bodies over the owner's tables. Case 0 collects change notifications
 * into a ScopedEventEmitter and suspends for as long as that flow runs. Any other index does a
 * single refresh and invalidates the owner when the refresh reports a change.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TableInvalidationCollector(
    val owner: TableObserver,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // Collects table change notifications for the observed tables.
                val invalidationTracker = owner.database.invalidationTracker
                val a = owner.tables
                val yj = invalidationTracker.observeTables(false, *a)
                val cc1 = ScopedEventEmitter(3, owner)
                yj.collect(cc1)
            }
            else -> {
                // Refreshes the tracker and invalidates the owner when tables changed.
                val invalidationTracker = owner.database.invalidationTracker
                val a = owner.tables
                // refresh receives a copy of the table array, not owner.tables itself.
                val ss = a.copyOf()
                val o = invalidationTracker.tracker.refresh(ss, invalidationTracker.onRefreshScheduled, invalidationTracker.onRefreshCompleted)
                // The owner is invalidated only when refresh returns true; false leaves it
                // untouched.
                if (o as Boolean) {
                    owner.invalidator.invalidate()
                }
            }
        }
    }
}
