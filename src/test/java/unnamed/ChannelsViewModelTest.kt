package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity

// The Channels screen's view model lists every channel (variants collapsed into one row),
// opens a variant row as its set of copies, and narrows the list to a picked category.
class ChannelsViewModelTest : ViewModelFixture() {
    private fun ScheduleViewModel.awaitState(done: (ChannelGroup) -> Boolean) = pollState({ stateFlow.value }, done)

    @Test
    fun listsOpensVariantsAndFiltersByCategory() {
        runBlocking {
            val source = insertSource()
            db.catalogDao().upsertCategories(listOf(CategoryEntity("news", source, "LIVE", "News"), CategoryEntity("sport", source, "LIVE", "Sport", sortOrder = 1)))
            db.catalogDao().upsertChannels(listOf(
                ChannelEntity("one-hd", source, "one-hd", "One HD", "one-hd", categoryId = "news", variantKey = "one", variantRank = 2, sortOrder = 1),
                ChannelEntity("one-sd", source, "one-sd", "One SD", "one-sd", categoryId = "news", variantKey = "one", variantRank = 1, sortOrder = 2),
                ChannelEntity("arena", source, "arena", "Arena", "arena", categoryId = "sport", sortOrder = 3),
            ))
        }
        val viewModel = ScheduleViewModel(channels, epg, recordings, progress, profiles, ChannelSyncGate(db.smartDao(), gate, io), store)

        val all = viewModel.awaitState { !it.isLoading && it.entries.isNotEmpty() }
        val rows = all.entries.map { it as ChannelStatus }
        assertEquals(listOf("one-hd" to SourceKind.VARIANT, "arena" to SourceKind.NONE), rows.map { it.entry.channel.id to it.kind })
        assertEquals(setOf("news", "sport"), all.genres.map { (it as CategoryEntity).id }.toSet())

        // Opening the variant row lists its copies, best first.
        viewModel.onAction(rows[0])
        val opened = viewModel.awaitState { it.sources != null }
        assertEquals(listOf("one-hd", "one-sd"), opened.sources!!.map { (it as Channel2).id })

        // Picking a category lists only its channels and closes the opened group.
        viewModel.search("sport")
        val sport = viewModel.awaitState { it.selectedGroupId == "sport" && it.sources == null && it.entries.size == 1 }
        assertEquals("arena", (sport.entries[0] as ChannelStatus).entry.channel.id)
    }
}
