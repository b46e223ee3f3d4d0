/*
 * Runs one of two favorite-related updates on the context taken from the view model's state
 * object, using the id read from the saved state handle; branch 0 also passes the current
 * selection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Reads the current id and runs the matching update on the sync context;
 * [switch0] selects which update.
 */
class DelayedRefresh(
    val switch0: Int,
    val server: FavoriteViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (switch0) {
            0 -> {
                val stateFlow2 = server.state
                val handle = server.savedStateHandle
                val clerkId = handle.currentId()
                val value = server.selection.value
                withContext(stateFlow2.context, FavoriteUpdate(0, clerkId, null, value, stateFlow2))
                // withContext suspends until FavoriteUpdate finishes, so the favorite is cleared
                // only after that update has run.
                server.clearFavorite()
            }
            else -> {
                val stateFlow3 = server.state
                val handle2 = server.savedStateHandle
                val id = handle2.currentId()
                withContext(stateFlow3.context, DelayedTask(2, 0, id, stateFlow3))
            }
        }
    }
}
