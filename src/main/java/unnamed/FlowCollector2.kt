package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector as the release's collectors (ImportFormCollector) are written: emit takes its
 * continuation and returns a result or COROUTINE_SUSPENDED.
 */
interface FlowCollector2 {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}

/** Collects this flow into [collector], each value through its emit. */
suspend fun <T> Flow<T>.collect(collector: FlowCollector2) = collect { value ->
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> collector.emit(value, continuation) }
}

/** This collector as a [FlowCollector2] (ProfileSyncCoroutine's steps emit into one): each value goes on to it. */
@Suppress("UNCHECKED_CAST")
fun <T> FlowCollector<T>.asCollector2(): FlowCollector2 = object : FlowCollector2 {
    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { this@asCollector2.emit(value as T) }).startCoroutineUninterceptedOrReturn(continuation)
}
