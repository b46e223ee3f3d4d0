/*
 * Suspends a caller until a frame arrives and then hands onFrame on, in one of three modes set by
 * the constructor used. Kind 0 posts to a Choreographer, joining the shared FrameState's batched
 * dispatch when both use the same choreographer. Kind 1 registers a request with a queue held in
 * state, against a FrameSource. Kind 2 waits on a GateLatch and then forwards the call to another
 * FrameClock. Every kind reports FrameClockKeys.KEY and uses the same UiHelpers context
 * operations, so all three occupy one slot in a context.
 */
package unnamed

import android.view.Choreographer

/**
 * Frame clock whose behaviour depends on [kind]:
 * 0 waits for an Android [Choreographer] frame, 1 queues the request on a [FrameSource],
 * 2 waits until a latch opens and then delegates to another [FrameClock].
 */
class FrameClock : ContextElement {
    /**
     * Fixed by the constructor: 0 for the Choreographer constructor, 1 for the FrameSource
     * constructor, and 2 for the FrameClock constructor.
     */
    val kind: Int
    /**
     * Holds a Choreographer, a FrameSource or a delegate FrameClock according to kind, and state
     * holds the matching FrameState, NumberParser or GateLatch.
     */
    val source: Any?
    val state: Any?

    constructor(source: FrameSource) {
        kind = 1
        this.source = source
        state = NumberParser(0)
    }

    constructor(source: FrameClock) {
        kind = 2
        this.source = source
        state = GateLatch()
    }

    constructor(choreographer: Choreographer, state: FrameState) {
        kind = 0
        source = choreographer
        this.state = state
    }

    private fun awaitChoreographerFrame(onFrame: AndroidVersion, continuation: SuspendContinuation): Any? {
        val frameState = state as FrameState
        // The suspension wraps the intercepted continuation; getResult below returns
        // COROUTINE_SUSPENDED until the callback resumes it.
        val suspension = CancellableSuspension(1, ContinuationUtils.intercepted(continuation))
        suspension.initCancellability()
        val callback = FrameCallback(suspension, this, onFrame)
        if (UiHelpers.equalsNullable(frameState.choreographer, source as Choreographer)) {
            // Same choreographer as the dispatcher: batch the callback into its next frame.
            synchronized(frameState.lock) {
                // frameScheduled ensures the shared dispatch callback is posted only once, however
                // many callbacks join the batch before the frame runs.
                frameState.pendingFrameCallbacks.add(callback)
                if (!frameState.frameScheduled) {
                    frameState.frameScheduled = true
                    frameState.choreographer.postFrameCallback(frameState.frameDispatchCallback)
                }
            }
            suspension.invokeOnCancellation(AnimationRunner(frameState, callback, 3))
        } else {
            (source as Choreographer).postFrameCallback(callback)
            suspension.invokeOnCancellation(AnimationRunner(this, callback, 4))
        }
        return suspension.getResult()
    }

    /**
     * The result is the same for every kind; the branches do not differ.
     */
    override fun minusKey(key: ComplexFactory<*>): ExecutionContext {
        return when (kind) {
            0 -> UiHelpers.contextMinusKey(this, key)
            1 -> UiHelpers.contextMinusKey(this, key)
            else -> UiHelpers.contextMinusKey(this, key)
        }
    }

    override fun plus(context: ExecutionContext): ExecutionContext {
        return when (kind) {
            0 -> UiHelpers.contextPlus(this, context)
            1 -> UiHelpers.contextPlus(this, context)
            else -> UiHelpers.contextPlus(this, context)
        }
    }

    override fun get(key: ComplexFactory<*>): ContextElement? {
        return when (kind) {
            0 -> UiHelpers.contextGet(this, key)
            1 -> UiHelpers.contextGet(this, key)
            else -> UiHelpers.contextGet(this, key)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED while waiting, or the value the frame path produced if it
     * finished without suspending.
     */
    fun awaitFrame(onFrame: AndroidVersion, continuation: SuspendContinuation): Any? {
        when (kind) {
            0 -> return awaitChoreographerFrame(onFrame, continuation)
            1 -> {
                val suspension = CancellableSuspension(1, ContinuationUtils.intercepted(continuation))
                suspension.initCancellability()
                val queue = state as NumberParser
                val request = RequestHolder()
                request.continuation = suspension
                request.onFrame = onFrame
                // The queue returns a registration, and DisposeAction disposes it if the waiting
                // caller is cancelled.
                val registration = queue.register(request, source as FrameSource)
                suspension.invokeOnCancellation(DisposeAction(0, registration))
                return suspension.getResult()
            }
            else -> {
                // Kind 2 is a state machine kept in a PausedFrameContinuation: label 0 starts,
                // label 1 resumes after the latch has opened, and label 2 resumes after the
                // delegate has finished.
                var pendingOnFrame: AndroidVersion? = onFrame
                // Reuse the resumed continuation when it carries the resume flag, else start a new one.
                val frame: PausedFrameContinuation
                if (continuation is PausedFrameContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    // Subtracting Int.MIN_VALUE clears the flag bit; for example, a stored label
                    // of Int.MIN_VALUE + 1 becomes 1.
                    frame.label = frame.label - Int.MIN_VALUE
                } else {
                    frame = PausedFrameContinuation(this, continuation)
                }
                var result = frame.result
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        // The delegate has finished, so its result is returned once it has been
                        // checked for failure.
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return result
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // onFrame is restored from the continuation, because the local copy does not
                    // survive the suspension at the latch.
                    pendingOnFrame = frame.savedOnFrame
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val latch = state as GateLatch
                    // onFrame is saved before a possible suspension so the label-1 path can
                    // recover it.
                    frame.savedOnFrame = pendingOnFrame
                    frame.label = 1
                    val awaited: Any?
                    if (latch.isOpen()) {
                        awaited = UnitValue.INSTANCE
                    } else {
                        // Park until the latch opens.
                        val suspension = CancellableSuspension(1, ContinuationUtils.intercepted(frame))
                        suspension.initCancellability()
                        synchronized(latch.lock) {
                            (latch.awaiters as ArrayList<Any?>).add(suspension)
                        }
                        suspension.invokeOnCancellation(LatchCancelHandler(latch, suspension, 17))
                        var pending = suspension.getResult()
                        // Any result that is not the suspension marker is treated as the unit
                        // value, so only a real suspension returns early.
                        if (pending != suspended) {
                            pending = UnitValue.INSTANCE
                        }
                        awaited = pending
                    }
                    if (awaited == suspended) {
                        return suspended
                    }
                }
                val delegate = source as FrameClock
                // The saved onFrame is cleared and the label set to 2 before delegating, so a
                // resume returns the delegate's result without calling it again.
                frame.savedOnFrame = null
                frame.label = 2
                // The delegate resumes this same continuation, which then enters the label-2
                // branch.
                result = delegate.awaitFrame(pendingOnFrame as AndroidVersion, frame)
                if (result != suspended) {
                    return result
                }
                return suspended
            }
        }
    }

    /**
     * Every kind reports the same key.
     */
    override val key: ComplexFactory<*>
        get() = when (kind) {
            0 -> FrameClockKeys.KEY
            1 -> FrameClockKeys.KEY
            else -> FrameClockKeys.KEY
        }

    /**
     * Applies operation once, to initial and this clock, for every kind.
     */
    override fun fold(operation: TwoArgFunction, initial: Any?): Any? {
        return when (kind) {
            0 -> operation.invoke(initial, this)
            1 -> operation.invoke(initial, this)
            else -> operation.invoke(initial, this)
        }
    }
}
