package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

// The movie catalogue counts each category's titles through the language and adult
// filters, offers the genres it holds (most frequent first), and a series comes with its stitched
// copies from other playlists.
class CatalogBrowseTest : ViewModelFixture() {
    @Test
    fun countsGenresAndStitches() = runBlocking {
        val source = insertSource()
        insertMovies(source)
        db.vodDao().upsertVariants2(listOf(GenreVariant("m1", "MOVIE", "ACTION"), GenreVariant("m2", "MOVIE", "ACTION"), GenreVariant("m2", "MOVIE", "COMEDY")))
        db.vodDao().upsertSeries(listOf(
            SeriesEntity("s1", source, "1", "Dark", "dark", stitchKey = "dark"),
            SeriesEntity("s2", source, "2", "Dark", "dark", stitchKey = "dark"),
        ))
        val repository = content

        val english = repository.observeCategoryCounts(ItemType.MOVIE, false, LanguageFilter(setOf("en"))).first() as List<*>
        assertEquals(mapOf("action" to 1), english.associate { (it as CategoryEntity).id to it.itemCount })
        val all = repository.observeCategoryCounts(ItemType.MOVIE, true, LanguageFilter.ALL).first() as List<*>
        assertEquals(mapOf("action" to 2, "drama" to 1), all.associate { (it as CategoryEntity).id to it.itemCount })
        assertEquals(listOf(GenreSelector.ACTION, GenreSelector.COMEDY), repository.observeGenreCounts(ItemType.MOVIE, true, LanguageFilter.ALL, null).first())
        assertEquals(listOf("s1", "s2"), repository.getSeriesWithStitches("s2").map { it.id })
        assertEquals(4, repository.observeContentChanges(true).first())

        // The grid pages through the same filters: Action titles of the Comedy genre.
        val page = PagedQuery(SortOrder.RECENT, repository, listOf("action"), GenreSelector.COMEDY, false, false, LanguageFilter.ALL, 0)()
            .load(PagingSource.LoadParams.Refresh(null, 60, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("m2"), page.data.map { (it as MovieEntity).id })
    }

    // A refresh (Detail syncs a series' episodes into the series table) reads from the whole page before the row last
    // read, counted from the first page held: back from Detail, the grid's rows and its saved place are as they were.
    @Test
    fun aRefreshStartsAtTheWholePageBeforeTheRowLastRead() {
        val source = PagedQuery(SortOrder.RECENT, content, emptyList(), null, false, false, LanguageFilter.ALL, 0)()
        fun page(offset: Int?, size: Int) = PagingSource.LoadResult.Page<Int, Any>(List(size) { it }, offset, null)
        assertEquals(0, source.getRefreshKey(PagingState(listOf(page(null, 61)), 58, PageConfig(), 0)))
        assertEquals(180, source.getRefreshKey(PagingState(listOf(page(120, 60), page(180, 60)), 100, PageConfig(), 0)))
    }
}
