/*
 * Tests the recording flows of the TV app under Robolectric by seeding the app's database
 * directly, opening the Guide or Recordings destination with compose.startAt, and acting through
 * Compose semantics nodes or through RecordingRepository. Each test then checks the stored
 * RecordingEntity rows, the WorkManager unique work, or the services the application started.
 * recordings() reads one snapshot of the recordings flow, so each assertion sees the database as
 * it is after the step before it. seedLateDebate gives the guide tests one channel with one
 * programme an hour ahead.
 */
package tv.solvirio.player

import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.requestFocus
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.player.navigation.Guide
import tv.solvirio.player.navigation.Recordings
import unnamed.Outcome
import unnamed.RecordingRepository
import unnamed.cancelRecording
import unnamed.recordProgramme

// Recording from the guide, cancelling and deleting from the Recordings section, opened as the
// remote opens them, over the graph's own database.
@RunWith(RobolectricTestRunner::class)
class RecordingActionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * first() returns the flow's current emission and stops collecting, so every call is a fresh
     * snapshot; runBlocking lets non-suspending test code use it.
     */
    private fun recordings() = runBlocking { appDatabase().recordingDao().observeRecordings().first() }

    /** Alpha News with "Late Debate" an hour ahead in its guide; the programme's start. */
    private fun seedLateDebate(): Long {
        val sourceId = seedSource()
        // 3_600_000 ms is one hour, so the programme is still in the future while the test runs;
        // it lasts 1_800_000 ms, half an hour.
        val start = System.currentTimeMillis() + 3_600_000L
        runBlocking {
            // The channel's epgChannelId "alpha.tv" is the key that the programme's channelEpgId
            // matches, which places Late Debate in Alpha News's guide row.
            appDatabase().catalogDao().upsertChannels(
                listOf(ChannelEntity(id = "alpha", sourceId = sourceId, streamId = "1", name = "Alpha News", cleanName = "alpha news", epgChannelId = "alpha.tv", url = "http://127.0.0.1/1.ts")),
            )
            appDatabase().epgDao().upsertAll(listOf(ProgrammeEntity(channelEpgId = "alpha.tv", title = "Late Debate", startAt = start, endAt = start + 1_800_000L)))
        }
        // Returned so the caller can compare it with the startAt of the scheduled row.
        return start
    }

    @Test
    fun recordingAFutureProgrammeFromTheGuideSchedulesItOnce() {
        val start = seedLateDebate()
        compose.startAt(Guide.INSTANCE) {
            compose.waitForText("Late Debate")
            // Adding hasClickAction picks the clickable node that carries the title, not other
            // nodes with the same text.
            compose.onNode(hasText("Late Debate") and hasClickAction()).performClick()
            compose.waitForText("Recording scheduled: Late Debate")
            // single() fails unless exactly one row exists, so one click must create exactly one
            // recording.
            val scheduled = recordings().single()
            assertEquals("SCHEDULED", scheduled.state)
            assertEquals(start, scheduled.startAt)
            // The stored channelName is the channel's cleanName, "alpha news", not its display
            // name "Alpha News".
            assertEquals("alpha news", scheduled.channelName)
            // A second press finds the same channel and start and is refused.
            compose.onNode(hasText("Late Debate") and hasClickAction()).performClick()
            compose.waitForText("That programme is already scheduled")
            // Still one row after the refused second press, so the duplicate was not inserted.
            assertEquals(1, recordings().size)
        }
    }

    // The guide's notice of a scheduled programme, left before its 3 s ran out, showed again on the next visit to the guide.
    @Test
    fun theGuidesNoticeLeftBeforeItsTimeDoesNotShowOnTheNextVisit() {
        seedLateDebate()
        compose.startAt(Guide.INSTANCE) { scenario ->
            compose.waitForText("Late Debate")
            compose.onNode(hasText("Late Debate") and hasClickAction()).performClick()
            compose.waitForText("Recording scheduled: Late Debate")
            // The guide is left while its notice is still within its 3 s; waiting for "Cancel"
            // confirms that the Recordings page is showing.
            scenario.open(Recordings.INSTANCE)
            compose.waitForText("Cancel")
            scenario.open(Guide.INSTANCE)
            compose.waitForText("Late Debate")
            // An empty node list means that no node holds the notice text after the return to the
            // guide.
            assertTrue(compose.onAllNodes(hasText("Recording scheduled: Late Debate")).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun recordingAProgrammeFromThePhoneArmsItForItsStart() {
        val sourceId = seedSource()
        val start = System.currentTimeMillis() + 3_600_000L
        val programme = ProgrammeEntity(channelEpgId = "alpha.tv", title = "Late Debate", startAt = start, endAt = start + 1_800_000L)
        runBlocking {
            // This channel has no epgChannelId, because the programme is handed to recordProgramme
            // directly rather than found through the guide.
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity(id = "alpha", sourceId = sourceId, streamId = "1", name = "Alpha News", cleanName = "alpha news", url = "http://127.0.0.1/1.ts")))
        }
        // The companion's record command (TvController.startProgramme) schedules it as the guide does: armed 60 s before its start.
        val id = (runBlocking { (appGraph().favoritesRepository.invoke() as RecordingRepository).recordProgramme("alpha", programme) } as Outcome.Success).value
        // get() blocks on the WorkManager future; single() requires exactly one work entry under
        // the name built from the id.
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosForUniqueWork("solvirio.record.$id").get().single()
        // The start is 3_600_000 ms ahead, and arming 60 s early gives at most 3_540_000 ms; the
        // lower bound of 3_400_000 leaves 140 s for the time between computing start and enqueuing
        // the work.
        assertTrue(work.initialDelayMillis in 3_400_000L..3_540_000L)
    }

    @Test
    fun cancellingAScheduledRecordingMarksItCancelled() {
        seedSource()
        val start = System.currentTimeMillis() + 3_600_000L
        val id = runBlocking {
            appDatabase().recordingDao().insert(
                RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Night Report", startAt = start, endAt = start + 1_800_000L, state = "SCHEDULED"),
            )
        }
        compose.startAt(Recordings.INSTANCE) {
            compose.waitForText("Night Report")
            // The page opens on the row's Cancel; the cancelled row moves to Library and the focus follows to the list's first row.
            compose.waitForFocused("Cancel")
            compose.onNode(hasText("Cancel") and hasClickAction()).performClick()
            // Polls for up to 10_000 ms, because the cancel reaches the database after the click
            // returns.
            compose.waitUntilSettled(10_000) { recordings().single { it.id == id }.state == "CANCELLED" }
            compose.waitForText("Cancelled")
            compose.waitForFocused("Delete")
        }
    }

    // The phone's cancel of a recording under way also stops its capture (as the row's Stop does), which went on writing.
    @Test
    fun cancellingARecordingUnderWayFromThePhoneStopsItsCapture() {
        seedSource()
        val id = runBlocking {
            // startAt 1_000 is long past and endAt is half an hour ahead, so this row is
            // mid-capture in state RECORDING.
            appDatabase().recordingDao().insert(RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Night Report", startAt = 1_000, endAt = System.currentTimeMillis() + 1_800_000L, state = "RECORDING"))
        }
        runBlocking { (appGraph().favoritesRepository.invoke() as RecordingRepository).cancelRecording(id) }
        assertEquals("CANCELLED", recordings().single().state)
        val app = Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // generateSequence stops at the first null, so this collects every service intent
        // Robolectric recorded as started.
        val started = generateSequence { app.nextStartedService }.toList()
        // A match needs both the stop action and this recording's id in the "recording_id" extra.
        assertTrue(started.any { it.action == "tv.solvirio.player.RECORD_STOP" && it.getLongExtra("recording_id", 0L) == id })
    }

    @Test
    fun aRecordingStartingInTheBackgroundLeavesTheFocusOnAnotherRow() {
        seedSource()
        val start = System.currentTimeMillis() + 3_600_000L
        val id = runBlocking {
            // Only this COMPLETED row shows Delete at first, so the Delete matcher below resolves
            // to Evening News's button.
            appDatabase().recordingDao().insert(RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Evening News", startAt = 1_000, endAt = 2_000, state = "COMPLETED"))
            appDatabase().recordingDao().insert(
                RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Night Report", startAt = start, endAt = start + 1_800_000L, state = "SCHEDULED"),
            )
        }
        compose.startAt(Recordings.INSTANCE) {
            compose.waitForText("Night Report")
            compose.onNode(hasText("Delete") and hasClickAction()).requestFocus()
            compose.waitForFocused("Delete")
            // Night Report starts (Scheduled -> Recording now); the focus stays on Evening News's Delete.
            runBlocking { appDatabase().recordingDao().updateStatus(id, "RECORDING", null) }
            compose.waitForText("Stop")
            // Lets the recomposition caused by the row's new Stop button finish before the focus
            // is checked.
            compose.waitForIdle()
            compose.onNode(hasText("Delete") and hasClickAction()).assertIsFocused()
        }
    }

    @Test
    fun deletingAFinishedRecordingRemovesItsRowAndFile() {
        seedSource()
        // The file gets content so that it exists before the delete; its path is stored as the
        // row's filePath.
        val file = java.io.File.createTempFile("evening", ".ts").apply { writeText("ts") }
        runBlocking {
            appDatabase().recordingDao().insert(
                RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Evening News", startAt = 1_000, endAt = 2_000,
                    state = "COMPLETED", filePath = file.path),
            )
        }
        compose.startAt(Recordings.INSTANCE) {
            compose.waitForText("Evening News")
            compose.onNode(hasText("Delete") and hasClickAction()).performClick()
            // Passes only once both the row and the file on disk are gone, within 10_000 ms.
            compose.waitUntilSettled(10_000) { recordings().isEmpty() && !file.exists() }
        }
    }
}
