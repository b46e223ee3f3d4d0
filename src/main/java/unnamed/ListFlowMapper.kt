/*
 * Collects each value, maps it inside the transformer's genreStore context and emits the one
 * result downstream only after the mapping finishes. Kind picks the input shape: a destructured
 * CategoryRule or a list of automations.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ListFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val transformer: HomeContentRepository,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a CategoryRule here, or the cast throws ClassCastException.
                val (items, enabled) = value as CategoryRule
                downstream.emit(withContext(transformer.genreStore) {
                    ChannelDataTask(items, transformer, enabled, null).run()
                })
            }
            else -> {
                val automations = value as List<*>
                downstream.emit(withContext(transformer.genreStore) {
                    MultiStepContinuation(transformer, automations, null, 9).run()
                })
            }
        }
    }
}
