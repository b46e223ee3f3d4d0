/*
 * Runs a worker in its own context and turns the outcome into a result. A stop becomes
 * StoppedResult carrying its reason, and cancellation or any other error becomes FailedResult. The
 * result is then recorded inside a database transaction.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun runWorker(worker: Worker) = worker.execute()

internal suspend fun runWorkerWrapper(worker: Worker): Any {
    val result: WorkerResult = try {
        CoroutineUtils.runWithContext(worker.context) { runWorker(worker) }
    } catch (e: WorkerStoppedException) {
        StoppedResult(e.reason)
    } catch (e: CancellationException) {
        FailedResult()
    } catch (e: Throwable) {
        // Only unexpected errors are logged; stops and cancellations are not.
        WorkLogger.get().error(WorkerWrapperLog.TAG, "Unexpected error in WorkerWrapper", e)
        FailedResult()
    }
    return worker.database.runInTransaction(TransactionTask(result, worker, 3))
}
