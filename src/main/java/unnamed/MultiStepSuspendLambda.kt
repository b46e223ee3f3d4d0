/*
 * Runs twenty-five unrelated suspend bodies through one continuation class, choosing the body by
 * caseIndex and the resume point inside it by label. A caller uses invoke, which calls create to
 * build a fresh instance bound to the new completion and then starts invokeSuspend with Unit. Each
 * body reads its inputs from the four captured slots. Before every call that may suspend, it saves
 * the locals it still needs into capturedA, capturedB or capturedC and advances label, so the
 * matching branch can restore them when the continuation is resumed with the call's result. The
 * bodies cover event recording, animation, scroll capture, WorkManager constraint and foreground
 * handling, flow sharing and collection, paging event flows, mutex-guarded blocks, database
 * transactions and frame loops.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

/**
 * Several suspend lambdas sharing one class: [caseIndex] picks the body to run and
 * [label] records the point at which a suspended body resumes.
 */
@Suppress("UNCHECKED_CAST")
class MultiStepSuspendLambda(
    @JvmField var capturedA: Any?,
    @JvmField var capturedB: Any?,
    @JvmField var capturedC: Any?,
    @JvmField val capturedD: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int,
) : SuspendingLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine. Zero means the body has not started. A body sets it just
     * before a call that may return COROUTINE_SUSPENDED, so the next invokeSuspend runs the branch
     * that continues after that call. Any value a body does not handle reaches its illegal-state
     * branch.
     */
    @JvmField var label: Int = 0

    /**
     * Typed constructor for body 15. The selection model goes into capturedB and the fallback
     * action into capturedD, while capturedA and capturedC start null, which is exactly what body
     * 15 reads.
     */
    constructor(model: SelectionModel, onFallback: () -> Unit, completion: Continuation<Any?>?) :
        this(null, model, null, onFallback, completion, 15)

    /**
     * Fills only capturedC and capturedD; used by bodies whose create puts the invocation argument
     * into capturedB, or that need nothing else.
     */
    constructor(capturedC: Any?, capturedD: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, null, capturedC, capturedD, completion, caseIndex)

    /**
     * Leaves capturedA null; used by bodies that either never read capturedA or receive it from
     * the invocation argument in create.
     */
    constructor(capturedB: Any?, capturedC: Any?, capturedD: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, capturedB, capturedC, capturedD, completion, caseIndex)

    /**
     * Puts caseIndex first so this overload keeps a signature separate from the four-argument one
     * above. Only capturedD is set, and the invocation argument later lands in capturedC.
     */
    constructor(caseIndex: Int, completion: Continuation<Any?>?, capturedD: Any?) :
        this(null, null, null, capturedD, completion, caseIndex)

    /**
     * p2 must be the caller's Continuation, otherwise the cast throws. Running on a new instance
     * from create gives each invocation its own label and slots, so concurrent or repeated
     * invocations do not share state machine progress. Unit is passed as the first result, which
     * throwOnFailure lets through.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = (create(p1, p2 as Continuation<Any?>) as MultiStepSuspendLambda).invokeSuspend(Unit)
        // Bodies 1 and 11 never complete normally, so they always report suspension.
        return if (caseIndex == 1 || caseIndex == 11) COROUTINE_SUSPENDED else result
    }

    /**
     * Copies the slots a body needs into a new instance tied to completion, always with label 0.
     * For bodies 1, 7, 8, 9, 11, 12, 13, 14, 17, 18, 20, 21 and 22, the lambda argument value
     * overwrites one slot (A, B or C), which is where that body later reads its scope, collector
     * or action. For example, case 9 stores a SharingAction in capturedA, and body 9 reads its
     * ordinal there. The other bodies ignore value.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val d = capturedD
        return when (caseIndex) {
            // capturedA is not carried over because body 0 uses it only as scratch storage for the
            // event store across its first suspension.
            0 -> MultiStepSuspendLambda(capturedB, capturedC, d, completion, 0)
            1 -> MultiStepSuspendLambda(capturedB, capturedC, d, completion, 1).also { it.capturedA = value }
            2 -> MultiStepSuspendLambda(capturedA, capturedB, capturedC, d, completion, 2)
            3 -> MultiStepSuspendLambda(capturedA, capturedB, capturedC, d, completion, 3)
            4 -> MultiStepSuspendLambda(capturedA, capturedB, capturedC, d, completion, 4)
            5 -> MultiStepSuspendLambda(capturedA, capturedB, capturedC, d, completion, 5)
            6 -> MultiStepSuspendLambda(capturedB, capturedC, d, completion, 6)
            7 -> MultiStepSuspendLambda(capturedC, d, completion, 7).also { it.capturedB = value }
            8 -> MultiStepSuspendLambda(capturedC, d, completion, 8).also { it.capturedB = value }
            9 -> MultiStepSuspendLambda(capturedB, capturedC, d, completion, 9).also { it.capturedA = value }
            10 -> MultiStepSuspendLambda(capturedA, capturedB, capturedC, d, completion, 10)
            11 -> MultiStepSuspendLambda(capturedC, d, completion, 11).also { it.capturedB = value }
            12 -> MultiStepSuspendLambda(capturedB, capturedC, d, completion, 12).also { it.capturedA = value }
            // The argument becomes capturedC, which body 13 reads as its EmitterScope. capturedA
            // and capturedB start null.
            13 -> MultiStepSuspendLambda(13, completion, d).also { it.capturedC = value }
            14 -> MultiStepSuspendLambda(14, completion, d).also { it.capturedC = value }
            // Goes back through the typed constructor, so capturedB and capturedD must already
            // hold a SelectionModel and a () -> Unit, or the casts throw ClassCastException.
            15 -> MultiStepSuspendLambda(capturedB as SelectionModel, d as () -> Unit, completion)
            16 -> MultiStepSuspendLambda(capturedC, d, completion, 16)
            17 -> MultiStepSuspendLambda(capturedB, capturedC, d, completion, 17).also { it.capturedA = value }
            18 -> MultiStepSuspendLambda(capturedB, capturedC, d, completion, 18).also { it.capturedA = value }
            19 -> MultiStepSuspendLambda(capturedB, capturedC, d, completion, 19)
            20 -> MultiStepSuspendLambda(capturedB, capturedC, d, completion, 20).also { it.capturedA = value }
            21 -> MultiStepSuspendLambda(capturedC, d, completion, 21).also { it.capturedB = value }
            22 -> MultiStepSuspendLambda(22, completion, d).also { it.capturedC = value }
            23 -> MultiStepSuspendLambda(capturedA, capturedB, capturedC, d, completion, 23)
            else -> MultiStepSuspendLambda(capturedA, capturedB, capturedC, d, completion, 24)
        }
    }

    /**
     * Dispatches on caseIndex, and inside each body on label. Every resume branch first calls
     * throwOnFailure, so an exception delivered as the awaited call's result is rethrown here.
     * Returning COROUTINE_SUSPENDED parks the coroutine; any other return value completes it.
     */
    override fun invokeSuspend(result: Any?): Any? = when (caseIndex) {
        // Reads the logger from capturedB, obtains a timestamp from its clock, then records that
        // timestamp with the name in capturedC and the payload in capturedD. Label 1 resumes after
        // the clock and label 2 after the record call.
        0 -> {
            val store: EventStore
            val time: Any?
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val logger = capturedB as EventLogger
                    store = logger.store
                    val clock = logger.clock
                    // The store is kept in capturedA because the local store is lost if clock.now
                    // suspends. Branch 1 restores it from there.
                    capturedA = store
                    label = 1
                    time = clock.now(this)
                    if (time === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    store = capturedA as EventStore
                    CoroutineHelpers.throwOnFailure(result)
                    time = result
                }
                // The record call has already finished, so its result is discarded and the body
                // ends with Unit.
                2 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    return Unit
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The clock result must be a Number. For example, an Int 42 becomes the long 42L
            // before it is passed to record.
            val timestamp = (time as Number).toLong()
            val name = capturedC as String
            val payload = capturedD as EventPayload
            // Clears the scratch slot before the last suspension, since branch 2 no longer needs
            // the store.
            capturedA = null
            label = 2
            // Whatever record returns synchronously is ignored, and only suspension is propagated.
            if (store.record(timestamp, name, payload, this) !== COROUTINE_SUSPENDED) return Unit
            COROUTINE_SUSPENDED
        }
        // Runs a ScopedBlock built from the scope in capturedA, the block in capturedB, the state
        // in capturedC and the handler in capturedD inside coroutineScope. Label 1 resumes after
        // that scope returns.
        1 -> {
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val scope = capturedA as InputScope
                    val block = ScopedBlock(
                        scope,
                        capturedB as (Any?) -> Any?,
                        capturedC as InputState,
                        capturedD as InputHandler,
                        null,
                        0,
                    )
                    label = 1
                    if (ScopeFunctions.coroutineScope(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> CoroutineHelpers.throwOnFailure(result)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Reached only after coroutineScope returns, whether it finished synchronously or
            // through branch 1. The null that follows serves only as the value of the when
            // expression.
            NothingResults.unreachable()
            null
        }
        // Animates the AnimatedValue in capturedB toward the target in capturedA using the spec
        // held in the state in capturedC. Afterwards it hands the current value to the optional
        // listener held in the state in capturedD.
        2 -> {
            val target = capturedA
            val animated = capturedB as AnimatedValue
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    // When the target already equals the animation's target state, the body
                    // returns at once: no animation runs and the listener is not called.
                    if (CommonFunctions.areEqual(target, animated.targetState.value)) return Unit
                    val specState = capturedC as MutableValueState
                    AnimationDefaults.defaults
                    val spec = specState.value as AnimationConfig
                    label = 1
                    if (AnimatedValue.animateTo(animated, target, spec, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> CoroutineHelpers.throwOnFailure(result)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Reached both when animateTo completed synchronously and after resuming at label 1,
            // so the listener runs once the animation has finished.
            val listenerState = capturedD as MutableValueState
            AnimationDefaults.defaults
            val listener = listenerState.value as ((Any?) -> Any?)?
            listener?.invoke(animated.currentValue())
            Unit
        }
        // Asks the handler in capturedA to capture the session in capturedB within the bounds of
        // capturedC. It then passes the returned bounds, converted back to an android Rect, to the
        // Consumer in capturedD.
        3 -> {
            val captured: Any?
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val handler = capturedA as ScrollCaptureHandler
                    val session = capturedB as ScrollCaptureSession
                    val rect = capturedC as Rect
                    // Copies the fields in left, top, right, bottom order, so Rect(0, 10, 100,
                    // 200) becomes PixelRect(0, 10, 100, 200).
                    val bounds = PixelRect(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    captured = handler.captureImage(session, bounds, this)
                    if (captured === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    captured = result
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The capture call must produce a PixelRect, whether it returned directly or arrived
            // as the resume result.
            val bounds = captured as PixelRect
            (capturedD as Consumer<Any?>).accept(RectConversions.toAndroidRect(bounds))
            Unit
        }
        // Waits until the tracker in capturedA reports unmet constraints for the WorkSpec in
        // capturedB. The resulting stop reason is then published through the AtomicInteger in
        // capturedC, and the future in capturedD is cancelled.
        4 -> {
            val stopReason: Any?
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val tracker = capturedA as ConstraintsTracker
                    val spec = capturedB as WorkSpec
                    label = 1
                    // The returned value must be a Number, because it is narrowed to Int before
                    // being stored. A value of 3, for example, is stored as 3.
                    stopReason = ConstraintWaits.awaitUnmetConstraints(tracker, spec, this)
                    if (stopReason === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    stopReason = result
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            (capturedC as AtomicInteger).set((stopReason as Number).toInt())
            (capturedD as WorkFuture).cancel(true)
            Unit
        }
        // Calls e on the worker in capturedA, passing the delegate, tracker and spec, and returns
        // whatever that call yields.
        5 -> {
            val outcome: Any?
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val worker = capturedA as ConstraintTrackingWorker
                    val delegate = capturedB as WorkerBase
                    val tracker = capturedC as ConstraintsTracker
                    val spec = capturedD as WorkSpec
                    label = 1
                    // No suspension check is needed: the value, including COROUTINE_SUSPENDED,
                    // flows straight to the return at the end of the body.
                    outcome = worker.e(delegate, tracker, spec, this)
                }
                1 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    outcome = result
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    // With an unknown label the body completes with null after the illegal-state
                    // report.
                    outcome = null
                }
            }
            outcome
        }
        // Works like body 0 but reads an EventTracker from capturedB. The record step runs inside
        // withContext on the store's own context, as a RecordEventBlock that also carries the
        // options in capturedD.
        6 -> {
            val store: EventStore
            val time: Any?
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val tracker = capturedB as EventTracker
                    store = tracker.store
                    val clock = tracker.clock
                    // The store is saved across the clock suspension in the same way as in body 0;
                    // branch 1 reads it back.
                    capturedA = store
                    label = 1
                    time = clock.now(this)
                    if (time === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    store = capturedA as EventStore
                    CoroutineHelpers.throwOnFailure(result)
                    time = result
                }
                2 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    return Unit
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val timestamp = (time as Number).toLong()
            // The event name and payload both come from the TrackedEvent in capturedC rather than
            // from separate slots.
            val event = capturedC as TrackedEvent
            val name = event.name
            val payload = event.payload
            val options = capturedD as EventOptions
            capturedA = null
            label = 2
            // withContext returning anything but the suspension marker means the record block has
            // finished, so the body ends with Unit.
            if (CoroutineBuilders.withContext(
                    store.context,
                    RecordEventBlock(store, timestamp, name, payload, options, null),
                    this,
                ) !== COROUTINE_SUSPENDED
            ) return Unit
            COROUTINE_SUSPENDED
        }
        // First emits null to the collector in capturedB. It then collects the source flow in
        // capturedC through an adapter that shares the latest-value holder and applies the
        // transform in capturedD. Label 1 resumes after the null emission and label 2 after the
        // collection.
        7 -> {
            val latest: ValueRef
            val collector: ValueCollector
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    collector = capturedB as ValueCollector
                    // The holder starts empty and is handed to the adapter, which shares it with
                    // its own processing.
                    latest = ValueRef()
                    latest.element = null
                    // The collector and holder are parked in capturedB and capturedA because the
                    // initial emit may suspend, and branch 1 restores them.
                    capturedB = collector
                    capturedA = latest
                    label = 1
                    if (collector.emit(null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    latest = capturedA as ValueRef
                    collector = capturedB as ValueCollector
                    CoroutineHelpers.throwOnFailure(result)
                }
                2 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    return Unit
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val source = capturedC as SourceFlow
            val adapter = CollectorAdapter(latest, capturedD as ElementTransform, collector, 4)
            // Both scratch slots are cleared before the collection, since branch 2 only returns
            // Unit.
            capturedB = null
            capturedA = null
            label = 2
            if (source.collect(adapter, this) !== COROUTINE_SUSPENDED) return Unit
            COROUTINE_SUSPENDED
        }
        // Processes one channel result taken from the box in capturedB, keeping the most recent
        // value in the holder in capturedC. An open result is stored and the body returns. A
        // closed result with a cause rethrows it. A normal close emits any pending value to the
        // collector in capturedD and then marks the holder DONE.
        8 -> {
            val latest: ValueRef
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val holder = (capturedB as ChannelResultBox).holder
                    latest = capturedC as ValueRef
                    val closed = holder is ClosedResult
                    if (!closed) latest.element = holder
                    val collector = capturedD as ValueCollector
                    // For a result that is not closed, the body ends right after storing it, and
                    // nothing is emitted.
                    if (!closed) return Unit
                    val failure = if (holder is FailedResult) holder else null
                    val cause = failure?.cause
                    // A closed result carrying a failure rethrows that cause before any pending
                    // value is emitted.
                    if (cause != null) throw cause
                    // For example, a normal close with "x" pending emits "x" and then stores DONE.
                    // With nothing pending, DONE is stored directly without emitting.
                    val pending = latest.element
                    if (pending != null) {
                        // The null marker stands for a real null element.
                        val value = if (pending !== FlowSymbols.NULL_VALUE) pending else null
                        // The holder and latest value are saved before the possible suspension so
                        // branch 1 can restore latest and finish by marking it DONE.
                        capturedB = holder
                        capturedA = latest
                        label = 1
                        if (collector.emit(value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    latest = capturedA as ValueRef
                    CoroutineHelpers.throwOnFailure(result)
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            latest.element = FlowSymbols.DONE
            Unit
        }
        // Acts on a SharingAction from capturedA by ordinal. Ordinal 0 collects the upstream in
        // capturedB into the shared state in capturedC. Ordinal 1 does nothing. Ordinal 2 either
        // resets the replay cache or emits the value in capturedD. Any other ordinal goes to
        // noneMatched.
        9 -> {
            val shared = capturedC as SharedState
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val ordinal = (capturedA as SharingAction).ordinal
                    if (ordinal == 0) {
                        val upstream = capturedB as UpstreamFlow
                        label = 1
                        if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    if (ordinal == 1) return Unit
                    if (ordinal == 2) {
                        // The NO_VALUE marker in capturedD selects a cache reset; any other value,
                        // including null, is offered with tryEmit.
                        if (capturedD === SharingSymbols.NO_VALUE) {
                            shared.resetReplayCache()
                            return Unit
                        }
                        shared.tryEmit(capturedD)
                        return Unit
                    }
                    // Reached only for an ordinal other than 0, 1 or 2.
                    WhenBranches.noneMatched()
                }
                1 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    return Unit
                }
                else -> Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            }
            null
        }
        // Starts sharing the upstream in capturedB into the shared state in capturedC according to
        // the strategy in capturedA. EAGER collects at once (label 1). LAZY first waits for a
        // subscriber, then collects (labels 2 then 3). Any other strategy drives collection from
        // its command flow (label 4).
        10 -> {
            val upstream = capturedB as UpstreamFlow
            val strategy = capturedA as SharingStrategy
            val shared = capturedC as SharedState
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    if (strategy === SharingStrategies.EAGER) {
                        label = 1
                        if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    if (strategy !== SharingStrategies.LAZY) {
                        // The strategy turns the subscriber count into a stream of commands, and
                        // distinctUntilChanged drops repeated consecutive commands.
                        val commands = FlowOperators.distinctUntilChanged(
                            strategy.commandsFor((shared as SharedStateBase).subscriberCount()),
                        )
                        // Builds a body-9 handler with upstream in capturedB, shared state in
                        // capturedC and capturedD carried over. collectLatest invokes it per
                        // command, and create case 9 places each command into capturedA, which
                        // body 9 reads as its action.
                        val handler = MultiStepSuspendLambda(upstream, shared, capturedD, null, 9)
                        label = 4
                        if (FlowCollectors.collectLatest(commands, handler, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    // Lazy sharing waits for the first subscriber before collecting.
                    val count = (shared as SharedStateBase).subscriberCount()
                    // The count is awaited until this predicate first matches, after which the
                    // body proceeds to collect.
                    val firstSubscriber = CountPredicate(2, null)
                    label = 2
                    if (AsyncFunctions.firstMatching(count, firstSubscriber, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    return Unit
                }
                // After the wait for a subscriber resumes, control falls through to the collection
                // at label 3.
                2 -> CoroutineHelpers.throwOnFailure(result)
                // Labels 3 and 4 both mean the final collection has ended, so they finish with
                // Unit.
                3, 4 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    return Unit
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            label = 3
            if (upstream.collect(shared, this) !== COROUTINE_SUSPENDED) return Unit
            COROUTINE_SUSPENDED
        }
        // Runs a frame loop. A scale starting at 1.0 is shared with each FrameUpdate built from
        // the state in capturedC, the target in capturedD and the scope from capturedB. A zero
        // scale makes the loop wait for a change from a snapshot flow over the scope before it
        // awaits the next frame.
        11 -> {
            val scale: FloatBox
            val scope: TaskScope
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    scope = capturedB as TaskScope
                    scale = FloatBox()
                    scale.value = 1.0f
                }
                // Resuming after a frame checks the scale before re-entering the loop, exactly as
                // the in-loop check does after a synchronous frame.
                1 -> {
                    scale = capturedA as FloatBox
                    scope = capturedB as TaskScope
                    CoroutineHelpers.throwOnFailure(result)
                    if (scale.value == 0.0f) {
                        val changes = SnapshotFlows.flowFrom(ScopeReader(23, scope))
                        val predicate = FlowPredicate(2, null)
                        capturedB = scope
                        capturedA = scale
                        label = 2
                        if (AsyncFunctions.firstMatching(changes, predicate, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                // Resuming after the zero-scale wait goes straight back into the loop.
                2 -> {
                    scale = capturedA as FloatBox
                    scope = capturedB as TaskScope
                    CoroutineHelpers.throwOnFailure(result)
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            while (true) {
                val state = capturedC as MutableValueState
                val frameTarget = capturedD as FrameTarget
                val frameUpdate = FrameUpdate(state, frameTarget, scale, scope)
                // Scope and scale are saved before every frame wait because branches 1 and 2 read
                // them back from capturedB and capturedA.
                capturedB = scope
                capturedA = scale
                label = 1
                // When the context holds a RESTRICTED element, Invariants.violated is called and
                // the loop exits. Otherwise the loop is left only through suspension.
                if (context.get(ContextKeys.RESTRICTED) != null) {
                    Invariants.violated()
                    break
                }
                if (FrameClocks.frameClockOf(context).awaitFrame(frameUpdate, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                // A zero scale pauses the loop until the scale changes.
                if (scale.value == 0.0f) {
                    val changes = SnapshotFlows.flowFrom(ScopeReader(23, scope))
                    val predicate = FlowPredicate(2, null)
                    capturedB = scope
                    capturedA = scale
                    label = 2
                    if (AsyncFunctions.firstMatching(changes, predicate, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            null
        }
        // Moves the controller in capturedB to the target in capturedC. If the current target
        // differs, it seeks under the controller's mutex using its timing (label 1). If the target
        // already matches, it animates the progress back to 0 (label 2).
        12 -> {
            val target = capturedC as TransitionTarget
            val controller = capturedB as TransitionController
            var outcome: Any? = Unit
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val scope = capturedA as TaskScope
                    val current = controller.currentTarget
                    val progress = controller.progress
                    if (!CommonFunctions.areEqual(current.value, target)) {
                        label = 1
                        val timing = controller.timing
                        // With no timing the body returns Unit without locking or seeking. Label 1
                        // is set first so that a suspending withLock resumes into branch 1.
                        if (timing == null ||
                            MutexFunctions.withLock(controller.mutex, SeekBlock(timing, controller, target, null), this) !== COROUTINE_SUSPENDED
                        ) return Unit
                    } else {
                        // Converts nanoseconds to milliseconds by integer division. For example,
                        // 300000000 ns becomes 300 ms.
                        val durationMillis = ((capturedD as TransitionTiming).durationNanos.value as Number).toLong() / 1000000L
                        val start = progress.floatValue()
                        // The tween length scales with the remaining progress: with progress 0.5
                        // and 300 ms, the animation lasts 150 ms.
                        val spec = AnimationSpecs.tween((progress.floatValue() * durationMillis).toInt(), 6, null)
                        val update = ProgressBlock(scope, controller, target, 12)
                        label = 2
                        if (Animations.animate(start, 0.0f, spec, update, this, 4) !== COROUTINE_SUSPENDED) return Unit
                    }
                    // Reached only when the chosen seek or animation call suspended.
                    outcome = COROUTINE_SUSPENDED
                }
                // Both resume points just surface any failure and complete with Unit.
                1, 2 -> CoroutineHelpers.throwOnFailure(result)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            }
            outcome
        }
        // Collects page events from the source in capturedD into the emitter scope from capturedC.
        // It marks the source collected, launches three child coroutines, awaits prepare (label
        // 2), and takes the guarded-state lock (label 3). It then requests a refresh when the
        // REFRESH load state is not LoadingStatus.
        13 -> {
            val source = capturedD as PageEventSource
            lateinit var lock: SuspendMutex
            lateinit var scope: EmitterScope
            lateinit var guarded: GuardedPageState
            run locked@{
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        scope = capturedC as EmitterScope
                        // The compareAndSet lets exactly one collection proceed. Any later one
                        // finds the flag already true and reports the illegal-state error.
                        if (!source.collected.compareAndSet(false, true)) {
                            Failures.illegalState(
                                "Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?",
                            )
                            return null
                        }
                        CoroutineBuilders.launch(scope, null, null, PageEventBlock(source, scope, null, 26), 3)
                        val channel = CommonFunctions.newChannel(0, 6, null)
                        // The launched coroutines connect through the new channel: one is given
                        // the channel, and the forwarder reads from it on behalf of the source.
                        CoroutineBuilders.launch(scope, null, null, PageEventBlock(source, channel, null, 27), 3)
                        CoroutineBuilders.launch(scope, null, null, ChannelForwardBlock(channel, source, null, 5), 3)
                        // The scope is kept in capturedC across prepare, and the other slots are
                        // cleared because branch 2 only needs the scope.
                        capturedC = scope
                        capturedA = null
                        capturedB = null
                        label = 2
                        if (source.prepare(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        val stale = capturedB as GuardedPageState
                        if ((capturedA as GuardedPageState?) != null) {
                            Invariants.violated()
                            return null
                        }
                        CoroutineHelpers.throwOnFailure(result)
                        try {
                            stale.state.reset(null)
                        } catch (e: Throwable) {
                            throw NullPointerException()
                        }
                        throw NullPointerException()
                    }
                    2 -> {
                        scope = capturedC as EmitterScope
                        CoroutineHelpers.throwOnFailure(result)
                    }
                    3 -> {
                        lock = capturedB as SuspendMutex
                        guarded = capturedA as GuardedPageState
                        scope = capturedC as EmitterScope
                        CoroutineHelpers.throwOnFailure(result)
                        return@locked
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs after prepare, whether it completed synchronously or resumed at label 2.
                // The state, lock and scope are stored so branch 3 can restore them after a
                // suspended lock.
                guarded = source.guardedState
                lock = guarded.lock
                capturedC = scope
                capturedA = guarded
                capturedB = lock
                label = 3
                if (lock.lock(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // The finally block releases the lock even when reading the load state throws.
            val status = try {
                guarded.state.loadStates.get(LoadKind.REFRESH)
            } finally {
                lock.unlock(null)
            }
            // For example, an idle or error REFRESH status triggers requestRefresh on the scope,
            // while a loading status leaves it alone.
            if (status !is LoadingStatus) source.requestRefresh(scope)
            Unit
        }
        // Locks the guarded state of the source in capturedD, snapshots its load states, unlocks,
        // and emits a LoadStatesEvent to the collector taken from capturedC. Label 1 resumes after
        // the lock and label 2 after the emit.
        14 -> {
            val collector: ValueCollector
            val lock: SuspendMutex
            val guarded: GuardedPageState
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    collector = capturedC as ValueCollector
                    guarded = (capturedD as PageEventSource).guardedState
                    lock = guarded.lock
                    // The slots are reshuffled here: capturedC now holds the guarded state,
                    // capturedA the lock and capturedB the collector, and branch 1 reads them back
                    // with that mapping.
                    capturedC = guarded
                    capturedA = lock
                    capturedB = collector
                    label = 1
                    if (lock.lock(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    collector = capturedB as ValueCollector
                    lock = capturedA as SuspendMutex
                    guarded = capturedC as GuardedPageState
                    CoroutineHelpers.throwOnFailure(result)
                }
                2 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    return Unit
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The lock is held only while the snapshot is taken and is released in finally, even
            // on failure.
            val snapshot = try {
                guarded.state.loadStates.snapshot()
            } finally {
                lock.unlock(null)
            }
            val event = LoadStatesEvent(snapshot, null)
            // All slots are cleared before the emit, since branch 2 needs none of them.
            capturedC = null
            capturedA = null
            capturedB = null
            label = 2
            if (collector.emit(event, this) !== COROUTINE_SUSPENDED) return Unit
            COROUTINE_SUSPENDED
        }
        // Refreshes the model in capturedB, then tries to re-select the current item. It checks
        // the selection and key, awaits the first settings value, awaits the first item list for
        // the key, finds the selected item and reloads it on the repository's IO context. Failure
        // at any step runs the fallback in capturedD. The nested run labels let labels 2, 3 and 4
        // resume just past the settings, items and reload calls.
        15 -> {
            val onFallback = capturedD as () -> Unit
            val model = capturedB as SelectionModel
            val repository = model.repository
            lateinit var key: String
            var reloaded: Item? = null
            run resolved@{
                lateinit var selection: Selection
                var items: Any? = null
                run listed@{
                    var settings: Any? = null
                    run configured@{
                        when (label) {
                            0 -> {
                                CoroutineHelpers.throwOnFailure(result)
                                label = 1
                                if (SelectionModel.refresh(model, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                            1 -> CoroutineHelpers.throwOnFailure(result)
                            2 -> {
                                key = capturedC as String
                                selection = capturedA as Selection
                                CoroutineHelpers.throwOnFailure(result)
                                settings = result
                                return@configured
                            }
                            3 -> {
                                key = capturedC as String
                                selection = capturedA as Selection
                                CoroutineHelpers.throwOnFailure(result)
                                items = result
                                return@listed
                            }
                            4 -> {
                                key = capturedC as String
                                CoroutineHelpers.throwOnFailure(result)
                                reloaded = result as Item?
                                return@resolved
                            }
                            else -> {
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                        selection = model.selection
                        val currentKey = model.selectionKey
                        // A selection that is not an ItemSelection, or a missing key, runs the
                        // fallback and ends with no further lookups.
                        if (selection !is ItemSelection || currentKey == null) {
                            onFallback.invoke()
                            return Unit
                        }
                        // The key and selection are stored in capturedC and capturedA before each
                        // later suspension, because branches 2 and 3 restore both.
                        key = currentKey
                        val store = model.settings
                        capturedA = selection
                        capturedC = key
                        label = 2
                        settings = AsyncFunctions.first(store.values, this)
                        if (settings === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Disabled settings run the fallback before any item lookup.
                    if (!(settings as Settings).enabled) {
                        onFallback.invoke()
                        return Unit
                    }
                    val itemFlow = repository.itemsFor(key)
                    capturedA = selection
                    capturedC = key
                    label = 3
                    items = AsyncFunctions.first(itemFlow, this)
                    if (items === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Takes the first item whose id equals the selected item id. For example, with
                // items [id 1, id 2] and selected id 2, the item with id 2 matches. With no match,
                // reloaded stays null and the fallback runs.
                val match = (items as Iterable<*>).firstOrNull {
                    CommonFunctions.areEqual((it as Item).id, (selection as ItemSelection).itemId)
                } as Item?
                if (match != null) {
                    val start = match.start
                    val end = match.end
                    // capturedA is cleared here because branch 4 restores only the key.
                    capturedA = null
                    capturedC = key
                    label = 4
                    val value = CoroutineBuilders.withContext(
                        repository.ioContext,
                        ItemReloadBlock(repository, key, start, end, null),
                        this,
                    )
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    reloaded = value as Item?
                }
            }
            val item = reloaded
            // A null reload result, or no matching item, leads to the fallback instead of a new
            // selection.
            if (item == null) {
                onFallback.invoke()
                return Unit
            }
            model.select(ItemSelection(item.id, key, item.extra), false)
            Unit
        }
        // Locks the mutex in capturedC, then runs the block in capturedD through coroutineScope
        // while holding the lock, and unlocks afterward. Label 1 resumes after the lock and label
        // 2 after the block.
        16 -> {
            lateinit var lock: MutexLock
            run unlocked@{
                val block: Any?
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        val mutex = capturedC as SuspendMutex
                        block = capturedD as (Any?, Any?) -> Any?
                        capturedA = mutex
                        capturedB = block
                        label = 1
                        // When lock completes without suspending, the local is set directly from
                        // the mutex, and branch 1 covers the suspended case.
                        if (mutex.lock(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        lock = mutex
                    }
                    1 -> {
                        block = capturedB as (Any?, Any?) -> Any?
                        lock = capturedA as MutexLock
                        CoroutineHelpers.throwOnFailure(result)
                    }
                    // If the block failed, the lock is released before the failure is rethrown. On
                    // success, control jumps to the final unlock.
                    2 -> {
                        lock = capturedA as MutexLock
                        try {
                            CoroutineHelpers.throwOnFailure(result)
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                        return@unlocked
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Any throw while starting the block also releases the lock before propagating.
                try {
                    val locked = LockedBlock(block as (Any?, Any?) -> Any?, null, 2)
                    capturedA = lock
                    capturedB = null
                    label = 2
                    if (ScopeFunctions.coroutineScope(locked, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
            }
            lock.unlock(null)
            Unit
        }
        // Runs a MainThreadBlock, built from the source, subscriber, scope and callback, on the
        // main dispatcher's immediate variant through withContext.
        17 -> {
            var outcome: Any? = Unit
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val scope = capturedA as TaskScope
                    DispatcherDefaults.defaultDispatcher
                    val dispatcher = MainDispatcherLoader.dispatcher.immediate
                    val block = MainThreadBlock(
                        capturedB as SubscriptionSource,
                        capturedC as Subscriber,
                        scope,
                        capturedD as (Any?, Any?) -> Any?,
                        null,
                        5,
                    )
                    label = 1
                    // If withContext finishes synchronously, outcome stays Unit and the body
                    // completes.
                    if (CoroutineBuilders.withContext(dispatcher, block, this) === COROUTINE_SUSPENDED) outcome = COROUTINE_SUSPENDED
                }
                1 -> CoroutineHelpers.throwOnFailure(result)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            }
            outcome
        }
        // Runs the transaction block in capturedD inside a context built from the interceptor of
        // the scope in capturedA and the database in capturedB. The block's result is then
        // delivered to the separate caller continuation in capturedC, while this lambda itself
        // completes with Unit.
        18 -> {
            val caller: Continuation<Any?>
            val value: Any?
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    // The scope's context must contain an interceptor; the non-null assertion
                    // throws otherwise.
                    val element = (capturedA as TaskScope).context.get(ContextKeys.INTERCEPTOR)!!
                    val interceptor = element as DispatcherElement
                    val database = capturedB as TransactionDatabase
                    val marker = TransactionElement(interceptor)
                    val base = CommonFunctions.combine(interceptor as ContextElementBase, marker)
                    val transactionContext = database.suspendingTransactionContext
                    // The combined context also carries a ThreadLocalElement pairing the base
                    // context with the database's transaction context.
                    val fullContext = base.plus(ThreadLocalElement(base, transactionContext))
                    caller = capturedC as Continuation<Any?>
                    val block = capturedD as TransactionBlock
                    // capturedA is reused to keep the caller across the possible suspension of
                    // withContext.
                    capturedA = caller
                    label = 1
                    value = CoroutineBuilders.withContext(fullContext, block, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    caller = capturedA as Continuation<Any?>
                    CoroutineHelpers.throwOnFailure(result)
                    value = result
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The caller is resumed with the block's value, so that result reaches the caller
            // rather than this lambda's completion.
            caller.resume(value)
            Unit
        }
        // Works the same as body 0, reading an EventReporter from capturedB, with labels 1 and 2
        // resuming after the clock and the record call.
        19 -> {
            val store: EventStore
            val time: Any?
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val reporter = capturedB as EventReporter
                    store = reporter.store
                    val clock = reporter.clock
                    capturedA = store
                    label = 1
                    time = clock.now(this)
                    if (time === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    store = capturedA as EventStore
                    CoroutineHelpers.throwOnFailure(result)
                    time = result
                }
                2 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    return Unit
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val timestamp = (time as Number).toLong()
            val name = capturedC as String
            val payload = capturedD as EventPayload
            capturedA = null
            label = 2
            if (store.record(timestamp, name, payload, this) !== COROUTINE_SUSPENDED) return Unit
            COROUTINE_SUSPENDED
        }
        // Keeps only the newest task in the AtomicReference in capturedC. It creates a task from
        // the scope's job and the factory in capturedB, swaps it in, and cancels and joins any
        // previous task (label 1). It then runs the block in capturedD on the task's value (label
        // 2). On both the success and failure paths it clears the slot if it still holds this
        // task.
        20 -> {
            val slot = capturedC as AtomicReference<Any?>
            lateinit var task: ActiveTask
            lateinit var failure: Throwable
            run failed@{
                var value: Any? = null
                run completed@{
                    when (label) {
                        0 -> {
                            CoroutineHelpers.throwOnFailure(result)
                            val scope = capturedA as TaskScope
                            task = ActiveTask(
                                CoroutineHelpers.jobOf(scope.context),
                                (capturedB as (Any?) -> Any?).invoke(scope),
                            )
                            // A newer task replaces the running one, which is cancelled and awaited first.
                            val previous = slot.getAndSet(task) as ActiveTask?
                            if (previous != null) {
                                val job = previous.job
                                capturedA = task
                                label = 1
                                job.cancel(null)
                                // The previous task is joined after cancellation, so the new block
                                // starts only once the old job has finished.
                                if (job.join(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            task = capturedA as ActiveTask
                            CoroutineHelpers.throwOnFailure(result)
                        }
                        2 -> {
                            task = capturedA as ActiveTask
                            try {
                                CoroutineHelpers.throwOnFailure(result)
                                value = result
                                return@completed
                            } catch (e: Throwable) {
                                failure = e
                                return@failed
                            }
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    try {
                        val block = capturedD as (Any?, Any?) -> Any?
                        val input = task.value
                        capturedA = task
                        label = 2
                        // The block receives the task's value as its first argument and this
                        // continuation as its second.
                        value = block.invoke(input, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        failure = e
                        return@failed
                    }
                }
                // Retries until the compareAndSet clears the slot or the slot holds another task.
                // For example, if the slot still holds this task T, it becomes null. If a newer
                // task U replaced T, the compareAndSet fails, get() is not T, and U stays in
                // place.
                while (!slot.compareAndSet(task, null) && slot.get() === task) {
                }
                return value
            }
            while (!slot.compareAndSet(task, null) && slot.get() === task) {
            }
            // The failure from the block or the resumed result is rethrown only after the slot
            // cleanup.
            throw failure
        }
        // Launches a producer in the scope from capturedB that fills a channel through the block
        // in capturedD. It then drains the channel with a cursor, emitting each element to the
        // collector in capturedC. Label 1 resumes after hasNext and label 2 after emit.
        21 -> {
            lateinit var cursor: ChannelCursor
            lateinit var producer: TaskJob
            var hasNext: Any? = null
            run received@{
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        val scope = capturedB as TaskScope
                        val channel = CommonFunctions.newChannel(0, 6, null)
                        producer = CoroutineBuilders.launch(
                            scope,
                            null,
                            null,
                            ProducerBlock(channel, capturedD as (Any?, Any?) -> Any?, null, 12),
                            3,
                        )
                        // Branch 0 falls through to the first hasNext call with the cursor and
                        // producer saved.
                        cursor = ChannelCursor(channel)
                    }
                    1 -> {
                        cursor = capturedA as ChannelCursor
                        producer = capturedB as TaskJob
                        CoroutineHelpers.throwOnFailure(result)
                        hasNext = result
                        return@received
                    }
                    // After a resumed emit, control falls through to request the next element.
                    2 -> {
                        cursor = capturedA as ChannelCursor
                        producer = capturedB as TaskJob
                        CoroutineHelpers.throwOnFailure(result)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                capturedB = producer
                capturedA = cursor
                label = 1
                hasNext = cursor.hasNext(this)
                if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            do {
                // An exhausted channel cancels the producer job and ends the body with Unit.
                if (!(hasNext as Boolean)) {
                    producer.cancel(null)
                    return Unit
                }
                val element = cursor.next()
                val collector = capturedC as ValueCollector
                capturedB = producer
                capturedA = cursor
                label = 2
                // A suspended emit leaves the loop and returns COROUTINE_SUSPENDED below. Branch 2
                // resumes the iteration later.
                if (collector.emit(element, this) === COROUTINE_SUSPENDED) break
                capturedB = producer
                capturedA = cursor
                label = 1
                hasNext = cursor.hasNext(this)
            } while (hasNext !== COROUTINE_SUSPENDED)
            COROUTINE_SUSPENDED
        }
        // Receives updates from the queue of the processor in capturedD and applies each to the
        // processor's target while the scope from capturedC is active. Label 1 resumes after
        // receive and label 2 after apply. Every exit other than suspension clears activeScope on
        // the processor, including a thrown failure.
        22 -> {
            val processor = capturedD as UpdateProcessor
            lateinit var scope: TaskScope
            run suspended@{
                run stopped@{
                    when (label) {
                        0 -> {
                            CoroutineHelpers.throwOnFailure(result)
                            scope = capturedC as TaskScope
                        }
                        // Resuming after receive applies the delivered update using the processor
                        // and target saved in capturedA and capturedB before the receive.
                        1 -> {
                            val target = capturedB as UpdateTarget
                            val owner = capturedA as UpdateProcessor
                            scope = capturedC as TaskScope
                            try {
                                CoroutineHelpers.throwOnFailure(result)
                                val update = result as Update
                                capturedC = scope
                                capturedA = null
                                capturedB = null
                                label = 2
                                // A suspended apply jumps to the end of the body, which returns
                                // COROUTINE_SUSPENDED.
                                if (owner.apply(target, update, this) === COROUTINE_SUSPENDED) return@suspended
                            } catch (e: Throwable) {
                                processor.activeScope = null
                                throw e
                            }
                        }
                        2 -> {
                            scope = capturedC as TaskScope
                            try {
                                CoroutineHelpers.throwOnFailure(result)
                            } catch (e: Throwable) {
                                processor.activeScope = null
                                throw e
                            }
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    try {
                        // Applies queued updates one by one while the scope stays active.
                        do {
                            // An inactive scope ends the loop normally, which clears activeScope
                            // and returns Unit.
                            if (!CoroutineHelpers.isActive(scope.context)) return@stopped
                            val target = processor.target
                            val queue = processor.queue
                            capturedC = scope
                            capturedA = processor
                            capturedB = target
                            label = 1
                            val received = queue.receive(this)
                            if (received === COROUTINE_SUSPENDED) return@suspended
                            val update = received as Update
                            capturedC = scope
                            capturedA = null
                            capturedB = null
                            label = 2
                        } while (processor.apply(target, update, this) !== COROUTINE_SUSPENDED)
                        // Reached only when receive suspended, so the body returns the suspension
                        // marker.
                        return@suspended
                    } catch (e: Throwable) {
                        processor.activeScope = null
                        throw e
                    }
                }
                processor.activeScope = null
                return Unit
            }
            COROUTINE_SUSPENDED
        }
        // Stores a snapshot of the driver's frame state in the holder referenced by capturedA, if
        // present. It then runs the frame loop on the driver's effect context with the current
        // frame clock (label 1). Afterwards it removes the watcher in capturedD from the lifecycle
        // of the host in capturedC, after both a normal finish and a failure.
        23 -> {
            val watcher = capturedD as LifecycleWatcher
            val host = capturedC as LifecycleHost
            val driver = capturedB as FrameDriver
            lateinit var failure: Throwable
            run failed@{
                when (label) {
                    0 -> {
                        CoroutineHelpers.throwOnFailure(result)
                        val holder = (capturedA as ValueRef).element as FrameStateHolder?
                        if (holder != null) {
                            // When the holder reference is empty, the snapshot step is skipped and
                            // the frame loop still runs.
                            holder.snapshot = ScopeFunctions.snapshotOf(driver.frameState)
                        }
                        try {
                            label = 1
                            val loop = FrameLoopBlock(driver, null)
                            val clock = FrameClocks.frameClockOf(context)
                            if (CoroutineBuilders.withContext(
                                    driver.effectContext,
                                    ScopedBlock(driver, loop, clock, null, 8),
                                    this,
                                ) === COROUTINE_SUSPENDED
                            ) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            failure = e
                            return@failed
                        }
                    }
                    1 -> {
                        try {
                            CoroutineHelpers.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                            return@failed
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                host.lifecycle.removeObserver(watcher)
                return Unit
            }
            // The observer is removed before the failure is rethrown, matching the success path
            // above.
            host.lifecycle.removeObserver(watcher)
            throw failure
        }
        else -> {
            // Awaits the worker's foreground info future (label 1), then hands that info to the
            // foreground setter in capturedC on its serial runner and awaits completion (label 2).
            // The worker comes from capturedA, the WorkSpec from capturedB and the application
            // context from capturedD.
            val spec = capturedB as WorkSpec
            val worker = capturedA as WorkerBase
            val info: Any?
            when (label) {
                0 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    val future = worker.foregroundInfoFuture()
                    label = 1
                    info = WorkerFutures.await(future, worker, this)
                    if (info === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    info = result
                }
                2 -> {
                    CoroutineHelpers.throwOnFailure(result)
                    // The result of the set-foreground future becomes the body's result.
                    return result
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val details = info as ForegroundDetails?
            if (details == null) {
                Failures.illegalState(
                    "Worker was marked important (" + spec.workerClassName + ") but did not provide ForegroundInfo",
                )
                return null
            }
            ForegroundWork.code
            WorkLogger.get()
            val updater = capturedC as ForegroundSetter
            val appContext = capturedD as Context
            val id = worker.params.id
            val runner = updater.taskExecutor.serialRunner
            val task = ForegroundTask(updater, id, details, appContext, 5)
            // The task is wrapped under the trace name setForegroundAsync, submitted on the serial
            // runner and exposed as a future.
            val future = AsyncFunctions.toFuture(TracedTask(runner, "setForegroundAsync", task, 4))
            label = 2
            // The await's value, including COROUTINE_SUSPENDED, is the result of this branch and
            // therefore of invokeSuspend.
            CoroutineHelpers.await(future, this)
        }
    }
}
