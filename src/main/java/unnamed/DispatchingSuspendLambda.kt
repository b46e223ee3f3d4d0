// SuspendLambda is internal to the Kotlin runtime; these suppressions let this class extend it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.data.work.CatalogSyncWorker
import tv.solvirio.core.database.entity.FavoriteEntity

// One suspend lambda class serving many call sites: caseId selects the body, label is the
// state of that body's state machine, and firstArg/secondArg/capturedValue hold its captures.
class DispatchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Holds the step of the selected body where the next invokeSuspend call resumes. Each body
     * sets it to the next step before a suspending call, so a later resumption enters the matching
     * branch. A value that a body does not handle makes it throw IllegalStateException. It starts
     * at 0 and is never reset, so one instance runs its body once.
     */
    @JvmField
    var label = 0
    /**
     * Fixed at construction and copied by create. Any value outside 0..28 becomes 29 there. The
     * running instance therefore always takes the same branch of invokeSuspend as the instance it
     * was made from.
     */
    @JvmField
    val caseId: Int
    /**
     * The one capture that never changes. Its type depends on caseId, and each body casts it to
     * what it needs: a listener, a store, a view model, a key set, a block and so on.
     */
    @JvmField
    val capturedValue: Any?
    @JvmField
    var firstArg: Any? = null
    /**
     * Like firstArg, this slot has two jobs. It carries a capture or the invoke argument into a
     * body, and it holds locals that must survive a suspension, because locals are lost when
     * invokeSuspend returns COROUTINE_SUSPENDED. Bodies set both slots to null before their last
     * suspension when nothing after it reads them.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Sets both captures up front. create uses it for cases 0, 3, 6, 10, 18, 23 and 24, whose
     * bodies ignore the invoke argument. The 2 passed to SuspendLambda is the arity, matching
     * Function2: one argument plus the continuation.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        capturedValue: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.capturedValue = capturedValue
    }

    /**
     * Leaves firstArg null. create then fills it from the invoke argument, or leaves it for the
     * body to use only as a spill slot. Case 18 also calls this constructor directly, so secondArg
     * becomes the scroll controller and capturedValue the block for case 17.
     */
    constructor(
        secondArg: Any?,
        capturedValue: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        this.secondArg = secondArg
        this.capturedValue = capturedValue
    }

    /**
     * Sets only the caseId and the fixed capture. create then puts the invoke argument into
     * secondArg for cases 4, 15 and 29, and drops it for case 25.
     */
    constructor(
        caseId: Int,
        completion: Continuation<Any?>?,
        capturedValue: Any?,
    ) : super(2, completion) {
        this.caseId = caseId
        this.capturedValue = capturedValue
    }

    // Case 28: runs the block and reports its outcome to a future completer.
    private fun completeFuture(result: Result<Any?>): Any? {
        // Body of case 28, kept outside invokeSuspend. The cast runs before the label check, so a
        // capture of the wrong type fails first.
        val completer = capturedValue as FutureCompleter
        // Only 0 (start) and 1 (resumed after the block suspended) are valid for this body.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val value: Any?
            if (label == 0) {
                // Rethrows a failure handed to the start of the coroutine. This call is inside the
                // try, so that failure also goes to the completer instead of escaping.
                result.getOrThrow()
                val scope = firstArg as CoroutineScope
                val block = secondArg as Function2<Any?, Any?, Any?>
                label = 1
                // The block gets this as its continuation. If it suspends and later finishes,
                // resumption comes back here with label 1 and the block's value in result.
                value = block.invoke(scope, this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                value = result.getOrThrow()
            }
            // Reached with the block's value on both the direct path and the resumed path.
            completer.set(value)
        } catch (e: CancellationException) {
            // The completer is marked as attempted before the cancel. The three references are
            // dropped only when cancel(true) returns true. For example, a future that has already
            // completed returns false and keeps them.
            completer.attempted = true
            val future = completer.future
            if (future != null && future.delegate.cancel(true)) {
                completer.tag = null
                completer.future = null
                completer.cancelFuture = null
            }
        } catch (e: Throwable) {
            // Every other failure, including one raised when the block resumes, becomes the
            // future's exception.
            completer.setException(e)
        }
        // Every path that does not suspend returns Unit. The block's failure never reaches this
        // coroutine's caller; it is visible only through the future.
        return Unit
    }

    /**
     * Builds the instance that actually runs: a new object per call, with the same caseId and
     * captures. One factory instance can be invoked many times, and each run gets its own label
     * and spill slots. value is the first invoke argument. Cases 1, 5, 7, 8, 9, 12, 16, 17, 20,
     * 21, 22 and 28 put it in firstArg; cases 4, 15 and 29 put it in secondArg; the rest drop it.
     * Example: case 1 invoked with a SendScope s gives a copy with firstArg s and the captured
     * watched state in secondArg.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> DispatchingSuspendLambda(firstArg, secondArg, capturedValue, continuation, 0)
            1 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 1).also { it.firstArg = value }
            2 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 2)
            3 -> DispatchingSuspendLambda(firstArg, secondArg, capturedValue, continuation, 3)
            4 -> DispatchingSuspendLambda(4, continuation, capturedValue).also { it.secondArg = value }
            5 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 5).also { it.firstArg = value }
            6 -> DispatchingSuspendLambda(firstArg, secondArg, capturedValue, continuation, 6)
            7 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 7).also { it.firstArg = value }
            8 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 8).also { it.firstArg = value }
            9 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 9).also { it.firstArg = value }
            10 -> DispatchingSuspendLambda(firstArg, secondArg, capturedValue, continuation, 10)
            11 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 11)
            12 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 12).also { it.firstArg = value }
            13 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 13)
            14 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 14)
            15 -> DispatchingSuspendLambda(15, continuation, capturedValue).also { it.secondArg = value }
            16 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 16).also { it.firstArg = value }
            17 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 17).also { it.firstArg = value }
            18 -> DispatchingSuspendLambda(firstArg, secondArg, capturedValue, continuation, 18)
            19 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 19)
            20 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 20).also { it.firstArg = value }
            21 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 21).also { it.firstArg = value }
            22 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 22).also { it.firstArg = value }
            23 -> DispatchingSuspendLambda(firstArg, secondArg, capturedValue, continuation, 23)
            24 -> DispatchingSuspendLambda(firstArg, secondArg, capturedValue, continuation, 24)
            25 -> DispatchingSuspendLambda(25, continuation, capturedValue)
            26 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 26)
            27 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 27)
            28 -> DispatchingSuspendLambda(secondArg, capturedValue, continuation, 28).also { it.firstArg = value }
            else -> DispatchingSuspendLambda(29, continuation, capturedValue).also { it.secondArg = value }
        }
    }

    /**
     * Starts a run. create makes the fresh instance, and its first step is given a successful Unit
     * result, so the getOrThrow at label 0 passes. The return value is either COROUTINE_SUSPENDED,
     * meaning the rest completes through the continuation p2, or the body's final value. The
     * receiving instance's own label never changes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Each branch is one body written as a state machine. At label 0 it checks result (a failed
     * start throws at once), reads its inputs and saves what later steps need in firstArg or
     * secondArg. It then sets the next label and calls a suspending function with this as
     * continuation. If that call returns COROUTINE_SUSPENDED, the marker is returned. The callee
     * later calls resumeWith, which re-enters this method with the new label and the call's value
     * or exception in result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Case 0: emits a release signal through the emitter, then calls the optional
            // listener.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val emitter = firstArg as InteractionEmitter
                        val signal = secondArg as ReleaseSignal
                        label = 1
                        if (emitter.emit(signal, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after emit has completed, either directly or after resuming. If
                // emit throws, including on cancellation, the listener is not called.
                val listener = capturedValue as CompletionListener?
                listener?.onComplete()
                return Unit
            }
            // Case 1: collects a flow built by StateFlows.observe from the watched state. Each
            // value goes to a StateChangeCollector that holds the send scope, the state and the
            // target.
            1 -> {
                val state = secondArg as WatchedState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as SendScope
                        val changes = StateFlows.observe(StateLambda(2, state))
                        val target = capturedValue as MutableValue
                        val collector = StateChangeCollector(scope, state, target, 0)
                        label = 1
                        // Every emission is handled inside collect. The body resumes at label 1
                        // only after collection has ended or failed, and then returns Unit.
                        if (changes.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 2: loads an image for the painter and turns the outcome into a painter state.
            2 -> {
                val input = capturedValue as PainterInput
                val painter = secondArg as ImagePainter
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // With a preview handler, the request is built with the flag set to true,
                        // and the handler's result becomes the new state as it is, skipping the
                        // mapping below. Without one, the request is built with false and run by
                        // the loader.
                        val previewHandler = painter.previewHandler
                        if (previewHandler != null) {
                            val request = painter.buildRequest(input.request, true)
                            val loader = input.loader
                            label = 1
                            // label is 1 before this call, so if the handler suspends, resumption
                            // enters the branch that applies the handler's result.
                            val handled = (previewHandler as DefaultPreviewHandler).handle(loader, request, this)
                            if (handled === suspended) {
                                return suspended
                            }
                            painter.updateState(handled as PainterState)
                            return Unit
                        }
                        val request = painter.buildRequest(input.request, false)
                        val loader = input.loader
                        firstArg = painter
                        label = 2
                        // Resumption after a suspended load arrives at label 2 with the loader's
                        // result and continues at the mapping below.
                        loaded = loader.execute(request, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        val handled = result.getOrThrow()
                        painter.updateState(handled as PainterState)
                        return Unit
                    }
                    2 -> loaded = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Maps the load result. A success gives PainterSuccess with a paint made from its
                // image. An error gives PainterError, whose paint is null when the error carries
                // no image. Any other LoadResult subtype throws NoWhenBranchMatchedException.
                val loadResult = loaded as LoadResult
                val state: PainterState
                if (loadResult is LoadSuccess) {
                    val paint = ImagePainters.toPainter(loadResult.image, loadResult.request.context)
                    state = PainterSuccess(paint, loadResult)
                } else {
                    if (loadResult !is LoadError) {
                        throw NoWhenBranchMatchedException()
                    }
                    val image = loadResult.image
                    var paint: ImagePaint? = null
                    if (image != null) {
                        paint = ImagePainters.toPainter(image, loadResult.request.context)
                    }
                    state = PainterError(paint, loadResult)
                }
                painter.updateState(state)
                return Unit
            }
            // Case 3: brings the target's bounds into view within the viewport node. It suspends
            // until the request is served or cancelled, or returns at once if no request is
            // needed.
            3 -> {
                val target = firstArg as BringIntoViewTarget
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewport = target.viewportNode
                        val layout = secondArg as LayoutTarget
                        val rectSource = capturedValue as RectSource
                        // The provider computes the bounds to show from the target, the layout and
                        // the rect source. It is stored in the request, so the queue can read the
                        // current bounds again later.
                        val boundsProvider = BoundsProvider(target, layout, rectSource)
                        label = 1
                        // label becomes 1 before any suspension can happen, so when the waiter
                        // resumes this coroutine, it enters the label 1 branch.
                        val bounds = boundsProvider.invoke() as Bounds?
                        var outcome: Any?
                        if (bounds != null && !ViewportNode.isFullyVisible(viewport, bounds, 0L, 0L, 3)) {
                            // Nothing is queued when the bounds are null or already fully visible;
                            // the body then returns Unit without suspending. Otherwise a
                            // cancellable waiter wraps the intercepted continuation, and this
                            // coroutine suspends on the waiter until it is resumed or cancelled.
                            val waiter = CancellableWaiter(1, intercepted())
                            waiter.initCancellability()
                            val request = BringIntoViewRequest(boundsProvider, waiter)
                            val queue = viewport.requestQueue
                            val requests = queue.requests
                            // The bounds are read again. If they are now null there is nothing to
                            // show, so the waiter is resumed at once, and getResult below gives a
                            // value rather than the marker.
                            val newBounds = boundsProvider.invoke() as Bounds?
                            if (newBounds == null) {
                                waiter.resumeWith(Result.success(Unit))
                            } else {
                                // The callback built from the queue and the request runs if the
                                // waiter is cancelled.
                                waiter.invokeOnCancellation(RequestCallback(queue, request, 7))
                                // Scans the existing requests from the newest (last index) down to
                                // 0. On an empty list, until(0, 0) gives first 0 and last -1, so
                                // the scan is skipped and the request is inserted at index 0.
                                val range = Ranges.until(0, requests.size)
                                val first = range.first
                                var index = range.last
                                // Keep requests ordered from outermost to innermost bounds.
                                run insert@{
                                    if (first <= index) {
                                        while (true) {
                                            // A request whose provider now gives null bounds is
                                            // passed over, and the scan moves to the next lower
                                            // index.
                                            val existing = (requests.content[index] as BringIntoViewRequest).currentBounds.invoke() as Bounds?
                                            if (existing != null) {
                                                // If the new bounds lie inside an existing request's
                                                // bounds, their intersection equals the new bounds;
                                                // the new request then goes right after that one and
                                                // the scan stops. Example: existing (0,0)-(100,100)
                                                // and new (10,10)-(20,20) intersect to the new rect,
                                                // so the new request is inserted after the existing
                                                // one.
                                                val overlap = newBounds.intersect(existing)
                                                if (overlap == newBounds) {
                                                    requests.add(index + 1, request)
                                                    return@insert
                                                }
                                                // Here the intersection equals neither rect, so the
                                                // bounds overlap only partly or not at all. Every
                                                // request from the end of the list down to this
                                                // index is cancelled with the shared cause, and the
                                                // scan continues toward index 0. If the existing
                                                // bounds lie inside the new ones, nothing is
                                                // cancelled.
                                                if (overlap != existing) {
                                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                    var last = requests.size - 1
                                                    if (index <= last) {
                                                        while (true) {
                                                            (requests.content[last] as BringIntoViewRequest).continuation.cancel(cause)
                                                            if (last == index) {
                                                                break
                                                            }
                                                            last--
                                                        }
                                                    }
                                                }
                                            }
                                            if (index == first) {
                                                break
                                            }
                                            index--
                                        }
                                    }
                                    // Reached when no remaining request contains the new bounds,
                                    // so the new request becomes the first, outermost entry.
                                    requests.add(0, request)
                                }
                                // Starts an animation only when none is running.
                                if (!viewport.isAnimating) {
                                    viewport.launchAnimation(0L)
                                }
                            }
                            // getResult returns COROUTINE_SUSPENDED while the waiter has not been
                            // resumed. Any other result is replaced by Unit.
                            outcome = waiter.getResult()
                            if (outcome !== suspended) {
                                outcome = Unit
                            }
                        } else {
                            outcome = Unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 4: loads all items from the store, starts the task, then emits each item to the
            // collector in list order.
            4 -> {
                val source = capturedValue as ReplaySource
                val iterator: Iterator<*>
                val collector: ValueCollector
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = secondArg as ValueCollector
                        val store = source.store as ItemStore
                        // The collector is saved so the label 1 resumption can read it back after
                        // a suspended load.
                        secondArg = collector
                        label = 1
                        val loaded = store.loadAll(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        val items = loaded as List<*>
                        (source.startable as StartableTask).start()
                        iterator = items.iterator()
                    }
                    1 -> {
                        collector = secondArg as ValueCollector
                        val items = result.getOrThrow() as List<*>
                        (source.startable as StartableTask).start()
                        iterator = items.iterator()
                    }
                    2 -> {
                        iterator = firstArg as Iterator<*>
                        collector = secondArg as ValueCollector
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Before each emit, the iterator and the collector are saved and label becomes 2,
                // so a suspended emit resumes at the next item. An empty list emits nothing and
                // returns Unit.
                while (iterator.hasNext()) {
                    val item = iterator.next() as StoredItem
                    secondArg = collector
                    firstArg = iterator
                    label = 2
                    if (collector.emit(item, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 5: sets a listener built from the scope on the task handle, then runs the
            // captured block with the scope as its receiver. The listener is always set before the
            // block starts.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as ActionScope
                        (secondArg as TaskHandle).setListener(ScopeLambda(7, scope))
                        val block = capturedValue as SuspendBlock
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 6: runs a sync block, built from the request and the reporter, within the
            // context taken from the CatalogSyncWorker's dependencies, then returns Unit.
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = (firstArg as CatalogSyncWorker).dependencies.context
                        val request = secondArg as SyncRequest
                        val reporter = capturedValue as SyncReporter
                        val block = SyncBlock(request, reporter, null)
                        label = 1
                        if (CoroutineOps.runWithin(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 7: produces a channel in the given scope and forwards all of its elements to
            // the collector. The body ends when emitAllFrom returns.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as CoroutineScope
                        val collector = secondArg as ValueCollector
                        val channel = (capturedValue as ChannelProducer).produce(scope)
                        label = 1
                        if (ChannelSupport.emitAllFrom(collector, channel, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 8: sends the captured value through the queue and reports the outcome as a
            // value instead of throwing.
            8 -> {
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel: SendPort = secondArg as BufferedQueue
                        try {
                            label = 1
                            // Any exception from the send, or from its resumption, is caught and
                            // recorded. Only a failure passed to the start, checked by the
                            // getOrThrow above, escapes this body.
                            if (channel.send(this, capturedValue) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Success wraps Unit; failure wraps ClosedOutcome holding the exception. For
                // example, a send cancelled while suspended returns
                // ChannelOutcome(ClosedOutcome(the cancellation exception)).
                val outcome: Any = if (failure == null) Unit else ClosedOutcome(failure)
                return ChannelOutcome(outcome)
            }
            // Case 9: emits a banner with null id and title, looks up the channel whose id was
            // captured, then emits a second banner with that channel's id and title. The steps
            // resume at label 1 (first emit), 2 (lookup) and 3 (second emit).
            9 -> {
                val collector = firstArg as ValueCollector
                val channel: TvChannel?
                when (label) {
                    // Labels 0 and 1 share this block. Label 1 enters it after a suspended first
                    // emit, skipping straight to the lookup.
                    0, 1 -> {
                        if (label == 0) {
                            result.getOrThrow()
                            val banner = ChannelBanner(null, null)
                            firstArg = collector
                            label = 1
                            if (collector.emit(banner, this) === suspended) {
                                return suspended
                            }
                        } else {
                            result.getOrThrow()
                        }
                        // A null id skips the lookup. The second banner then carries nulls, just
                        // as when the lookup finds no channel.
                        val channelId = secondArg as String?
                        if (channelId == null) {
                            channel = null
                        } else {
                            val repository = (capturedValue as PlayerViewModel).channelRepository
                            firstArg = collector
                            label = 2
                            val found = repository.findById(channelId, this)
                            if (found === suspended) {
                                return suspended
                            }
                            channel = found as TvChannel?
                        }
                    }
                    2 -> channel = result.getOrThrow() as TvChannel?
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val id = if (channel != null) channel.id else null
                val title = if (channel != null) channel.title else null
                val banner = ChannelBanner(id, title)
                // Cleared before the last suspension, because the label 3 branch only checks
                // result and returns.
                firstArg = null
                label = 3
                if (collector.emit(banner, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Case 10: schedules a recording of the program on the captured channel, shows a
            // result message for 3000 ms, then clears it.
            10 -> {
                val program = capturedValue as Program
                val viewModel = firstArg as PlayerViewModel
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val recordings = viewModel.recordingRepository
                        val channelId = (secondArg as TvChannel).id
                        label = 1
                        // The scheduling block runs on the recording repository's dispatcher. Its
                        // ScheduleResult comes back either directly or through the label 1 branch.
                        outcome = CoroutineCalls.withContext(
                            recordings.dispatcher,
                            ScheduleRecordingBlock(recordings, channelId, program, null),
                            this,
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        viewModel.message.setValue(null)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scheduleResult = outcome as ScheduleResult
                val message = viewModel.message
                val text: String
                if (scheduleResult is ScheduleSuccess) {
                    text = "Recording scheduled: " + program.title
                } else {
                    if (scheduleResult !is ScheduleFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    // On failure, the message shows the error's own description instead of the
                    // fixed success text.
                    text = scheduleResult.error.describe()
                }
                message.setValue(text)
                label = 2
                // If the delay is cancelled, the label 2 resumption throws from getOrThrow before
                // setValue(null), so the message stays set.
                if (Delays.delay(3000L, this) === suspended) {
                    return suspended
                }
                viewModel.message.setValue(null)
                return Unit
            }
            // Case 11: resolves the active profile id, then runs a repository block on the history
            // dispatcher with that id, the captured channel id and ContentType.LIVE.
            11 -> {
                val history: HistoryRepository
                val profileId: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = secondArg as PlayerViewModel
                        history = viewModel.historyRepository
                        val profiles = viewModel.profiles
                        // The repository is saved because activeProfileId may suspend, and the
                        // label 1 branch needs the repository back.
                        firstArg = history
                        label = 1
                        profileId = profiles.activeProfileId(this)
                        if (profileId === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        history = firstArg as HistoryRepository
                        profileId = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The id arrives boxed as Any?. Any Number is accepted and converted, so an Int 7
                // becomes 7L, for example.
                val longValue = (profileId as Number).toLong()
                val channelId = capturedValue as String
                firstArg = null
                label = 2
                val context = history.dispatcher
                val type = ContentType.LIVE
                if (CoroutineCalls.withContext(context, RepositoryBlock(history, longValue, channelId, type, null, 4), this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Case 12: runs a transaction block, built from the access and the pending write, in a
            // DEFERRED transaction.
            12 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val runner = firstArg as TransactionRunner
                        val access = secondArg as DatabaseAccess
                        val write = capturedValue as PendingWrite
                        val block = TransactionBlock(access, write, null, 0)
                        label = 1
                        // No suspension check is needed here. The value is returned as it is, even
                        // when it is COROUTINE_SUSPENDED, and on resumption label 1 returns the
                        // transaction's result.
                        outcome = runner.withTransaction(TransactionMode.DEFERRED, block, this)
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            // Case 13: has the same two steps as case 11. It resolves the active profile, then
            // runs ProfileSetBlock variant 0 on the profile store's dispatcher with the id and the
            // captured key set.
            13 -> {
                val profiles: ProfileStore
                val profileId: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        profiles = (secondArg as ProfileScopedRepository).profiles
                        firstArg = profiles
                        label = 1
                        profileId = profiles.activeProfileId(this)
                        if (profileId === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        profiles = firstArg as ProfileStore
                        profileId = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A non-Number id throws ClassCastException here, before any write is attempted.
                val longValue = (profileId as Number).toLong()
                val keys = capturedValue as Set<*>
                firstArg = null
                label = 2
                if (CoroutineCalls.withContext(profiles.dispatcher, ProfileSetBlock(profiles, longValue, keys, null, 0), this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Case 14: works like case 13, but passes one captured string key to ProfileKeyBlock
            // variant 1.
            14 -> {
                val profiles: ProfileStore
                val profileId: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        profiles = (secondArg as ProfileScopedRepository).profiles
                        firstArg = profiles
                        label = 1
                        profileId = profiles.activeProfileId(this)
                        if (profileId === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        profiles = firstArg as ProfileStore
                        profileId = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val longValue = (profileId as Number).toLong()
                val key = capturedValue as String
                firstArg = null
                label = 2
                if (CoroutineCalls.withContext(profiles.dispatcher, ProfileKeyBlock(profiles, longValue, key, null, 1), this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Case 15: streams the store's data. It reads the current state, emits that state's
            // value, then emits all later updates to the same collector.
            15 -> {
                val store = capturedValue as PreferenceStore
                val state: StoreState
                val collector: ValueCollector
                when (label) {
                    // Labels 0 and 1 share this block. Label 1 enters it with the read result
                    // after a suspended read.
                    0, 1 -> {
                        val read: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            collector = secondArg as ValueCollector
                            secondArg = collector
                            label = 1
                            // The first read runs in the store scope's coroutine context, through
                            // StoreBlock variant 2.
                            read = CoroutineCalls.withContext(store.scope.coroutineContext, StoreBlock(store, null, 2), this)
                            if (read === suspended) {
                                return suspended
                            }
                        } else {
                            collector = secondArg as ValueCollector
                            read = result.getOrThrow()
                        }
                        state = read as StoreState
                        // Only DataState carries a value. FailedReadState rethrows its cause, and
                        // FinalState ends the body without emitting anything. UninitializedState
                        // and VersionedState are rejected with IllegalStateException, and any
                        // other subtype throws NoWhenBranchMatchedException.
                        if (state !is DataState) {
                            if (state !is UninitializedState) {
                                if (state is FailedReadState) {
                                    throw state.cause
                                }
                                if (state is FinalState) {
                                    return Unit
                                }
                                if (state is VersionedState) {
                                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                }
                                throw NoWhenBranchMatchedException()
                            }
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        val value = state.value
                        secondArg = collector
                        // The state is saved because the update chain below is built from it after
                        // the emit resumes at label 2.
                        firstArg = state
                        label = 2
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        state = firstArg as DataState
                        collector = secondArg as ValueCollector
                        result.getOrThrow()
                    }
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Updates pass through a StoreBlock mapping, then StateFilter, then StateTakeWhile
                // (which is given the state just emitted), then a FlowSource and a collecting
                // wrapper with StoreCollectBlock. emitAll forwards whatever comes out of that
                // chain to the collector.
                val updates = store.stateHolder.updates
                val mapped = FlowTransform(updates, StoreBlock(store, null, 0))
                val filtered = FlowTransform(mapped, StateFilter(2, null, 1), 2)
                val limited = FlowTransform(filtered, StateTakeWhile(2, null, state), 1)
                val source = FlowSource(2, limited)
                val collecting = CollectingFlow(source, StoreCollectBlock(store, null))
                secondArg = null
                firstArg = null
                label = 3
                if (CoroutineOps.emitAll(collector, collecting, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Case 16: queues an update for the store and suspends until its acknowledgement
            // completes, returning the acknowledged value.
            16 -> {
                val store = secondArg as PreferenceStore
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as CoroutineScope
                        val ack = NodeSupport.newCompletable()
                        // A DataState snapshot is replaced by VersionedState holding only its
                        // version, so the message carries the version and not the data. Example: a
                        // DataState with version 5 becomes VersionedState(5).
                        var current = store.stateHolder.current()
                        if (current is DataState) {
                            val version = current.version
                            current = VersionedState(version)
                        }
                        val transform = capturedValue as Function2<Any?, Any?, Any?>
                        val context = scope.coroutineContext
                        val message = WriteMessage(transform, ack, current, context)
                        val queue = store.writeQueue
                        // trySend does not suspend. A closed queue rethrows its closing cause, or
                        // ClosedSendError when it closed without one. Any other failed offer fails
                        // the check with IllegalStateException.
                        val offered = (queue.channel as BufferedQueue).trySend(message)
                        if (offered is ClosedOutcome) {
                            val cause = offered.cause
                            throw cause ?: ClosedSendError("Channel was closed normally")
                        }
                        if (offered !is FailedOutcome) {
                            // Only a sender that finds the counter at 0 launches the consumer in
                            // the queue's scope. Example: with the counter at 0, this sender
                            // launches the consumer and leaves the counter at 1; a second sender
                            // then reads 1, only increments it to 2, and launches nothing.
                            if (((queue.counter as CounterBox).value as AtomicInteger).getAndIncrement() == 0) {
                                CoroutineCalls.launch(queue.scope as CoroutineScope, null, null, QueueLambda(11, null, queue), 3)
                            }
                            label = 1
                            // await's value, or COROUTINE_SUSPENDED, is returned as it is at the
                            // end of this branch.
                            outcome = ack.await(this)
                        } else {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            // Case 17: runs the block with the receiver while the controller's isScrolling is
            // true, and sets it back to false however the block ends.
            17 -> {
                val scrolling = (secondArg as ScrollController).isScrolling
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val receiver = firstArg
                        // The flag is set before the block runs and stays true across any
                        // suspension. Every exit sets it back to false: a normal return on either
                        // path, an exception from the direct call, or an exception on resumption,
                        // including cancellation.
                        scrolling.setValue(true)
                        try {
                            val block = capturedValue as Function2<Any?, Any?, Any?>
                            label = 1
                            if (block.invoke(receiver, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            scrolling.setValue(false)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            scrolling.setValue(false)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                scrolling.setValue(false)
                return Unit
            }
            // Case 18: runs a scroll under the controller's mutex with the given mutation
            // priority.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = firstArg as ScrollController
                        val mutex = controller.mutex
                        val receiver = controller.scrollReceiver
                        val priority = secondArg as MutationPriority
                        val block = capturedValue as Function2<Any?, Any?, Any?>
                        // This case 17 instance has a null completion and serves only as a
                        // factory. Invoking it goes through create, which gives a copy whose
                        // firstArg is the receiver it was invoked with; that copy then runs the
                        // block.
                        val scrollBlock = DispatchingSuspendLambda(controller, block, null, 17)
                        label = 1
                        if (ScopeBuilders.coroutineScope(MutateBlock(priority, mutex, scrollBlock, receiver, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 19: finds a favorite for the active profile and the target's key. If one
            // exists, it selects the favorite and restarts the refresh job.
            19 -> {
                val target = capturedValue as FavoriteTarget
                val viewModel = secondArg as FavoriteViewModel
                val found: Any?
                when (label) {
                    // Labels 0 and 1 share this block. Label 1 enters it with the profile id after
                    // a suspended lookup.
                    0, 1 -> {
                        val repository: FavoritesRepository
                        val profileId: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            repository = viewModel.favoritesRepository
                            val profiles = viewModel.profiles
                            firstArg = repository
                            label = 1
                            profileId = profiles.activeProfileId(this)
                            if (profileId === suspended) {
                                return suspended
                            }
                        } else {
                            repository = firstArg as FavoritesRepository
                            profileId = result.getOrThrow()
                        }
                        val longValue = (profileId as Number).toLong()
                        val key = target.key
                        firstArg = null
                        label = 2
                        // The favorites lookup runs on the repository's dispatcher and yields a
                        // nullable FavoriteEntity.
                        found = CoroutineCalls.withContext(repository.dispatcher, RepositoryBlock(2, longValue, null, repository, key), this)
                        if (found === suspended) {
                            return suspended
                        }
                    }
                    2 -> found = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val entity = found as FavoriteEntity?
                if (entity != null) {
                    viewModel.favorite = entity
                    val selection = viewModel.selection
                    val title = target.title
                    val type = target.type
                    val selected = SelectedItem(title, type)
                    selection.updateState(null, selected)
                    val previous = viewModel.refreshJob
                    // The previous job is cancelled before the new one is stored. refreshJob
                    // therefore refers only to the latest launch.
                    previous?.cancel(null)
                    viewModel.refreshJob = CoroutineCalls.launch(
                        ViewModelScopes.of(viewModel),
                        null,
                        null,
                        RefreshBlock(viewModel, null, 1),
                        3,
                    )
                }
                return Unit
            }
            // Case 20: collects the flow in the given scope into the captured collector.
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as CoroutineScope
                        val flow = secondArg as ScopedFlow
                        val collector = capturedValue as ValueCollector
                        label = 1
                        if (flow.collectIn(scope, collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 21: forwards the upstream flow into the send scope through ForwardBlock each
            // time the lifecycle reaches at least STARTED. It returns when repeatWhileAtLeast
            // returns.
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as SendScope
                        val lifecycle = secondArg as LifecycleHost
                        val upstream = capturedValue as UpstreamFlow
                        val block = ForwardBlock(upstream, scope, null, 0)
                        label = 1
                        if (LifecycleRepeats.repeatWhileAtLeast(lifecycle, LifecycleStage.STARTED, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 22: passes the invoke argument and the captured context to the handler.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = firstArg
                        val handler = secondArg as ValueHandler
                        val context = capturedValue as HandlerContext
                        label = 1
                        if (handler.handle(context, value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 23: stores a new string and runs the refresh action, doing nothing when the
            // value is unchanged.
            23 -> {
                val current = capturedValue as MutableValue
                val value = firstArg as String?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // != compares with equals and handles null. For example, current "a" and
                        // value "a" skip the refresh, while current "a" and value null store null
                        // and refresh.
                        if (value != current.getValue() as String?) {
                            current.setValue(value)
                            val refresh = secondArg as RefreshAction
                            label = 1
                            if (refresh.invoke(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 24: works like case 0, but emits an exit signal before calling the listener.
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val emitter = firstArg as InteractionEmitter
                        val signal = secondArg as ExitSignal
                        label = 1
                        if (emitter.emit(signal, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val listener = capturedValue as CompletionListener?
                listener?.onComplete()
                return Unit
            }
            // Case 25: drains the queue. Each element is discarded and triggers a snapshot apply
            // notification, and the queue is cancelled when draining ends, normally or not.
            25 -> {
                val channel: ReceivePort
                var iterator: QueueIterator? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        channel = capturedValue as BufferedQueue
                    }
                    1 -> {
                        iterator = secondArg as QueueIterator
                        channel = firstArg as ReceivePort
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // hasNext may suspend, so the channel and the iterator are saved each time. The
                // label 1 branch then resumes with the Boolean in result.
                try {
                    var hasNext: Any?
                    if (iterator == null) {
                        iterator = QueueIterator(channel as BufferedQueue)
                        firstArg = channel
                        secondArg = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                    } else {
                        hasNext = result.getOrThrow()
                    }
                    // The loop runs while hasNext answers without suspending; an answer of false
                    // ends it.
                    while (hasNext !== suspended) {
                        if (!(hasNext as Boolean)) {
                            break
                        }
                        iterator.next()
                        // The scheduled flag is cleared before notifyApply runs, so it already
                        // reads false during the notification.
                        ApplySignal.scheduled.set(false)
                        SnapshotNotifier.notifyApply()
                        firstArg = channel
                        secondArg = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                    }
                    if (hasNext === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // On failure, the queue is cancelled with the exception itself if it is a
                    // CancellationException. Otherwise a new CancellationException is used, with
                    // the failure as its cause. The original exception is rethrown in both cases.
                    var cause: CancellationException? = null
                    if (e is CancellationException) {
                        cause = e
                    }
                    if (cause == null) {
                        cause = CancellationException("Channel was consumed, consumer had failed")
                        cause.initCause(e)
                    }
                    channel.cancel(cause)
                    throw e
                }
                // A normal end, when hasNext gives false, cancels the queue with no cause.
                channel.cancel(null)
                return Unit
            }
            // Case 26: works like case 13, but takes the profile store from a ProfileScopedCache
            // and uses ProfileSetBlock variant 1.
            26 -> {
                val profiles: ProfileStore
                val profileId: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        profiles = (secondArg as ProfileScopedCache).profiles
                        firstArg = profiles
                        label = 1
                        profileId = profiles.activeProfileId(this)
                        if (profileId === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        profiles = firstArg as ProfileStore
                        profileId = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val longValue = (profileId as Number).toLong()
                val keys = capturedValue as Set<*>
                firstArg = null
                label = 2
                if (CoroutineCalls.withContext(profiles.dispatcher, ProfileSetBlock(profiles, longValue, keys, null, 1), this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Case 27: resolves the active profile like case 26, then removes the captured key for
            // it by calling the store directly, without a context switch.
            27 -> {
                val profiles: ProfileStore
                val profileId: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        profiles = (secondArg as ProfileScopedCache).profiles
                        firstArg = profiles
                        label = 1
                        profileId = profiles.activeProfileId(this)
                        if (profileId === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        profiles = firstArg as ProfileStore
                        profileId = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val longValue = (profileId as Number).toLong()
                val key = capturedValue as String
                firstArg = null
                label = 2
                // In this call the continuation sits between the profile id and the key.
                if (profiles.removeKey(longValue, this, key) !== suspended) {
                    return Unit
                }
                return suspended
            }
            28 -> return completeFuture(result)
            else -> {
                // Case 29 and any other caseId: animates a marquee offset from 0 to the given
                // distance, repeating as the node's settings say, and snaps the offset back to 0
                // however the animation ends.
                val node = capturedValue as MarqueeNode
                val offset = node.offset
                var failure: Throwable? = null
                when (label) {
                    0, 1 -> {
                        val spec: MotionSpec
                        val target: Float
                        if (label == 0) {
                            result.getOrThrow()
                            // A null distance returns Unit with no animation and without touching
                            // the offset.
                            val distance = secondArg as Float? ?: return Unit
                            val iterations = node.iterations
                            val initialDelay = node.initialDelayMillis
                            val delay = node.delayMillis
                            val velocity = node.velocity
                            // Duration from distance and the velocity converted to pixels per second.
                            val durationMillis = ceil(
                                distance / (abs(NodeSupport.requireLayoutNode(node).density.toPx(velocity)) / 1000.0f),
                            ).toInt()
                            val easing = Easings.linear
                            // Example for the duration above: a distance of 300 px with a velocity
                            // that converts to 60 px per second gives 300 / 0.06 = 5000 ms. The
                            // linear tween uses that duration and delayMillis as its delay.
                            val tween = LinearTween(durationMillis, delay, easing)
                            // This equals delayMillis minus initialDelayMillis. For example, a
                            // delay of 1200 and an initial delay of 3000 give -1800.
                            val startOffset = ((-delay + initialDelay) * -1).toLong()
                            // Int.MAX_VALUE iterations selects an infinite repeat. Any other count
                            // builds a RepeatSpec that restarts from the beginning each time.
                            spec = if (iterations == Int.MAX_VALUE) {
                                SpecFactory.infiniteRepeat(2, startOffset, null, tween)
                            } else {
                                RepeatSpec(iterations, startOffset, RepeatStyle.Restart, tween)
                            }
                            target = distance
                            secondArg = distance
                            firstArg = spec
                            label = 1
                            // Snaps the offset to 0 before animating. The spec and the target are
                            // saved first, because this call may suspend and the label 1 branch
                            // needs them.
                            if (offset.snapTo(this, 0.0f) === suspended) {
                                return suspended
                            }
                        } else {
                            spec = firstArg as MotionSpec
                            target = secondArg as Float
                            result.getOrThrow()
                        }
                        // Failures from the animation are captured instead of thrown, so the snap
                        // back to 0 below still runs.
                        try {
                            secondArg = null
                            firstArg = null
                            label = 2
                            if (AnimatedFloat.animateTo(offset, target, spec, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Resumption after a suspended animateTo. A failure here, such as a
                    // cancellation, is captured the same way.
                    2 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    // Resumption after the snap that follows a failure. If that snap itself
                    // failed, getOrThrow throws the snap's exception instead of the saved one.
                    4 -> {
                        val cause = secondArg as Throwable
                        result.getOrThrow()
                        throw cause
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On success, the offset snaps back to 0 and Unit is returned (label 3). On
                // failure, the failure is saved in secondArg and the offset snapped back (label 4)
                // before the failure is rethrown.
                if (failure == null) {
                    label = 3
                    if (offset.snapTo(this, 0.0f) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                secondArg = failure
                firstArg = null
                label = 4
                if (offset.snapTo(this, 0.0f) !== suspended) {
                    throw failure
                }
                return suspended
            }
        }
    }
}
