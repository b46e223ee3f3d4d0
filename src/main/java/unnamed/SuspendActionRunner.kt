/*
 * Applies a list of update steps as one chained transform inside a single DataStoreUpdater update,
 * then runs each step's clean-up once that update returns.
 */
package unnamed

class SuspendActionRunner {

    suspend fun runAll(actions: List<UpdateStep>, updater: DataStoreUpdater) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        // Each step gets the previous step's output, so steps apply in list order and the
        // transform returns the last result.
        updater.updateData { data ->
            var current = data
            for (step in actions) {
                current = step.apply(current)
                cleanUps.add { step.cleanUp() }
            }
            current
        }

        // Every clean-up runs; the first failure is rethrown with the later ones suppressed.
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                // Copied to a local val so the compiler can treat it as non-null inside the
                // branch.
                val firstFailure = failure
                if (firstFailure == null) {
                    failure = e
                } else {
                    firstFailure.addSuppressed(e)
                }
            }
        }
        failure?.let { throw it }
    }
}
