/*
 * Provides the pointer-input coroutine scope for a SuspendingPointerInputNode, forwarding every
 * density and unit conversion to that node and acting as the continuation that finishes an
 * awaiting handler. When resumed, it first removes itself from the node's shared awaiters list
 * under the node's lock, then passes the result to the wrapped completion. A caller suspends
 * through setLayoutDirectionAndAwait, which records a phase and a pending continuation.
 * withTimeout can later fail that pending continuation, and centerOffset derives a centring inset
 * from the coordinator size.
 */
package unnamed

import kotlin.math.max

internal class NodeDensityScope(
    private val node: SuspendingPointerInputNode,
    private val completion: AwaitContinuation
) : DensityScope, Continuation2 {


    private val densitySource = node
    override val density: Float get() = densitySource.density
    override val fontScale: Float get() = densitySource.fontScale

    /**
     * Suspends the caller by wrapping its intercepted continuation in a cancellable one, storing
     * the phase and that continuation on this scope, and returning its result.
     */
    fun setLayoutDirectionAndAwait(phase: Phase, cont: CoroutineContinuation): Any? {
        val cancellable = AwaitContinuation(1, SerializationUtil.intercepted(cont))
        cancellable.initCancellability()
        layoutDirection = phase
        pendingContinuation = cancellable
        return cancellable.getResult()
    }

    override fun getContext(): ExecutionContext {
        return EmptyContext
    }

    /**
     * The awaiter is unregistered before completion resumes, so code resumed by the completion
     * does not see this scope still in the node's awaiters list.
     */
    override fun resumeWith(result: Any?) {
        synchronized(node.awaitersLock) {
            node.awaiters.remove(this)
        }
        completion.resumeWith(result)
    }
    private var layoutDirection = Phase.Main
    private var pendingContinuation: AwaitContinuation? = null
    /**
     * A non-positive timeout fails the stored pending continuation at once, with a TimeoutFailure
     * carrying the given value. The task launched in the node's scope is cancelled in the finally
     * block whether the block returns or throws.
     */
    suspend fun withTimeout(
        timeMillis: Long,
        block: suspend NodeDensityScope.() -> Any?
    ): Any? {
        if (timeMillis <= 0L) {
            pendingContinuation?.resumeWith(Failure(TimeoutFailure(timeMillis)))
        }
        val job = CoroutineLauncher.launch(
            node.coroutineScope(),
            null, null, DelayedTask(timeMillis, this, null, 11), 3
        )
        try {
            return this.block()
        } finally {
            job.cancel(Stop.DEFAULT)
        }
    }

    override fun toSizeFromPx(intSize: Long): Long {
        return toRawPxPacked(intSize, densitySource)
    }

    override fun toPx(dp: Float): Float {
        return densitySource.density * dp
    }

    override fun toDpFromInt(px: Int): Float {
        return densitySource.toDpFromInt(px)

    }

    override fun toDpFromSize(size: Long): Float {
        return spToPxFloat(size, densitySource)
    }

    override fun toDp(px: Float): Float {
        return px / densitySource.density
    }

    override fun roundToPx(px: Float): Int {
        return toPxRounded(px, densitySource)
    }

    override fun toPxSizeFromLong(pixels: Long): Long {
        return toPxSize(pixels, densitySource)
    }

    override fun toSizeFromDp(dp: Float): Long {
        return densitySource.toSizeFromDp(dp)
    }

    override fun toSpFromSize(size: Long): Float {
        return pxToSp(size, densitySource)
    }

    /**
     * Returns half of the positive gap on each axis between the coordinator's minimum size in
     * pixels and lastEventTime, packed as two float bit patterns. For example, a width of 100f and
     * a high half of 60 give 20f, and a negative gap clamps to 0.
     */
    fun centerOffset(): Long{
        val coords = AppUtils2.requireLayoutNodeCoordinator(node).coordinatesHolder.minimumSize()
        val bounds = toRawPxPacked(coords, node);
        val lastEventTime = node.lastEventTime
        val insetW = max(
            0F,
            Float.fromBits((bounds shr 32).toInt()) - (lastEventTime shr 32).toInt()
        ) / 2f
        val insetH = max(
            0F,
            Float.fromBits((bounds and 0xFFFF_FFFFL).toInt()) - (lastEventTime and 0xFFFF_FFFFL).toInt()
        ) / 2f
        val left = insetW.toRawBits().toLong()
        var top = insetH.toRawBits().toLong()
        return (left shl 32) or (top and 0xFFFFFFFFL)
    }

    fun getCoordinator(): LayoutCoordinatesHolder{
        return AppUtils2.requireLayoutNodeCoordinator(node).coordinatesHolder
    }

    /**
     * Only TimeoutFailure becomes null; other exceptions from the block propagate unchanged.
     */
    suspend fun withTimeoutOrNull(
        timeMillis: Long,
        block: suspend NodeDensityScope.() -> Any?
    ): Any? {
        return try {
            withTimeout(timeMillis, block)
        } catch (e: TimeoutFailure) {
            null
        }
    }
}
