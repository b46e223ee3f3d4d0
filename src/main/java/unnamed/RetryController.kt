package unnamed

import kotlinx.coroutines.Job

/**
 * The player's predictive tuning (PREDICTIVE_TUNING) as SearchViewModel holds it: the running
 * prediction [job] and the [pending] stream it prepared, both cleared by cancelPrediction. It is
 * built on the streams' call factory, the device profile and the memory-pressure flag, which decide
 * whether a next channel is prepared at all.
 */
class RetryController(
    val callFactory: HttpClient,
    val profiler: DeviceProfiler,
    val memoryPressure: MemoryPressure,
) {
    /** The prediction being prepared, or null. */
    var job: Job? = null

    /** What the last prediction prepared, until it is played or dropped. */
    var pending: Any? = null
}
