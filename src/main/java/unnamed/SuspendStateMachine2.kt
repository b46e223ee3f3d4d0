/*
 * Runs a captured producer block against a wrapped sink as a resumable coroutine step, and records
 * failure outcomes in a shared flow state. create copies the block, state and sink into a fresh
 * machine, and invoke starts that machine with a unit result. invokeSuspend moves from label 0 to
 * label 1 across at most one suspension of the block. Once the block has returned or thrown, the
 * step stores any failure, closes the sink, and then either returns Unit or rethrows a
 * cancellation.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import unnamed.ImportFailure as FailedOutcome
import unnamed.StreamOutcome as Outcome

/**
 * One suspend lambda class shared by several call sites; [kind] selects the block that runs,
 * [label] is the resume point of that block and [first], [second], [third] hold its captured values.
 */
class SuspendStateMachine2 : SuspendLambdaBase, BinaryFunction {
    /**
     * Holds 0 before the first run and 1 once the block has been called; any other value is
     * rejected as a resume before invoke.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    @JvmField
    val third: Any?

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * create uses this form for kind 7: first is the block, second is the FlowState that receives
     * failures, and third is the sink.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null.
     */
    constructor(second: Any?, third: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Leaves first and second null.
     */
    constructor(kind: Int, completion: ContinuationRef?, third: Any?) : super(2, completion) {
        this.kind = kind
        this.third = third
    }

    /**
     * The value argument, the scope, is ignored; the new machine is built only from the fields
     * captured here.
     */
    override fun create(value: Any?, completion: ContinuationRef?): ContinuationRef {
        when (kind) {
            // Kinds 0 to 6 are parked in SuspendStateMachine2Parked.kt; the build makes only kind 7 (BatchFlushSuspendLambda's producer).
            else -> return SuspendStateMachine2(first as BinaryFunction?, second as FlowState?, third as CloseableSink?, completion, 7)
        }
    }

    /**
     * Each call builds a new machine, so one instance's label is never reused across invocations.
     * Kind 4 takes a Transactor as receiver and the others a CoroutineScope.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (kind) {
            // Kinds 0 to 6 are parked in SuspendStateMachine2Parked.kt; the build makes only kind 7 (BatchFlushSuspendLambda's producer).
            else -> return (create(value as CoroutineScope?, completion as ContinuationRef?) as SuspendStateMachine2).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // Kinds 0 to 6 are parked in SuspendStateMachine2Parked.kt; the build makes only kind 7 (BatchFlushSuspendLambda's producer).
            else -> {
                val state = second as FlowState?
                val sink = third as CloseableSink?
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                var outcome: Any? = null
                var cancellation: CancellationException? = null
                var error: Throwable? = null
                var collected = false
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val block = first as BinaryFunction
                            val wrapper = SinkWrapper(2, sink)
                            // The label is set before the call so that, if the block suspends and
                            // later resumes this continuation, invokeSuspend enters branch 1 with
                            // the block's result.
                            label = 1
                            outcome = block.invoke(wrapper, this)
                            // A suspension returns the marker right away, so the sink stays open
                            // until the resumed call finishes.
                            if (outcome === suspended) {
                                return suspended
                            }
                            collected = true
                        } catch (e: CancellationException) {
                            cancellation = e
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    1 -> {
                        try {
                            // Here throwOnFailure runs inside the try, so a failed resumption is
                            // sorted into cancellation or error just like a direct throw in branch
                            // 0.
                            ResultChecks.throwOnFailure(result)
                            outcome = result
                            collected = true
                        } catch (e: CancellationException) {
                            cancellation = e
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (collected) {
                    try {
                        // Only a FailedOutcome changes the state; any other outcome, including
                        // null, leaves state.result as it was.
                        val published = outcome as Outcome?
                        if (published is FailedOutcome) {
                            state!!.result = published.value
                        }
                    } catch (e: CancellationException) {
                        cancellation = e
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // On cancellation the sink is closed and the exception is rethrown, and nothing is
                // written to state.result.
                if (cancellation != null) {
                    sink!!.close(null)
                    throw cancellation
                }
                if (error != null) {
                    // Any other throwable is converted by FailureMapper and stored as the result;
                    // if that conversion or the store throws, the sink is still closed before the
                    // new exception propagates.
                    try {
                        state!!.result = FailureMapper.fromThrowable(error)
                    } catch (e: Throwable) {
                        sink!!.close(null)
                        throw e
                    }
                }
                // Normal completion and recorded errors both end here, so these paths also close
                // the sink exactly once.
                sink!!.close(null)
                return UnitValue.INSTANCE
            }
        }
    }
}
