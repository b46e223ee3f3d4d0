/*
 * After a fixed wait, variant 0 clears the owner's loading state at five seconds; any other
 * variant cancels pending work at twelve.
 */
package unnamed

class TimeoutStateUpdater(
    val owner: StateOwner,
    val variant: Int
) {
    suspend operator fun invoke() {
        if (variant == 0) {
            kotlinx.coroutines.delay(5000L)
            owner.loadingState.set(null, false)
        } else {
            kotlinx.coroutines.delay(12000L)
            owner.cancelPending()
        }
    }
}
