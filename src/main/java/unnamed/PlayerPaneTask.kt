package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The two tasks a [PlayerPaneController] runs for its lifetime. Kind 0 mirrors the current pane's
 * state into volumeState (it follows selectPane); kind 1 keeps trackState as the list of all four
 * panes' states, in pane order, and marks the player busy (settingsStore) while a pane has an item.
 */
class PlayerPaneTask(
    val controller: PlayerPaneController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val panes = controller.panes as List<ExoPlaybackController>
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (controller.currentPaneIndex as MutableStateFlow<Int>)
                .flatMapLatest { index -> panes[index].playerState as MutableStateFlow<Any?> }
                .collect { (controller.volumeState as MutableStateFlow<Any?>).value = it }
            else -> combine(panes.map { it.playerState as MutableStateFlow<Any?> }) { states -> states.toList() }
                .collect {
                    (controller.trackState as MutableStateFlow<Any?>).value = it
                    // Imports wait while the player is busy; stop and release drop a pane's item.
                    controller.settingsStore.active.value = panes.any { pane -> pane.item != null }
                }
        }
    }
}
