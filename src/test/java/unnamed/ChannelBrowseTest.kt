package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity

// The channel list hides junk channels and shows one row per set of variants (with the set's
// size) while those smart features are on; the category list counts what is shown.
class ChannelBrowseTest : ViewModelFixture() {
    @Test
    fun junkIsHiddenAndVariantsCollapse() = runBlocking {
        val source = insertSource()
        db.catalogDao().upsertCategories(listOf("news" to "News", "sport" to "Sport", "empty" to "Empty").mapIndexed { i, (id, name) ->
            CategoryEntity(id, source, "LIVE", name, sortOrder = i)
        })
        fun channel(id: String, category: String, order: Int, variant: String? = null, rank: Int = 0, junk: Boolean = false) =
            ChannelEntity(id, source, id, id, id, categoryId = category, variantKey = variant, variantRank = rank, isJunk = junk, sortOrder = order)
        db.catalogDao().upsertChannels(listOf(
            channel("one-hd", "news", 1, variant = "one", rank = 2),
            channel("one-sd", "news", 2, variant = "one", rank = 1),
            channel("separator", "sport", 3, junk = true),
            channel("sports", "sport", 4),
        ))

        val grouped = channels.observeChannels(null, false, ChannelFilter.DEFAULT, 100).first()
        assertEquals(listOf("one-hd" to SourceKind.VARIANT, "sports" to SourceKind.NONE), grouped.map { it.channel.id to it.kind })
        assertEquals(2, grouped[0].memberCount)
        assertEquals(mapOf("news" to 2, "sport" to 1), channels.observeLiveChannels(ChannelFilter.DEFAULT, false).first().associate { it.id to it.itemCount })

        // With both smart features off, every channel is listed on its own.
        store.saveFlag(TuningMode.JUNK_FILTER.key, false)
        store.saveFlag(TuningMode.VARIANT_COLLAPSE.key, false)
        store.saveFlag(TuningMode.EVENT_GROUPING.key, false)
        val plain = channels.observeChannels("sport", false, ChannelFilter.DEFAULT, 100).first()
        assertEquals(listOf("separator", "sports"), plain.map { it.channel.id })
    }

    // Across several playlists, copies of equal rank are stood for by the copy their "Other copies" list puts first
    // (the first commit's ChannelQueryLambda2: rank, clean name, id), whatever their numbers.
    @Test
    fun copiesOfEqualRankAreStoodForByTheFirstOfTheirCopies() = runBlocking {
        val first = insertSource()
        val second = insertSource()
        db.catalogDao().upsertChannels(listOf(
            ChannelEntity("$first:103", first, "103", "DE: Sport Plus", "sport plus", variantKey = "sport plus", sortOrder = 7),
            ChannelEntity("$second:sportplus.de", second, "sportplus.de", "DE: Sport Plus", "sport plus", variantKey = "sport plus", sortOrder = 3),
        ))

        val copies = ChannelsStateFlows.groupMembers(channels, ChannelSelection(SourceKind.VARIANT, "sport plus", "DE: Sport Plus"), false, ChannelFilter.DEFAULT).first()
        assertEquals(copies?.first()?.id, channels.observeChannels(null, false, ChannelFilter.DEFAULT, 100).first().single().channel.id)
    }
}
