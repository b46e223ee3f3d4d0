package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * PlaylistController's timed toggle (PlaylistAction's enable/disable): stores the playlist's
 * enabled flag; enabling queues its sync, disabling removes its channels, films and series
 * (ProviderService.setReminder). The notice the action posted goes once it is done.
 */
class PlaylistToggle(
    private val host: PlaylistController,
    private val id: Long,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.sync.setReminder(id, enabled)
        host.messages.done(if (enabled) "Enabling playlist…" else "Removing that playlist's channels…")
    }
}
