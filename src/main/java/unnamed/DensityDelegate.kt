/*
 * Delegates DensityScope and adds a gate: resetAndAwait locks it, and awaitState waits until close
 * or complete releases it, returning true only after complete.
 */
package unnamed

class DensityDelegate(private val delegate: DensityScope) : DensityScope by delegate {
    private val gate = ConflatedState()
    private var cancelled = false
    private var finished = false

    fun close() {
        finished = true
        if (gate.isLocked()) gate.unlock(null)
    }

    fun complete() {
        cancelled = true
        if (gate.isLocked()) gate.unlock(null)
    }

    suspend fun resetAndAwait() {
        gate.lock()
        cancelled = false
        finished = false
    }

    suspend fun awaitState(): Boolean {
        // Once either flag is set there is no wait. The lock-then-unlock pair waits for release
        // without keeping the gate held.
        if (!cancelled && !finished) {
            gate.lock()
            gate.unlock(null)
        }
        return cancelled
    }
}
