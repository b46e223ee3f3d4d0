package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IndexedCollector(
    private val state: Ref.IntRef,
    private val delta: Int,
    private val inner: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    // Values are dropped until the counter reaches delta; later ones pass through.
    override suspend fun emit(value: Any?) {
        val count = state.element
        if (count >= delta) {
            inner.emit(value)
            return
        }
        // The counter only advances for dropped values. With delta 2, the first two values are
        // skipped.
        state.element = count + 1
    }
}
