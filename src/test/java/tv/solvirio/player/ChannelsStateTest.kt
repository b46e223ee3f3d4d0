/*
 * Each test seeds rows through the graph's database or flags through its settings store, starts
 * the app at the Channels destination, then drives it by clicks, focus requests or remote key
 * presses. Results are checked by waiting for text to appear or disappear rather than by reading
 * state. Several tests change a setting or a row while the screen is up, so the list has to react
 * to live data and not only to what it read when it started. Seeding must finish inside
 * runBlocking before startAt, or the first frame could show an empty list.
 */
package tv.solvirio.player

import android.view.KeyEvent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.requestFocus
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.player.navigation.Channels
import unnamed.PreferenceStore2

// What the channel list takes from the settings and the profile (the country chips, the last
// channel and the favourites, none adult while adult content is hidden, the channel numbers), over the graph's own database and settings store.
@RunWith(RobolectricTestRunner::class)
class ChannelsStateTest {
    /**
     * An empty rule launches nothing itself; startAt opens the screen, and the rule is only used
     * to find and act on its semantics nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use asks viewProvider again instead of holding an instance taken before
     * the graph was set up; the cast throws if the provider hands back any other type.
     */
    private val store get() = appGraph().viewProvider.invoke() as PreferenceStore2

    /** Stores [channels] (built for a new source's id) in one "General" category. */
    private fun seedGeneral(channels: (Long) -> List<ChannelEntity>) {
        // The new source's id is used both for the category and, through the lambda, for every
        // channel, so they all belong to one source.
        val sourceId = seedSource()
        // The DAO writes run under runBlocking so the rows are stored before the test goes on to
        // start the screen.
        runBlocking {
            val db = appDatabase()
            db.catalogDao().upsertCategories(listOf(CategoryEntity(id = "general", sourceId = sourceId, kind = "LIVE", name = "General")))
            // Each channel names categoryId "general", the id of the LIVE category just stored,
            // which is how they land under "General".
            db.catalogDao().upsertChannels(channels(sourceId))
        }
    }

    /** A French and a German channel, numbered 101 and 202, and the playlist's separator row (junk, no country). */
    private fun seedChannels() = seedGeneral { sourceId ->
        listOf(
            ChannelEntity(id = "sep", sourceId = sourceId, streamId = "0", name = "##### SPORTS #####", cleanName = "sports", categoryId = "general", url = "http://127.0.0.1/0.ts", isJunk = true),
            ChannelEntity(id = "alpha", sourceId = sourceId, streamId = "1", name = "Alpha Paris", cleanName = "alpha paris", number = 101, categoryId = "general", country = "FR", url = "http://127.0.0.1/1.ts"),
            ChannelEntity(id = "beta", sourceId = sourceId, streamId = "2", name = "Beta Berlin", cleanName = "beta berlin", number = 202, categoryId = "general", country = "DE", url = "http://127.0.0.1/2.ts", sortOrder = 1),
        )
    }

    @Test
    fun choosingACountryChipNarrowsTheList() {
        seedChannels()
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("Alpha Paris")
            // The chips follow the channel counts; the first is Germany (a tie goes by code). The hidden
            // separator row gives no "Unspecified" chip.
            compose.waitForText("Germany")
            // With substring matching, a chip label that carries a count after the country name
            // still counts here, so zero really means no such chip.
            compose.onAllNodes(hasText("Unspecified", substring = true)).assertCountEquals(0)
            // Requiring a click action picks the chip itself; onNode fails if more than one node
            // matches, so the filter has to single it out.
            compose.onNode(hasText("Germany", substring = true) and hasClickAction()).performClick()
            // Alpha Paris is the French row, so it must leave the list before the German one is
            // checked.
            compose.waitForGone("Alpha Paris")
            compose.waitForText("Beta Berlin")
            // The header text changes once a country is chosen, which shows the filter is active
            // and not only that the list shrank.
            compose.waitForText("Countries · filtered")
        }
    }

    @Test
    fun aChosenCategoryThatTheChosenCountryEmptiesGivesWayToAllChannels() {
        seedChannels()
        // A second source whose only channel, Italian Gamma Roma, is the only member of the Roma
        // category.
        val sourceId = seedSource("roma")
        runBlocking {
            appDatabase().catalogDao().upsertCategories(listOf(CategoryEntity(id = "roma", sourceId = sourceId, kind = "LIVE", name = "Roma")))
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity(id = "gamma", sourceId = sourceId, streamId = "3", name = "Gamma Roma", cleanName = "gamma roma", categoryId = "roma", country = "IT", url = "http://127.0.0.1/3.ts")))
        }
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("Gamma Roma")
            // hasText without substring matches the whole text, so this hits the category "Roma"
            // and not the "Gamma Roma" row.
            compose.onNode(hasText("Roma") and hasClickAction()).performClick()
            // Roma holds only Gamma, so choosing it removes Beta Berlin from the list.
            compose.waitForGone("Beta Berlin")
            // Germany leaves Roma without a channel: the column drops it and the list is All channels' German ones.
            compose.onNode(hasText("Germany", substring = true) and hasClickAction()).performClick()
            // Had Roma stayed chosen under Germany the list would be empty; Beta Berlin returning
            // shows the choice fell back to all channels.
            compose.waitForText("Beta Berlin")
        }
    }

    @Test
    fun theLastChannelIsOfferedFirstAndPlays() {
        seedChannels()
        // Stored before the screen starts, so the first composition already knows the last
        // channel.
        runBlocking { store.setLastChannel("beta") }
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitForText("Last watched")
            compose.onNode(hasText("Last watched") and hasClickAction()).performClick()
            // location() reports the current destination; reaching "player" shows the click
            // started playback, with ten seconds allowed.
            compose.waitUntil(10_000) { scenario.location() == "player" }
        }
    }

    @Test
    fun backFromTheCountriesPageFocusesTheCountriesRow() {
        seedChannels()
        runBlocking { store.setLastChannel("beta") }
        // fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so
        // this check can be polled by waitUntil.
        val focused = { text: String -> compose.onAllNodes(hasText(text) and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitUntil(10_000) { focused("Last watched") }
            // From the focused Last watched entry one step down is expected to reach the Countries
            // row.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            compose.waitUntil(10_000) { focused("Countries") }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            // "Show all" is taken as the sign that the countries page has opened.
            compose.waitForText("Show all")
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForText("Last watched")
            // Last watched showing again proves the page closed; the focus must then be on
            // Countries, not on the first entry of the list.
            compose.waitUntil(10_000) { focused("Countries") }
        }
    }

    /** Alpha Paris and the adult Night Channel. */
    private fun seedPlainAndAdultChannel() = seedGeneral { sourceId ->
        listOf(
            ChannelEntity(id = "alpha", sourceId = sourceId, streamId = "1", name = "Alpha Paris", cleanName = "alpha paris", categoryId = "general", url = "http://127.0.0.1/1.ts"),
            ChannelEntity(id = "night", sourceId = sourceId, streamId = "2", name = "Night Channel", cleanName = "night channel", categoryId = "general", url = "http://127.0.0.1/2.ts", isAdult = true),
        )
    }

    @Test
    fun anAdultFavouriteIsNotListedWhileAdultContentIsHidden() {
        seedPlainAndAdultChannel()
        // The favourite belongs to the active profile, so only the adult filter can keep it out of
        // Favourites.
        runBlocking { appDatabase().playbackDao().addFavorite(FavoriteEntity(activeProfile(), "night", "LIVE", 0, 1)) }
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("Alpha Paris")
            compose.onNode(hasText("Favourites") and hasClickAction()).performClick()
            // The empty-state text proves the Favourites view is shown and holds nothing, not
            // merely that the list is still loading.
            compose.waitForText("No channels here.")
        }
    }

    @Test
    fun anAdultLastChannelIsNotOfferedWhileAdultContentIsHidden() {
        seedPlainAndAdultChannel()
        runBlocking { store.setLastChannel("night") }
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("Alpha Paris")
            // Waiting for Alpha Paris first means the screen has loaded, so a count of zero is not
            // just an empty screen.
            compose.onAllNodes(hasText("Last watched")).assertCountEquals(0)
        }
    }

    @Test
    fun choosingANetworkListsOnlyItsChannels() {
        // Neither row carries a country or number; only the names set the two channels apart.
        seedGeneral { sourceId ->
            listOf(
                ChannelEntity(id = "espn", sourceId = sourceId, streamId = "1", name = "ESPN 2", cleanName = "espn 2", categoryId = "general", url = "http://127.0.0.1/1.ts"),
                ChannelEntity(id = "sky", sourceId = sourceId, streamId = "2", name = "Sky Sports 1", cleanName = "sky sports 1", categoryId = "general", url = "http://127.0.0.1/2.ts", sortOrder = 1),
            )
        }
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("ESPN 2")
            // The kinds are listed under "Groups"; Sports lists its networks.
            compose.waitForText("Groups")
            // The scrollable node that contains the "Groups" header; later entries may lie off
            // screen and must be scrolled to before clicking.
            val groups = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Groups")))
            val sports = hasText("Sports") and hasClickAction()
            groups.performScrollToNode(sports)
            compose.onNode(sports).performClick()
            compose.waitForText("Sports networks")
            // An exact match on "Sky Sports" with a click action selects the network entry, not
            // the channel row "Sky Sports 1".
            val network = hasText("Sky Sports") and hasClickAction()
            groups.performScrollToNode(network)
            compose.onNode(network).performClick()
            // ESPN 2 leaving shows the list was narrowed to the chosen network.
            compose.waitForGone("ESPN 2")
            compose.waitForText("Sky Sports 1")
        }
    }

    @Test
    fun aFocusedRowThatLeavesTheListTakesItsPanelAlong() {
        seedChannels()
        // The junk filter is off before the screen starts, so the separator row is listed and can
        // take the focus.
        runBlocking { store.saveFlag("junk_filter", false) }
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("##### SPORTS #####")
            // Focusing the row, not clicking it, is what opens its panel with the favourite
            // action.
            compose.onNode(hasText("##### SPORTS #####") and hasClickAction()).requestFocus()
            compose.waitForText("Add to favourites")
            // The phone switches "Hide junk channels" back on while the row has the focus: its panel goes with it.
            runBlocking { store.saveFlag("junk_filter", true) }
            compose.waitForGone("##### SPORTS #####")
        }
    }

    @Test
    fun channelNumbersFollowTheSetting() {
        seedChannels()
        // Numbers are off from the start, so the first frame must already hide them.
        runBlocking { store.setShowChannelNumbers(false) }
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("Alpha Paris")
            // Alpha Paris is numbered 101; waiting for the name first makes the absence
            // meaningful.
            compose.waitForGone("101")
            runBlocking { store.setShowChannelNumbers(true) }
            // Switched on while the screen is up, the number appears without restarting it.
            compose.waitForText("101")
        }
    }

    @Test
    fun aProgrammeThatStartedBeforeTheArchiveWindowIsNotOfferedToReplay() {
        // archiveDays = 1 gives a replay window of one day behind now.
        seedGeneral { sourceId ->
            listOf(ChannelEntity(id = "alpha", sourceId = sourceId, streamId = "1", name = "Alpha Paris", cleanName = "alpha paris", categoryId = "general", epgChannelId = "alpha.tv", url = "http://127.0.0.1/1.ts", archiveDays = 1, catchupMode = "default"))
        }
        // Times are built from the wall clock; the gaps are hours wide, so small timing
        // differences change nothing. Old Story starts 25 h ago, before the 24 h window, though it
        // ends 23 h ago inside it; Late Story starts 20 h ago, inside it.
        val now = System.currentTimeMillis()
        runBlocking {
            appDatabase().epgDao().upsertAll(listOf(
                ProgrammeEntity(channelEpgId = "alpha.tv", title = "Old Story", startAt = now - 25 * 3_600_000L, endAt = now - 23 * 3_600_000L),
                ProgrammeEntity(channelEpgId = "alpha.tv", title = "Late Story", startAt = now - 20 * 3_600_000L, endAt = now - 19 * 3_600_000L),
            ))
        }
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("Alpha Paris")
            compose.onNode(hasText("Alpha Paris") and hasClickAction()).requestFocus()
            // Late Story showing proves the programmes are loaded before Old Story's absence is
            // checked.
            compose.waitForText("Late Story")
            compose.onAllNodes(hasText("Old Story")).assertCountEquals(0)
        }
    }

    @Test
    fun theOtherCopiesOfAChannelShowNoNumbersWhileNumbersAreOff() {
        // Both rows share variantKey "alpha"; the one with variantRank 1 is the other copy listed
        // under the first.
        seedGeneral { sourceId ->
            listOf(
                ChannelEntity(id = "alpha", sourceId = sourceId, streamId = "1", name = "Alpha Paris", cleanName = "alpha paris", number = 101, categoryId = "general", url = "http://127.0.0.1/1.ts", variantKey = "alpha"),
                ChannelEntity(id = "alpha-sd", sourceId = sourceId, streamId = "2", name = "Alpha Paris", cleanName = "alpha paris", number = 102, categoryId = "general", url = "http://127.0.0.1/2.ts", variantKey = "alpha", variantRank = 1),
            )
        }
        runBlocking { store.setShowChannelNumbers(false) }
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("Alpha Paris")
            compose.onNode(hasText("Alpha Paris") and hasClickAction()).requestFocus()
            compose.waitForText("Other copies of this channel")
            // 102 is the copy's number; with numbers off no node may show it, not even in the
            // copies list.
            compose.onAllNodes(hasText("102")).assertCountEquals(0)
        }
    }
}
