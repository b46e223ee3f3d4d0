package unnamed

import kotlinx.coroutines.flow.Flow

/** A flow built by [FlowMerger.merge]: each upstream value restarts the transform. */
class PagedFlow(upstream: Flow<Any?>) : Flow<Any?> by upstream
