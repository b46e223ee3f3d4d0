/*
 * Pulls items from a queue that a launched producer job fills, maps each through transform and
 * hands the non-null results to consumer in batches of the writer's batchSize, reporting the
 * running total through progress. Once the queue is drained it joins the job, flushes whatever is
 * left and returns failure if the shared state holds an error, otherwise success with the count.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.ErrorResult as ErrorInfo
import unnamed.PlaybackImportGate as BatchWriter

class BatchFlushSuspendLambda(
    val mapper: XtreamCategoryMapper,
    val transform: Function1<Any?, Any?>,
    val consumer: suspend (List<Any?>) -> Any?,
    val progress: suspend (Int) -> Any?,
    val producer: suspend (Any?) -> Any?
) {
    suspend fun invoke(scope: CoroutineScope): Any {
        val d: BatchWriter = mapper.batchWriter
        val queue: ItemQueue = QueueFactory.create(d.queueCapacity, 6, null)
        val state = FlowState()

        val j: Job = Launcher.start(
            scope,
            mapper.context,
            null,
            SuspendStateMachine2(producer, state, queue, null, 7),
            2
        )

        // Example: batchSize 3 with 7 non-null mapped items flushes at 3 and 6, calling progress
        // with 3 and then 6. The last item goes out after join with no progress call, giving
        // success with 7. A batchSize of 0 flushes every item alone.
        val batchSize: Int = d.batchSize
        val buffer = ArrayList<Any?>(batchSize)
        val channel = QueueIterator(queue)
        var total = 0

        while (true) {
            val hasNext: Boolean = channel.hasNext()
            if (!hasNext) break
            val item: Any? = channel.next()
            val mapped = transform.invoke(item)
            // Items that map to null are dropped and never counted.
            if (mapped != null) {
                buffer.add(mapped)
                if (buffer.size >= batchSize) {
                    d.beforeFlush()
                    val batch = CollectionUtils.copyToList(buffer)
                    consumer.invoke(batch)
                    val pushed = buffer.size
                    // buffer is cleared after consumer returns, so consumer is given the list from
                    // copyToList rather than buffer itself.
                    buffer.clear()
                    total += pushed
                    progress.invoke(total)
                }
            }
        }
        // Joining first means state is read only after the launched job has ended; the remainder
        // flush below skips beforeFlush and progress.
        j.join()
        if (buffer.isEmpty()) {
            val originalError = state.value as ErrorInfo?
            return if (originalError != null) ImportFailure(originalError) else ImportSuccess(total)
        }

        val batch = CollectionUtils.copyToList(buffer)
        consumer.invoke(batch)
        total += buffer.size
        val originalError = state.value as ErrorInfo?
        return if (originalError != null) ImportFailure(originalError) else ImportSuccess(total)
    }

}
