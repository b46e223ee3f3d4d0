package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A continuation of any value, as the first commit's hand-written suspend lambdas pass it. */
typealias ContinuationRef = Continuation<Any?>

/** A function of two values; a suspend lambda of one parameter is one (its value and its continuation). */
typealias BinaryFunction = Function2<Any?, Any?, Any?>

/**
 * The base of the first commit's hand-written suspend lambdas (SuspendStateMachine2): a continuation that runs
 * [invokeSuspend] on each resume, from the label its subclass left, and hands the block's outcome (or failure) to
 * [completion] unless the block suspended again. A failed resume reaches [invokeSuspend] as the [Result] itself,
 * for [ResultChecks.throwOnFailure].
 */
abstract class SuspendLambdaBase(arity: Int, private val completion: ContinuationRef?) : ContinuationRef {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun create(value: Any?, completion: ContinuationRef?): ContinuationRef

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(if (result.isSuccess) result.getOrNull() else result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

/** Runs this hand-written suspend lambda (invoke(scope, completion), e.g. ContentListQuery) as a suspend call; its result. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> BinaryFunction.runSuspending(scope: Any? = null): T =
    suspendCoroutineUninterceptedOrReturn<Any?> { invoke(scope, it) } as T

object SuspendMarker {
    /** The value a suspend call returns when it will resume its caller later. */
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object Delays {
    /** kotlinx's delay, called with a hand-written suspend lambda's own continuation; COROUTINE_SUSPENDED until it resumes. */
    @Suppress("UNCHECKED_CAST")
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.delay(timeMillis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

object UnitValue {
    val INSTANCE: Unit = Unit
}

object ResultChecks {
    /** Throws the error a failed resume carries (see [SuspendLambdaBase]); any other value passes. */
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}

object Failures {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

object FailureMapper {
    fun fromThrowable(error: Throwable): ErrorResult = ErrorResult.from(error)
}
