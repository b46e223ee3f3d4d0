package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

object CatalogSyncJob {
  suspend fun deferWhenPlaybackHeld(
    cancelled: Ref,
    pending: SyncedAtUpdateBlock,
    powerSaver: Boolean,
  ) {
    // Outside power-saver mode nothing is deferred.
    if (!powerSaver) return
    // After 30 minutes (1,800,000 ms), the flag is set before the pending block is cancelled.
    delay(1800000L)
    AppLogger.log(LogLevel.INFO, "[work] deferring catalog sync; playback has held it too long", null)
    cancelled.element = true
    pending.cancel(CancellationException("deferred for playback"))
  }

  suspend fun runSync(
    sessionScope: ConnectionScope,
    forceRefresh: Boolean,
    genres: Array<String>,
  ) {
    val runner = sessionScope.connectionManager.runner
    runner.runTask(false, ChannelDataTask(sessionScope, forceRefresh, genres, null))
  }

  suspend fun setFeature(
    sessionProvider: FeatureHolder,
    flag: TuningMode,
    enabled: Boolean,
  ) {
    val session = sessionProvider.gate.scope
    session.update(flag.key, enabled)
  }
}
