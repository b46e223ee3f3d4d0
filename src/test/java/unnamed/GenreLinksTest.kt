package unnamed

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.MovieEntity

// The genres a playlist gives by label ("Comedy", "sci-fi") are listed, and a picked genre finds its titles.
class GenreLinksTest : ViewModelFixture() {
    @Test
    fun importedGenreLabelsAreListedAndFilter() = runBlocking {
        val source = insertSource()
        db.catalogDao().upsertCategories(listOf(CategoryEntity("action", source, "MOVIE", "Action")))
        val movie = MovieEntity("m1", source, "1", "Night Shift", "night shift", categoryId = "action")
        db.vodDao().upsertMovies(listOf(movie), CategoryMapping.categoryLinks("m1", source, ItemType.MOVIE, "Comedy", "Comedy, sci-fi", 1L), 1L)

        assertEquals(listOf(GenreSelector.SCI_FI, GenreSelector.COMEDY), content.observeGenreCounts(ItemType.MOVIE, true, LanguageFilter.ALL, null).first())
        val page = PagedQuery(SortOrder.RECENT, content, listOf("action"), GenreSelector.COMEDY, false, false, LanguageFilter.ALL, 0)()
            .load(PagingSource.LoadParams.Refresh(null, 60, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("m1"), page.data.map { (it as MovieEntity).id })
    }

    /** Genre names in other languages, and a group's name, are read by GenreClassifier ("Comédie" is COMEDY). */
    @Test
    fun genreNamesInOtherLanguagesAreStoredUnderTheirKeys() {
        assertEquals(listOf("COMEDY", "DRAMA", "CRIME"), CategoryMapping.categoryLinks("m1", 1L, ItemType.MOVIE, "FR | Comédie", "Drame, Policier", 1L).map { it.genre })
    }

    /** A category that is a hyphenated genre ("Sci-Fi") gives its whole name to a film without genres. */
    @Test
    fun aHyphenatedCategoryIsTheFilmsWholeGenre() {
        assertEquals("Sci-Fi", CategoryMapping.withMovieCategory(MovieEntity("m1", 1L, "1", "Night Shift", "night shift"), "Sci-Fi").genres)
    }
}
