package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

/** Where a producer puts its items; closed when it ends, cancelled when the reader gives up. */
interface CloseableSink {
    fun put(item: Any?)

    fun close(cause: Throwable?): Boolean

    fun cancel()
}

/** A bounded queue of items between a producer and the reader that drains it (BatchFlushSuspendLambda). */
class ItemQueue(capacity: Int) : CloseableSink {
    val channel = Channel<Any?>(capacity)

    /** Waits while the queue is full; throws once the reader has cancelled it. */
    override fun put(item: Any?) {
        channel.trySendBlocking(item).getOrThrow()
    }

    override fun close(cause: Throwable?): Boolean = channel.close(cause)

    override fun cancel() = channel.cancel()
}

object QueueFactory {
    /** A queue of [capacity] items; [defaults] and [onUndelivered] stand for the channel options left at their defaults. */
    fun create(capacity: Int, defaults: Int, onUndelivered: Any?): ItemQueue = ItemQueue(capacity)

    /** [create] under the name ContentParser calls. */
    fun newBuffer(capacity: Int, defaults: Int, onUndelivered: Any?): ItemQueue = create(capacity, defaults, onUndelivered)
}

/** Reads [queue] until its producer closes it. */
class QueueIterator(queue: ItemQueue) {
    private val items = queue.channel.iterator()

    suspend fun hasNext(): Boolean = items.hasNext()

    fun next(): Any? = items.next()
}

/**
 * The item callback a producer gets (a [StreamListListener]): kind 2, the only one the build makes, puts each
 * item into [sink].
 */
class SinkWrapper(private val kind: Int, private val sink: CloseableSink?) : (Any) -> Unit {
    override fun invoke(item: Any) {
        sink!!.put(item)
    }

    /** Gives up the queue, so a producer waiting on a full queue stops. */
    fun cancel() {
        sink?.cancel()
    }
}

/** The error a producer left for its reader; SuspendStateMachine2 sets it as [result], the reader reads [value]. */
class FlowState {
    @Volatile
    var value: Any? = null

    var result: Any?
        get() = value
        set(error) {
            value = error
        }
}

object Launcher {
    /**
     * Runs [block] (a suspend lambda of the scope) as a child of [scope] on [context]; a null [start] starts it at
     * once. [defaults] stands for the parameters left at their defaults.
     */
    fun start(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: BinaryFunction, defaults: Int = 0): Job =
        scope.launch(context, start ?: CoroutineStart.DEFAULT) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(this, continuation) }
        }
}
