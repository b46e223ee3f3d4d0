package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.yield

/**
 * Paces imports: how many rows go into one database batch (by the device's tier, halved while the
 * system reports memory pressure), how many parsed items may wait in the queue ahead of the
 * writer, and a pause before each batch while the player is busy.
 */
class PlaybackImportGate(
    private val transactionGate: TransactionGate,
    private val memoryPressure: MemoryPressure,
    private val profiler: DeviceProfiler,
) {
    /**
     * Rows per insert batch: 200 on a LOW tier device, 500 on MEDIUM, 1000 on HIGH; half of that
     * under memory pressure.
     */
    val batchSize: Int
        get() {
            val size = when (profiler.tier) {
                DeviceTier.LOW -> 200
                DeviceTier.MEDIUM -> 500
                DeviceTier.HIGH -> 1000
            }
            return if (memoryPressure.state.value == true) size / 2 else size
        }

    /** Parsed items that may wait for the writer: two batches. */
    val queueCapacity: Int
        get() = batchSize * 2

    /** [queueCapacity] under the name ContentParser reads it by. */
    val bufferSize: Int get() = queueCapacity

    /** Whether the player is busy, which holds imports at their next batch. */
    val playbackHeld: StateFlow<Boolean> get() = transactionGate.transactionFlow

    /** Waits until the player is no longer busy, then yields to other coroutines. */
    suspend fun await() {
        transactionGate.awaitIdle()
        yield()
    }

    suspend fun beforeBatch() = await()

    suspend fun beforeFlush() = await()
}
