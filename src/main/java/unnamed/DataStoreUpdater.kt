/*
 * Applies a transform to the current data under a lock, and refuses once the initializer flag is
 * set. Only changed values are written out and cached.
 */
package unnamed

class DataStoreUpdater(val source: LoadSource, val initializer: Ref, val dataStore: DataStore2, val scope: Emitter) {
    suspend fun updateData(transform: GetTitleUseCase): Any?
    {
        val lock = source
        val init = initializer
        val current = dataStore
        val writer = scope
        lock.lock()
        try {
            if (init.value) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newData = transform(current.value)
            // Equal results skip both the write and the cache update.
            if (newData != current.value) {
                // The write comes before caching, so a throwing write leaves the old value in
                // place.
                writer.write(newData, false)
                current.value = newData
            }
            return current.value
        } finally {
            lock.unlock(null)
        }
    }
}
