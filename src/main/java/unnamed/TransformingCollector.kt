package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import tv.solvirio.core.database.entity.ChannelEntity

/**
 * A collector shared by several flow transformations; [kind] selects which one it performs
 * on the values held in [first], [second] and [third].
 */
class TransformingCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    // Forwards every value to [downstream], running the emission in [emitContext] without dispatching.
    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext
    ) : this(
        emitContext,
        jw5.v0(emitContext),
        emitting(downstream),
        6
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each kind casts first, second and third to the types its creator stored; pairing the
        // wrong kind with them fails with ClassCastException.
        when (kind) {
            0 -> {
                // Publishes whether the flag is on and the current inputs pass the predicate.
                val inputs = second as GateInputs
                (first as MutableState<Boolean>).value = if (value as Boolean) {
                    ((third as State<*>).value as (Any?, Any?) -> Boolean)
                        .invoke(inputs.source.current(), inputs.state.value)
                } else {
                    // When the flag is off the predicate is not evaluated.
                    false
                }
            }

            1 -> {
                // Pairs every channel with its resolved record.
                val list = value as List<ChannelWithBadge>

                // One list is emitted per input list, including an empty one.
                val mapped = list.map { entry ->
                    val base: ChannelEntity = entry.channel
                    ChannelItem(
                        base,
                        (second as ChannelRecordMapper).toChannelRecord(
                            entry,
                            third as RecordOptions
                        )
                    )
                }
                (first as FlowCollector<Any?>).emit(mapped)
            }

            2 -> {
                // Drops values equivalent to the previous one.
                val previousKey = second as Ref.ObjectRef<Any?>
                val distinct = first as h41
                val previous = previousKey.element
                // The stored value changes only on emission, so each value is compared with the
                // last one passed on.
                if (previous === jw5.p || !(distinct.i.invoke(previous, value) as Boolean)) {
                    previousKey.element = value
                    (third as FlowCollector<Any?>).emit(value)
                }
            }

            3 -> {
                // Running reduce: the first value seeds the accumulator.
                val accumulator = first as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // Only the first value skips the operation; every value, the first included, emits
                // the accumulator.
                accumulator.element = if (current === jw5.j) {
                    value
                } else {
                    (second as suspend (Any?, Any?) -> Any?).invoke(current, value)
                }
                (third as FlowCollector<Any?>).emit(accumulator.element)
            }

            4 -> {
                // Running fold from an initial accumulator.
                val accumulator = first as Ref.ObjectRef<Any?>
                // The initial accumulator itself is never emitted; only results after each value
                // are.
                accumulator.element = (second as suspend (Any?, Any?) -> Any?).invoke(
                    accumulator.element,
                    value
                )
                (third as FlowCollector<Any?>).emit(accumulator.element)
            }

            5 -> {
                // Skips values while the predicate holds, then passes everything through.
                val matched = first as Ref.BooleanRef
                if (matched.element) {
                    (second as FlowCollector<Any?>).emit(value)
                } else if (!(third as suspend (Any?) -> Boolean).invoke(value)) {
                    // After the first value failing the predicate, the predicate is never called
                    // again.
                    matched.element = true
                    (second as FlowCollector<Any?>).emit(value)
                }
            }

            else -> {
                // Kind 6 from the secondary constructor, and any unrecognized kind, lands here.
                n92.Q(first as CoroutineContext, value, second, third as suspend (Any?) -> Unit)
            }
        }
    }

    private companion object {
        fun emitting(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
}
