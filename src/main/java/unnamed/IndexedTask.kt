package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Playback page's buffer-size write (SettingsScope.setBufferSize, ActionDispatcher case 0): stores
 * [value] milliseconds in the settings store. [kind] is the merged lambda's case; this is its only one.
 */
class IndexedTask(
    private val runner: SettingsScope,
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runner.preferenceStore.setBufferSize(value)
    }
}
