/*
 * When power saver is on, waits thirty minutes, then logs, sets the shared cancelled flag and
 * cancels the pending job; otherwise it returns at once.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object CatalogSyncJob {
  suspend fun deferWhenPlaybackHeld(
    cancelled: Ref.BooleanRef,
    pending: Job,
    powerSaver: Boolean,
  ) {
    if (!powerSaver) return
    delay(1800000L)
    AppLogger.log(LogLevel.INFO, "[work] deferring catalog sync; playback has held it too long", null)
    cancelled.element = true
    pending.cancel(CancellationException("deferred for playback"))
  }
}
