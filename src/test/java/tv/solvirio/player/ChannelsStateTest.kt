package tv.solvirio.player

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.player.navigation.Channels
import unnamed.PreferenceStore2

// L1: what the channel list takes from the settings and the profile (the country chips, the last
// channel, the channel numbers), over the graph's own database and settings store.
@RunWith(RobolectricTestRunner::class)
class ChannelsStateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = appGraph().viewProvider.invoke() as PreferenceStore2

    /** A French and a German channel, numbered 101 and 202. */
    private fun seedChannels() {
        val sourceId = seedSource()
        runBlocking {
            val db = appDatabase()
            db.catalogDao().upsertCategories(listOf(CategoryEntity(id = "general", sourceId = sourceId, kind = "LIVE", name = "General")))
            db.catalogDao().upsertChannels(
                listOf(
                    ChannelEntity(id = "alpha", sourceId = sourceId, streamId = "1", name = "Alpha Paris", cleanName = "alpha paris", number = 101, categoryId = "general", country = "FR", url = "http://127.0.0.1/1.ts"),
                    ChannelEntity(id = "beta", sourceId = sourceId, streamId = "2", name = "Beta Berlin", cleanName = "beta berlin", number = 202, categoryId = "general", country = "DE", url = "http://127.0.0.1/2.ts", sortOrder = 1),
                ),
            )
        }
    }

    @Test
    fun choosingACountryChipNarrowsTheList() {
        seedChannels()
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("Alpha Paris")
            // The chips follow the channel counts; the first is Germany (a tie goes by code).
            compose.waitForText("Germany")
            compose.onNode(hasText("Germany", substring = true) and hasClickAction()).performClick()
            compose.waitForGone("Alpha Paris")
            compose.waitForText("Beta Berlin")
            compose.waitForText("Countries · filtered")
        }
    }

    @Test
    fun theLastChannelIsOfferedFirstAndPlays() {
        seedChannels()
        runBlocking { store.setLastChannel("beta") }
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitForText("Last watched")
            compose.onNode(hasText("Last watched") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { scenario.location() == "player" }
        }
    }

    @Test
    fun channelNumbersFollowTheSetting() {
        seedChannels()
        runBlocking { store.setShowChannelNumbers(false) }
        compose.startAt(Channels.INSTANCE) {
            compose.waitForText("Alpha Paris")
            compose.waitForGone("101")
            runBlocking { store.setShowChannelNumbers(true) }
            compose.waitForText("101")
        }
    }
}
