package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The short notices of the playlist settings page ("Refreshing that playlist", "Enabling
 * playlist…", "Playlist removed"): PlaylistController's messages and logger, which PlaylistAction,
 * PlaylistAction2 and the removal task post to. The page shows the latest one.
 */
class PlaylistMessages {
    private val latest = MutableStateFlow<String?>(null)

    /** The latest notice; null once it is done with. */
    val text: StateFlow<String?> = latest

    fun show(message: String) {
        latest.value = message
    }

    /** [show] under the name PlaylistAction2 calls. */
    fun info(message: String) = show(message)

    /** [show] under the name the removal task calls. */
    fun log(message: String) = show(message)

    /** Drops [message] if it is still the one shown. */
    fun done(message: String) {
        latest.compareAndSet(message, null)
    }
}
