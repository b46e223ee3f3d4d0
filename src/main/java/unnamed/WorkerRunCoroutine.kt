/*
 * Runs the worker's d() when isImmediate is true, otherwise its c(), returning that call's result.
 */
package unnamed

import androidx.work.CoroutineWorker

object WorkerRunCoroutine {
    suspend operator fun invoke(worker: CoroutineWorker, isImmediate: Boolean): Any? {
        return if (isImmediate) {
            worker.d()
        } else {
            worker.c()
        }
    }
}
