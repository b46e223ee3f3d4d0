package tv.solvirio.player

import android.app.NotificationManager
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.player.navigation.Channels
import tv.solvirio.player.navigation.Events
import tv.solvirio.player.navigation.Guide
import tv.solvirio.player.navigation.Home
import tv.solvirio.core.data.work.ProgrammeReminderWorker
import unnamed.EntryRemovalLambda
import unnamed.toModel
import unnamed.PlayerPaneController
import unnamed.ProfileRequest

// The live sections over the graph's own database, opened as the remote opens them.
@RunWith(RobolectricTestRunner::class)
class LiveScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Two categories with one channel each; the news channel has a programme airing now. */
    private fun seedChannels() {
        val sourceId = seedSource()
        val db = appDatabase()
        val now = System.currentTimeMillis()
        runBlocking {
            db.catalogDao().upsertCategories(
                listOf(
                    CategoryEntity(id = "news", sourceId = sourceId, kind = "LIVE", name = "News"),
                    CategoryEntity(id = "sport", sourceId = sourceId, kind = "LIVE", name = "Sport", sortOrder = 1),
                    CategoryEntity(id = "ppv", sourceId = sourceId, kind = "LIVE", name = "PPV Events", sortOrder = 2),
                ),
            )
            db.catalogDao().upsertChannels(
                listOf(
                    ChannelEntity(id = "alpha", sourceId = sourceId, streamId = "1", name = "Alpha News", cleanName = "alpha news", number = 1, categoryId = "news", epgChannelId = "alpha.tv", url = "http://127.0.0.1/1.ts"),
                    ChannelEntity(id = "beta", sourceId = sourceId, streamId = "2", name = "Beta Arena", cleanName = "beta arena", number = 2, categoryId = "sport", url = "http://127.0.0.1/2.ts", sortOrder = 1),
                    ChannelEntity(id = "fight", sourceId = sourceId, streamId = "3", name = "Fight Night", cleanName = "fight night", categoryId = "ppv", url = "http://127.0.0.1/3.ts", sortOrder = 2),
                ),
            )
            db.epgDao().upsertAll(listOf(ProgrammeEntity(channelEpgId = "alpha.tv", title = "Morning Bulletin", startAt = now - 1_800_000L, endAt = now + 1_800_000L)))
        }
    }

    @Test
    fun channelsListsByCategoryAndSelectingOnePlaysIt() {
        seedChannels()
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitForText("Alpha News")
            compose.waitForText("Beta Arena")
            // Pay-per-view categories have their own section (Events).
            assertTrue(compose.onAllNodes(hasText("PPV Events")).fetchSemanticsNodes().isEmpty())
            // The programme on now is shown under its channel.
            compose.waitForText("Morning Bulletin")
            // The category narrows the list to its channels.
            compose.onNode(hasText("Sport") and hasClickAction()).performClick()
            compose.waitForGone("Alpha News")
            compose.waitForText("Beta Arena")
            // The first commit's channel row (ChannelRowContent): a long press adds the channel to the favourites, which the row marks.
            compose.onNode(hasText("Beta Arena") and hasClickAction()).performTouchInput { longClick() }
            compose.waitForText("\u2605")
            assertTrue(runBlocking { appDatabase().catalogDao().getFavoriteChannels(activeProfile()).any { it.id == "beta" } })

            // Selecting a channel leaves the section for the player.
            compose.onNode(hasText("Beta Arena") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { scenario.location() == "player" }
        }
    }

    @Test
    fun eventsListsOnlyThePayPerViewChannels() {
        seedChannels()
        compose.startAt(Events.INSTANCE) {
            compose.waitForText("Fight Night")
            compose.waitForText("PPV Events")
            compose.waitForGone("Alpha News")
            // The spine keeps Events only while the profile's countries let an event channel through.
            runBlocking { EntryRemovalLambda(ProfileRequest(appDatabase().profileDao()), activeProfile(), setOf("DE"), 0) }
            compose.waitForGone("Events")
        }
    }

    // After the process is restored from its saved state (no view models; the sections' entry tokens
    // counted again from the start, so a new visit can draw the token its saved page last saw), Events still tells
    // its new view model that it lists the pay-per-view channels.
    @Test
    fun eventsListsItsChannelsOnAVisitAfterTheProcessIsRestored() {
        seedChannels()
        compose.startAt(Events.INSTANCE) { scenario ->
            compose.waitForText("Fight Night")
            val token = lastEntryToken()
            scenario.open(Home.INSTANCE)
            compose.waitForGone("Fight Night")
            compose.restoreTheProcess(scenario, token)
            scenario.open(Events.INSTANCE)
            compose.waitForText("Fight Night")
        }
    }

    /** A test WorkManager, Alpha's channels, and the channel [channel] makes in Alpha's source with [title] starting in ten minutes: the programme's id. */
    private fun seedComingProgramme(title: String, channel: (Long) -> ChannelEntity): Long {
        val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        seedChannels()
        val start = System.currentTimeMillis() + 600_000L
        return runBlocking {
            val entity = channel(appDatabase().catalogDao().findChannel("alpha")!!.sourceId)
            appDatabase().catalogDao().upsertChannels(listOf(entity))
            appDatabase().epgDao().upsertAll(listOf(ProgrammeEntity(channelEpgId = entity.epgChannelId!!, title = title, startAt = start, endAt = start + 1_800_000L)))
            appDatabase().epgDao().getProgrammesBetween(listOf(entity.epgChannelId!!), start, start + 1).single().id
        }
    }

    @Test
    fun theGuideRemindsOfAComingProgrammeAndTogglesTheFavourite() {
        val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()
        seedComingProgramme("Late Report") { ChannelEntity(id = "gamma", sourceId = it, streamId = "4", name = "Gamma Late", cleanName = "gamma late", categoryId = "news", epgChannelId = "gamma.tv", url = "http://127.0.0.1/4.ts", sortOrder = -1) }
        compose.startAt(Guide.INSTANCE) {
            compose.waitForText("Late Report")
            compose.onNode(hasText("Late Report") and hasClickAction()).performSemanticsAction(SemanticsActions.RequestFocus)
            compose.onNode(hasText("Remind me") and hasClickAction()).performClick()
            compose.waitForText("Reminder set: Late Report")
            // At the programme's start the reminder is posted.
            val work = WorkManager.getInstance(app).getWorkInfosByTag(ProgrammeReminderWorker::class.java.name).get().single()
            WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            compose.waitUntilSettled { notifications.allNotifications.any { it.extras.getString("android.title") == "Starting now: Late Report" } }

            compose.onNode(hasText("Add to favourites") and hasClickAction()).performClick()
            compose.waitForText("Remove from favourites")
            assertTrue(runBlocking { appDatabase().catalogDao().getFavoriteChannels(activeProfile()).any { it.id == "gamma" } })
            // Close takes the panel away; the focus goes back to the programme, not onto the spine.
            compose.onNode(hasText("Close") and hasClickAction()).performSemanticsAction(SemanticsActions.RequestFocus)
            compose.onNode(hasText("Close") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Late Report") and hasClickAction() and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    // A programme reminded again after a sync wrote the guide anew (its row under a new id) keeps one reminder.
    @Test
    fun aProgrammeRemindedAgainAfterTheGuideIsWrittenAnewHasOneReminder() {
        val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()
        seedComingProgramme("Late Quiz") { ChannelEntity(id = "gamma", sourceId = it, streamId = "4", name = "Gamma Late", cleanName = "gamma late", categoryId = "news", epgChannelId = "gamma.tv", url = "http://127.0.0.1/4.ts") }
        runBlocking {
            val dao = appDatabase().epgDao()
            val now = System.currentTimeMillis()
            val before = dao.getProgrammesBetween(listOf("gamma.tv"), now, now + 3_600_000L).single()
            ProgrammeReminderWorker.schedule(app, before.toModel(false))
            dao.upsertAll(listOf(before.copy(id = 0)))
            ProgrammeReminderWorker.schedule(app, dao.getProgrammesBetween(listOf("gamma.tv"), now, now + 3_600_000L).single().toModel(false))
        }
        val queued = WorkManager.getInstance(app).getWorkInfosByTag(ProgrammeReminderWorker::class.java.name).get().filter { !it.state.isFinished }
        assertEquals(1, queued.size)
    }

    @Test
    fun menuTakesAProgrammeBelowTheFirstRowToItsPanel() {
        seedComingProgramme("Late Digest") { ChannelEntity(id = "gamma", sourceId = it, streamId = "4", name = "Gamma Late", cleanName = "gamma late", categoryId = "news", epgChannelId = "gamma.tv", url = "http://127.0.0.1/4.ts", sortOrder = 99) }
        compose.startAt(Guide.INSTANCE) { scenario ->
            compose.waitForText("Late Digest")
            compose.onNode(hasText("Late Digest") and hasClickAction()).performSemanticsAction(SemanticsActions.RequestFocus)
            compose.waitForText("Remind me")
            scenario.pressKey(KeyEvent.KEYCODE_MENU)
            compose.waitForIdle()
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitForText("Reminder set: Late Digest")
        }
    }

    @Test
    fun aReminderOfAnAdultProgrammeIsNotPostedOnceAdultContentIsHidden() {
        val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()
        seedComingProgramme("Late Velvet") { ChannelEntity(id = "night", sourceId = it, streamId = "5", name = "Night Channel", cleanName = "night channel", categoryId = "news", epgChannelId = "night.tv", url = "http://127.0.0.1/5.ts", sortOrder = -1, isAdult = true) }
        fun hideAdult(hide: Boolean) = runBlocking { appDatabase().profileDao().run { update(findById(activeProfile())!!.copy(hideAdultContent = hide)) } }
        compose.startAt(Guide.INSTANCE) {
            hideAdult(false)
            compose.waitForText("Late Velvet")
            compose.onNode(hasText("Late Velvet") and hasClickAction()).performSemanticsAction(SemanticsActions.RequestFocus)
            compose.onNode(hasText("Remind me") and hasClickAction()).performClick()
            compose.waitForText("Reminder set: Late Velvet")
            hideAdult(true)
            compose.waitForGone("Late Velvet")
            // At the programme's start the reminder runs and posts nothing.
            val work = WorkManager.getInstance(app).getWorkInfosByTag(ProgrammeReminderWorker::class.java.name).get().single()
            WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
            compose.waitUntilSettled { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            assertTrue(notifications.allNotifications.none { it.extras.getString("android.title") == "Starting now: Late Velvet" })
        }
    }

    @Test
    fun guideShowsTheProgrammesOfAChannel() {
        seedChannels()
        val now = System.currentTimeMillis()
        runBlocking { appDatabase().epgDao().upsertAll(listOf(ProgrammeEntity(channelEpgId = "alpha.tv", title = "Early Bulletin", startAt = now - 5_400_000L, endAt = now - 1_800_000L))) }
        compose.startAt(Guide.INSTANCE) {
            compose.waitForText("TV guide")
            compose.waitForText("Morning Bulletin")
            compose.waitForText("On now")
            // The row opens on the programme on now; the one before it is off to the left.
            assertTrue(compose.onAllNodes(hasText("Early Bulletin")).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun theGuideMovesDownPastTheRowsShown() {
        val sourceId = seedSource()
        val now = System.currentTimeMillis()
        runBlocking {
            appDatabase().catalogDao().upsertChannels((1..12).map { ChannelEntity(id = "c$it", sourceId = sourceId, streamId = "$it", name = "Chan $it", cleanName = "chan $it", number = it, epgChannelId = "c$it.tv", url = "http://127.0.0.1/$it.ts", sortOrder = it) })
            appDatabase().epgDao().upsertAll((1..12).map { ProgrammeEntity(channelEpgId = "c$it.tv", title = "Prog $it", startAt = now - 1_800_000L, endAt = now + 1_800_000L) })
        }
        compose.startAt(Guide.INSTANCE) { scenario ->
            compose.waitForText("Prog 1")
            compose.onNode(hasText("Prog 1", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.RequestFocus)
            // A row scrolled in has its programmes as it comes (each row read its own first showed "No guide", which took
            // the focus and went, leaving it on the spine).
            repeat(8) { scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN); compose.waitForIdle() }
            compose.waitForText("Prog 9")
            assertTrue(compose.onAllNodes(hasText("Prog 9", substring = true) and isFocused()).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun theGuideMovesDownOnTheProgrammesOnNow() {
        openGuideOnProg(12, 1) { scenario ->
            // A row that DOWN scrolls in is entered on its programme on now (it took the next one, every other row).
            repeat(6) { scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN); compose.waitForIdle() }
            assertTrue(compose.onAllNodes(hasText("Prog 7", substring = true) and isFocused()).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun rightFromTheLastProgrammeOfALowerRowEntersTheGuidesPanel() {
        openGuideOnProg(2, 2) { scenario ->
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Next 2", substring = true) and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            // The panel lies above the rows: UP meets row 1, so RIGHT from the row's end is the way to its Remind me.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitForFocused("Remind me")
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun anotherGroupOpensAtTheTopOfItsList() {
        val sourceId = seedSource()
        runBlocking {
            appDatabase().catalogDao().upsertCategories(listOf(CategoryEntity(id = "news", sourceId = sourceId, kind = "LIVE", name = "News"), CategoryEntity(id = "sport", sourceId = sourceId, kind = "LIVE", name = "Sport", sortOrder = 1)))
            appDatabase().catalogDao().upsertChannels((1..40).map { ChannelEntity(id = "c$it", sourceId = sourceId, streamId = "$it", name = (if (it <= 20) "News " else "Sport ") + it, cleanName = "c $it", number = it, categoryId = if (it <= 20) "news" else "sport", url = "http://127.0.0.1/$it.ts", sortOrder = it) })
        }
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitForText("News 1")
            compose.onAllNodes(hasText("News") and hasClickAction())[0].performClick()
            compose.onNode(hasText("News 1") and hasClickAction()).performSemanticsAction(SemanticsActions.RequestFocus)
            repeat(15) { scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN); compose.waitForIdle() }
            compose.waitForGone("News 1")
            // Sport's list opens at its first channel (it kept News' place, fifteen rows down).
            compose.onNode(hasText("Sport") and hasClickAction()).performClick()
            compose.waitForText("Sport 21")
        }
    }

    @Test
    fun backFromThePlayerFocusesTheChannelPlayed() {
        val sourceId = seedSource()
        runBlocking { appDatabase().catalogDao().upsertChannels((1..12).map { ChannelEntity(id = "c$it", sourceId = sourceId, streamId = "$it", name = "Chan $it", cleanName = "chan $it", number = it, url = "http://127.0.0.1/$it.ts", sortOrder = it) }) }
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitForText("Chan 1")
            compose.onNode(hasText("Chan 1") and hasClickAction()).performSemanticsAction(SemanticsActions.RequestFocus)
            repeat(8) { scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN); compose.waitForIdle() }
            compose.waitForFocused("Chan 9")
            // The channel's row (its number shown), not the Last watched row of the left column that had the focus before.
            playAndComeBack(scenario, "Chan 9", "9")
            compose.mainClock.advanceTimeBy(1_000L)
            compose.waitForIdle()
            assertTrue(compose.onAllNodes(hasText("Chan 9") and hasText("9") and isFocused()).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun leftFromTheChannelPlayedGoesToTheGroupRowBesideIt() {
        focusChan3OfThree { scenario ->
            playAndComeBack(scenario, "Chan 3", "3")
            // LEFT goes to the group row beside it (Countries), where the column's first row took the focus instead.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
            compose.waitForFocused("Countries")
            compose.mainClock.advanceTimeBy(1_000L)
            compose.waitForIdle()
            assertTrue(compose.onAllNodes(hasText("Countries") and isFocused()).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun leftFromAChannelsPanelGoesBackToThatChannelsRow() {
        focusChan3OfThree { scenario ->
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitForFocused("Add to favourites")
            // LEFT from the panel of Chan 3 goes back to Chan 3's row, where the list's top row took the focus instead.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
            compose.waitForIdle()
            assertTrue(compose.onAllNodes(hasText("Chan 3") and hasClickAction() and isFocused()).fetchSemanticsNodes().isNotEmpty())
        }
    }

    /** The Guide of Chan 1 to [count], each with Prog N on now and Next N after it, the focus on Prog [row]; [block] then presses the keys. */
    private fun openGuideOnProg(count: Int, row: Int, block: (androidx.test.core.app.ActivityScenario<MainActivity>) -> Unit) {
        val sourceId = seedSource()
        val now = System.currentTimeMillis()
        runBlocking {
            appDatabase().catalogDao().upsertChannels((1..count).map { ChannelEntity(id = "c$it", sourceId = sourceId, streamId = "$it", name = "Chan $it", cleanName = "chan $it", number = it, epgChannelId = "c$it.tv", url = "http://127.0.0.1/$it.ts", sortOrder = it) })
            appDatabase().epgDao().upsertAll((1..count).flatMap { listOf(
                ProgrammeEntity(channelEpgId = "c$it.tv", title = "Prog $it", startAt = now - 1_800_000L, endAt = now + 1_800_000L),
                ProgrammeEntity(channelEpgId = "c$it.tv", title = "Next $it", startAt = now + 1_800_000L, endAt = now + 3_600_000L),
            ) })
        }
        compose.startAt(Guide.INSTANCE) { scenario ->
            compose.waitForText("Prog $row")
            compose.onNode(hasText("Prog $row", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.RequestFocus)
            block(scenario)
        }
    }

    /** Channels lists Chan 1 to 3 and the focus is on Chan 3's row; [block] then presses the keys. */
    private fun focusChan3OfThree(block: (androidx.test.core.app.ActivityScenario<MainActivity>) -> Unit) {
        val sourceId = seedSource()
        runBlocking { appDatabase().catalogDao().upsertChannels((1..3).map { ChannelEntity(id = "c$it", sourceId = sourceId, streamId = "$it", name = "Chan $it", cleanName = "chan $it", number = it, url = "http://127.0.0.1/$it.ts", sortOrder = it) }) }
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitForText("Chan 3")
            compose.onNode(hasText("Chan 3") and hasClickAction()).performSemanticsAction(SemanticsActions.RequestFocus)
            compose.waitForFocused("Chan 3")
            block(scenario)
        }
    }

    /**
     * OK plays the focused channel; once the player has settled (its page replaced the list) and tuned it (the channel
     * stored as last watched, the stream loaded and the controls shown), BACK leaves it (the first BACK on live TV may
     * show the channel list, "Back again to leave this channel"), and Channels comes back with the row of [name] and its
     * [number] focused and the Last watched row above the groups.
     */
    private fun playAndComeBack(scenario: androidx.test.core.app.ActivityScenario<MainActivity>, name: String, number: String) {
        scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        compose.waitUntil(10_000) { scenario.location() == "player" }
        compose.mainClock.advanceTimeBy(2_000L)
        compose.waitForIdle()
        // Tuning runs off the main thread; on a loaded machine it may end after the first BACK, and its controls then
        // replace the channel list that BACK opened, so the second BACK opens the list again instead of leaving.
        compose.waitUntilSettled { (appGraph().playerFactory.invoke() as PlayerPaneController).currentPane().player?.currentMediaItem != null }
        scenario.pressKey(KeyEvent.KEYCODE_BACK)
        compose.waitForIdle()
        if (scenario.location() == "player") scenario.pressKey(KeyEvent.KEYCODE_BACK)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(name) and hasText(number) and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForText("Last watched")
    }
}
