/*
 * Variant 0 executes the controller's primary task; every other variant awaits its secondary task.
 */
package unnamed

class SuspendDelegate(
    private val variant: Int,
    private val service: Subscription
) {
    suspend fun run() {
        when (variant) {
            0 -> service.controller.primaryTask.execute()
            else -> service.controller.secondaryTask.await()
        }
    }
}
