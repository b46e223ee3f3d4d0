/*
 * Dispatches an action chosen by an integer kind, casting sourceSpec to the object that kind
 * needs. Some kinds wait delayMs and then retry pane playback or hide an overlay. Others use
 * delayMs as an id: they remove a playlist, cancel or stop a recording, or write it into the
 * preferences being edited, along with label. Every path returns Unit.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.room.util.performSuspending
import androidx.work.WorkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import tv.solvirio.player.service.RecordingService
import unnamed.AppLogger as Console

/**
 * Suspend block shared by several call sites; [switch0] selects the action and
 * [delayMs] carries the delay or id that action works with.
 */
class DelayedTask(
    val switch0: Int,
    val label: Int,
    val delayMs: Long,
    val sourceSpec: Any?,
) : suspend (Any?) -> Any? {
    /** The receiver first, then the id or delay (PlaylistAction2, RecordingService, RecordingsViewModel, DelayedFetchLambda). */
    constructor(sourceSpec: Any?, delayMs: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, switch0: Int) :
        this(switch0, 0, delayMs, sourceSpec)

    /** The delay first, then the receiver (PanePlayerListener's retry). */
    constructor(delayMs: Long, sourceSpec: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, switch0: Int) :
        this(switch0, 0, delayMs, sourceSpec)

    /**
     * Each cast throws ClassCastException when sourceSpec or receiver is not the type that kind
     * expects.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (switch0) {
            3 -> {
                val router = sourceSpec as ExoPlaybackController
                delay(delayMs)
                // The item is read after the delay, so a pane whose item was cleared while waiting
                // is not retried.
                val current = router.item
                if (current != null) {
                    val index = router.mode
                    val attempt = router.attempt
                    Console.logInfo(
                        "[player] ",
                        "pane $index: retry $attempt/4",
                        LogLevel.INFO,
                        null,
                    )
                    val player = router.player
                    if (player != null) {
                        val position = player.currentPosition
                        val mediaItem = ExoPlaybackController.buildMediaItem(current)
                        // A live item does not reuse the old position. Any other item resumes
                        // where the player stood, so a position of 12000 ms restarts at 12000.
                        val startMs = if (current.isLive) -9223372036854775807L else position
                        player.setMediaItem(mediaItem, startMs)
                        player.prepare()
                        player.play()
                    }
                }
            }
            4 -> {
                val headerPanel = sourceSpec as SearchViewModel
                delay(delayMs)
                val overlay = headerPanel.state.value.overlay
                // Only the CONTROLS and INFO overlays are hidden. Any other overlay type is left
                // as it was when the delay ends.
                if (overlay == OverlayType.CONTROLS || overlay == OverlayType.INFO) {
                    headerPanel.hideOverlay()
                }
            }
            5 -> {
                val observer = sourceSpec as PlaylistController
                val worker = observer.sync
                // withContext suspends until the removal finishes on the sync context, so the log
                // line is written only afterwards.
                withContext(worker.sync, PlaylistRemoval(worker, delayMs, null, 0))
                observer.logger.log("Playlist removed")
            }
            6 -> {
                // Runs as a preferences edit block: the receiver is the preferences being edited.
                val conn = receiver as MutablePreferences
                val isOwnerExist = AppUi.parentalFailuresKey
                // label goes under the failures key and delayMs under the locked-until key, both
                // within the same edit.
                conn.set(isOwnerExist, label)
                val emailAddress = AppUi.parentalLockedUntilKey
                conn.set(emailAddress, delayMs)
            }
            7 -> {
                val intent = sourceSpec as RecordingRepository
                val value = intent.scheduler.context
                val string = WorkManager.getInstance(value)
                // The tag is built from the recording id, e.g. 42 gives "solvirio.record.42".
                val key = "solvirio.record.$delayMs"
                // Work tagged for this recording is cancelled before the database row is updated.
                string.cancelAllWorkByTag(key)
                performSuspending(
                    (intent.dao as RecordingDaoImpl).db,
                    false,
                    true,
                    RecordingStatusUpdate(delayMs, "CANCELLED", null),
                )
            }
            8 -> {
                val device = sourceSpec as RecordingService
                val recording = device.repository().getRecording(delayMs)
                // The repository entry is marked COMPLETED only while it is still RECORDING. A
                // missing recording or any other state is left unchanged, but the service stop
                // below runs in every case.
                if ((recording?.state) == RecordingState.RECORDING) {
                    device.repository().stopRecording(delayMs, RecordingState.COMPLETED, null)
                }
                device.stopRecording(delayMs)
            }
            10 -> {
                val render = sourceSpec as ImportViewModel
                val worker = render.sync
                // This is the same removal as kind 5, without the log line.
                withContext(worker.sync, PlaylistRemoval(worker, delayMs, null, 0))
            }
            else -> {
                // Kinds 0, 1, 2, 9 and 11 are parked in DelayedTaskParked.kt.
            }
        }
        return Unit
    }
}
