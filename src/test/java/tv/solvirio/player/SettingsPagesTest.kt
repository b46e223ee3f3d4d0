package tv.solvirio.player

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.database.entity.SyncMarkEntity
import tv.solvirio.player.navigation.GuideSettings
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.player.navigation.CountryFilterScreen
import tv.solvirio.player.navigation.LanguageFilterScreen
import tv.solvirio.player.navigation.ParentalControls
import tv.solvirio.player.navigation.PlaylistSettings
import tv.solvirio.player.navigation.UpdateSettings
import unnamed.AppUi
import unnamed.EntryRemovalLambda
import unnamed.ProfileRequest
import unnamed.GuideRefreshLambda
import unnamed.PreferenceStore2
import unnamed.UpdateDownloadingState
import unnamed.UpdateFailedState
import unnamed.UpdateInfo
import unnamed.UpdateUpToDateState

// The settings sub-pages, opened from the program's start as the remote opens them.
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitUntil(check: suspend () -> Boolean) = compose.waitUntilSettled(10_000) { runBlocking { check() } }

    @Test
    fun parentalControlsStoreTheHashedPinAndHideAdultContent() {
        seedSource()
        val profileId = activeProfile()
        compose.startAt(ParentalControls.INSTANCE) {
            compose.waitForText("No PIN yet")
            compose.onNodeWithText("Set a PIN").performClick()
            compose.waitForText("Choose a PIN")
            compose.onNode(hasSetTextAction()).performTextInput("1234")
            compose.waitForText("Enter it again")
            compose.onNode(hasSetTextAction()).performTextInput("1234")
            compose.waitForText("A PIN is set")
            val hash = MessageDigest.getInstance("SHA-256").digest("nimbus:1234".toByteArray()).joinToString("") { "%02x".format(it) }
            assertEquals(hash, runBlocking { appDatabase().profileDao().findById(profileId)?.pinHash })

            // The first profile hides adult content; showing it asks for the PIN, hiding it doesn't.
            compose.onNodeWithText("Show adult content").performClick()
            compose.waitForText("Enter your PIN")
            // A wrong PIN leaves the field focused for the next try.
            compose.onNode(hasSetTextAction()).performTextInput("9999")
            compose.waitForText("Wrong PIN")
            compose.waitUntilSettled(10_000) { runCatching { compose.onNode(hasSetTextAction()).assertIsFocused() }.isSuccess }
            compose.onNode(hasSetTextAction()).performTextInput("1234")
            compose.waitForText("Adult content is shown")
            waitUntil { appDatabase().profileDao().findById(profileId)?.hideAdultContent == false }
            compose.onNodeWithText("Hide").performClick()
            compose.waitForText("Adult content is hidden")
            compose.waitForText("Adult content is now hidden")
            waitUntil { appDatabase().profileDao().findById(profileId)?.hideAdultContent == true }
            // A change made elsewhere (the phone companion writes the profile) shows on the page left open.
            runBlocking { appDatabase().profileDao().run { update(findById(profileId)!!.copy(hideAdultContent = false, pinHash = null)) } }
            compose.waitForText("No PIN yet")
            compose.waitForText("Adult content is shown")
        }
    }

    // A PIN half typed when the activity is recreated (a configuration change): the digits typed after it follow the kept ones.
    @Test
    fun aPinHalfTypedWhenTheActivityIsRecreatedIsFinishedAfterIt() {
        seedSource()
        val profileId = activeProfile()
        val hash = MessageDigest.getInstance("SHA-256").digest("nimbus:1234".toByteArray()).joinToString("") { "%02x".format(it) }
        runBlocking { appDatabase().profileDao().run { update(findById(profileId)!!.copy(pinHash = hash)) } }
        compose.startAt(ParentalControls.INSTANCE) { scenario ->
            compose.waitForText("A PIN is set")
            compose.onNodeWithText("Show adult content").performClick()
            compose.waitForText("Enter your PIN")
            compose.onNode(hasSetTextAction()).performTextInput("12")
            scenario.recreate()
            compose.waitForText("Enter your PIN")
            compose.onNode(hasSetTextAction()).performTextInput("34")
            compose.waitForText("Adult content is shown")
        }
    }

    // OK on "Show adult content" (no PIN) takes its button away; the focus stays on the page, as after the PIN prompt.
    @Test
    fun showingAdultContentWithOkKeepsTheFocusOnThePage() {
        seedSource()
        activeProfile()
        compose.startAt(ParentalControls.INSTANCE) { scenario ->
            fun focused(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text) and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            compose.waitForText("No PIN yet")
            focused("Back")
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            focused("Show adult content")
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitForText("Adult content is shown")
            focused("Back")
        }
    }

    // Change and Remove are off while wrong PINs lock the pad, and on again once the lock runs out, the page left open.
    @Test
    fun changeAndRemoveComeBackWhenTheLockRunsOut() {
        seedSource()
        val profileId = activeProfile()
        runBlocking { appDatabase().profileDao().run { update(findById(profileId)!!.copy(pinHash = "x")) } }
        compose.startAt(ParentalControls.INSTANCE) {
            compose.waitForText("A PIN is set")
            fun changeEnabled() = runCatching { compose.onNodeWithText("Change").assertIsEnabled() }.isSuccess
            runBlocking { (appGraph().viewProvider.invoke() as PreferenceStore2).saveTimedEntry(3, System.currentTimeMillis() + 1_500L) }
            compose.waitUntilSettled { !changeEnabled() }
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10L)
                changeEnabled()
            }
        }
    }

    // The first commit's update card when up to date, then while downloading: "X of Y", the button's percentage, four of the changes, then all.
    @Test
    fun updateCardShowsTheDownloadAndItsChanges() {
        seedSource()
        compose.startAt(UpdateSettings.INSTANCE) {
            compose.waitForText("Check for updates automatically")
            val updater = appGraph().updateManager.invoke() as AppUi
            waitUntil { updater.state.value is UpdateFailedState }
            updater.state.value = UpdateUpToDateState
            compose.waitForText("1.0.63 is the latest version.")
            val info = UpdateInfo(2, "9.9.9", "http://127.0.0.1:9/update.apk", 2048L, null, "- One\n* Two\n\n• Three\nFour\nFive", false)
            updater.state.value = UpdateDownloadingState(info, 0.5f, 1024L)
            compose.waitForText("50%  ·  1.0 KB of 2.0 KB")
            compose.waitForText("Downloading 50%")
            compose.waitForText("What's new in 9.9.9")
            compose.waitForText("·  One\n·  Two\n·  Three\n·  Four")
            compose.waitForText("Show all 5 changes")
            compose.onNodeWithText("Show all 5 changes").performScrollTo().performClick()
            compose.waitForText("·  One\n·  Two\n·  Three\n·  Four\n·  Five")
        }
    }

    // The first commit's TV guide page (NetworkCalls.TvGuideScreen): how far the guide reaches, and its question
    // (ContentDialogs.ConfirmationDialog) before it clears the guide.
    @Test
    fun guideSettingsClearTheGuideAfterTheQuestion() {
        seedSource()
        val now = System.currentTimeMillis()
        val id = runBlocking {
            appDatabase().epgDao().upsertAll(listOf(ProgrammeEntity(channelEpgId = "news.uk", title = "News", startAt = now, endAt = now + 3_600_000)))
            // The guide download's mark: once cleared, Refresh all downloads the guide again, as the question says.
            appDatabase().syncMarkDao().upsert(SyncMarkEntity("epg:1:http://host/xmltv.php", null, "", now))
            appDatabase().epgDao().getCurrent("news.uk", now + 1)!!.id
        }
        compose.startAt(GuideSettings.INSTANCE) { scenario ->
            compose.waitForText(GuideRefreshLambda.coverageText(now + 3_600_000))
            compose.onNodeWithText("Clear the downloaded guide").performScrollTo().performClick()
            compose.waitForText("Clear the downloaded guide?")
            // BACK answers No: the question closes and the guide stays.
            compose.onNodeWithText("Clear").assertIsFocused()
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForGone("Clear the downloaded guide?")
            assertEquals(id, runBlocking { appDatabase().epgDao().findById(id)?.id })

            compose.onNodeWithText("Clear the downloaded guide").performScrollTo().performClick()
            compose.waitForText("Clear the downloaded guide?")
            compose.onNodeWithText("Clear").performClick()
            waitUntil { appDatabase().epgDao().findById(id) == null }
            waitUntil { appDatabase().syncMarkDao().findMark("epg:1:http://host/xmltv.php") == null }
            compose.waitForText("TV guide cleared")
            compose.waitForText("No guide downloaded yet")
        }
    }

    @Test
    fun anAccountOfOneConnectionIsCountedInTheSingular() {
        runBlocking {
            appDatabase().sourceDao().insert(
                SourceEntity(name = "Kitchen list", type = "XTREAM", url = "http://127.0.0.1:8080", userAgent = "test", accountStatus = "Active", accountActiveConnections = 0, accountMaxConnections = 1),
            )
        }
        compose.startAt(PlaylistSettings.INSTANCE) { compose.waitForText("0 of 1 connection in use") }
    }

    @Test
    fun anAccountPastItsExpiryReadsExpiredNotNegativeDaysLeft() {
        runBlocking {
            appDatabase().sourceDao().insert(
                SourceEntity(name = "Kitchen list", type = "XTREAM", url = "http://127.0.0.1:8080", userAgent = "test", accountStatus = "Active", accountExpiresAt = System.currentTimeMillis() - 3 * 86_400_000L),
            )
        }
        compose.startAt(PlaylistSettings.INSTANCE) { compose.waitForText("Xtream Codes  \u00b7  Active  \u00b7  Expired") }
    }

    @Test
    fun playlistSettingsDisableAndRemoveASource() {
        // An Xtream link pasted whole and without http://: the row shows its host, not the login in its query.
        val id = seedSource(name = "Kitchen list", type = "XTREAM", url = "127.0.0.1:8080/get.php?username=demo&password=secret")
        compose.startAt(PlaylistSettings.INSTANCE) {
            compose.waitForText("Kitchen list")
            compose.onNodeWithText("127.0.0.1").assertExists()
            compose.onNodeWithText("Disable").performClick()
            waitUntil { appDatabase().sourceDao().getSource(id)?.enabled == false }
            compose.waitForText("Enable")
            // The disable's notice goes when its channels are removed; the buttons below it move up then.
            compose.waitForGone("Removing that playlist's channels\u2026")

            compose.onNodeWithText("Remove").performClick()
            compose.waitForText("Remove \u201cKitchen list\u201d?")
            // The question holds the D-pad focus, so OK on the remote answers it.
            compose.onNodeWithText("Remove").assertIsFocused()
            // BACK answers No, and the page stays.
            it.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForGone("Remove \u201cKitchen list\u201d?")
            compose.onNodeWithText("Remove").performClick()
            compose.waitForText("Remove \u201cKitchen list\u201d?")
            compose.onNodeWithText("Remove").performClick()
            waitUntil { appDatabase().sourceDao().getSource(id) == null }
            compose.waitForText("Playlist removed")
        }
    }

    @Test
    fun countryFilterToggleIsStoredForTheProfile() {
        val source = seedSource()
        val profileId = activeProfile()
        runBlocking {
            appDatabase().catalogDao().upsertChannels(
                listOf("FR", "FR", "DE").mapIndexed { i, country ->
                    ChannelEntity(id = "c$i", sourceId = source, streamId = "$i", name = "Channel $i", cleanName = "channel $i", country = country)
                },
            )
        }
        compose.startAt(CountryFilterScreen.INSTANCE) {
            compose.waitForText("France")
            compose.onNode(hasText("France", substring = true)).performClick()
            waitUntil { appDatabase().profileDao().getCountries(profileId) == listOf("FR") }
            compose.waitForText("1 country selected")
            // Countries the phone companion writes show on the page left open.
            runBlocking { EntryRemovalLambda(ProfileRequest(appDatabase().profileDao()), profileId, setOf("FR", "DE"), 0) }
            compose.waitForText("2 countries selected")
        }
    }

    // AppUtils2.languagesScreen: a tile per language of the catalogue; OK on one keeps it, "Show all" drops them all.
    @Test
    fun languageFilterKeepsALanguageAndShowAllClearsIt() {
        val source = seedSource()
        val profileId = activeProfile()
        runBlocking {
            appDatabase().vodDao().upsertMovies(
                listOf("en", "fr").mapIndexed { i, code ->
                    MovieEntity(id = "m$i", sourceId = source, streamId = "$i", name = "Film $i", cleanName = "film $i", language = code)
                },
            )
        }
        compose.startAt(LanguageFilterScreen.INSTANCE) {
            compose.waitForText("French")
            compose.onNodeWithText("French").performClick()
            waitUntil { appDatabase().profileDao().getLanguages(profileId) == listOf("fr") }
            compose.waitForText("Outlined languages are shown")
            compose.onNodeWithText("Show all").performClick()
            waitUntil { appDatabase().profileDao().getLanguages(profileId).isEmpty() }
            compose.waitForText("Nothing is selected, so every language is shown")
            // Languages the phone companion writes show on the page left open.
            runBlocking { EntryRemovalLambda(ProfileRequest(appDatabase().profileDao()), profileId, setOf("fr"), 1) }
            compose.waitForText("Outlined languages are shown")
        }
    }

    // With Reduce motion on, the focused language tile keeps its size, as the first commit's focus effect keeps its scale at 1.
    @Test
    fun withReduceMotionTheFocusedLanguageTileKeepsItsSize() {
        val source = seedSource()
        runBlocking {
            appDatabase().vodDao().upsertMovies(listOf("en", "fr").map { MovieEntity(id = it, sourceId = source, streamId = it, name = it, cleanName = it, language = it) })
            (appGraph().viewProvider.invoke() as PreferenceStore2).setReduceMotion(true)
        }
        compose.startAt(LanguageFilterScreen.INSTANCE) {
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("English") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            val (focused, other) = listOf("English", "French").map { compose.onNode(hasText(it) and hasClickAction()).fetchSemanticsNode().boundsInRoot.width }
            assertEquals(other, focused, 0.5f)
        }
    }
}
