package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The flow that CoroutineStateHolder shares: the latest of [first] and [second] through
 * [transform]. [kind] is the merged class's case; this combine is its only one.
 */
@Suppress("UNCHECKED_CAST")
class FlowBuilderSource(
    first: Flow<*>,
    second: Flow<*>,
    transform: SharingOptions,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<RecordingsState> by combine(first as Flow<List<Recording>>, second as Flow<List<Recording>>, transform)
