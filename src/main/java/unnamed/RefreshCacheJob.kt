/*
 * Calls resetAndAwait on the refresher for every mode value.
 */
package unnamed

class RefreshCacheJob(
    val refresher: DensityDelegate,
    val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 -> refresher.resetAndAwait()
            else -> refresher.resetAndAwait()
        }
    }
}
