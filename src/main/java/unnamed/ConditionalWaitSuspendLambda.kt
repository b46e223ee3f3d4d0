/*
 * Calls retryWithDelay with 20 only when the flag is true, and otherwise returns at once.
 */
package unnamed

internal suspend fun conditionalWait(repeatWhenTrue: Boolean, owner: CoroutineState) {
    if (repeatWhenTrue) {
        retryWithDelay(owner, 20)
    }
}
