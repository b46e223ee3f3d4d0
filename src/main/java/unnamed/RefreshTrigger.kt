package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Makes the update card's state recompute without a change upstream (FlowStateViewModel), e.g.
 * when the screen comes back from Android's install permission page. [events] carries the time of
 * the last refresh, null until the first.
 */
class RefreshTrigger(val scope: CoroutineScope) {
    private val refreshedAt = MutableStateFlow<Long?>(null)

    val events: Flow<Long?> = refreshedAt.asStateFlow()

    fun refresh() {
        refreshedAt.value = System.currentTimeMillis()
    }
}
