/*
 * A suspend task that writes one subtitle scale value to the preference store when invoked; the
 * scope argument goes unused.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The Playback page's subtitle-size write (SettingsScope.setSubtitleScale, ActionDispatcher case 1). */
class FloatUpdateTask(
    private val runner: SettingsScope,
    private val value: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runner.preferenceStore.setSubtitleScale(value)
    }
}
