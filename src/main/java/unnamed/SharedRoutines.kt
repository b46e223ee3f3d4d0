package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The catalogue grid's pieces that AppUtils2.catalogGrid calls by this name. */
object SharedRoutines {
    /**
     * The Sort and Genre column at the grid's left: the first commit's SortAndGenreSection lists the sorts, then
     * "All genres" and the genres (or "No genres yet"); the genres are disabled while [genreEnabled] is false.
     */
    @Composable
    fun filterBar(
        genres: List<GenreSelector>,
        genre: GenreSelector?,
        onGenreSelected: (GenreSelector?) -> Unit,
        sort: Sorter,
        onSortSelected: (Sorter) -> Unit,
        modifier: Modifier,
        sortOptions: List<Sorter>,
        genreEnabled: Boolean,
    ) {
        // The section's sort entries are the sorts' orders (its keys name a SortOrder). Both entry lambdas reach it
        // as the ComposableLambda objects the Compose compiler makes of them (a function-type cast would check arity 2).
        val sortEntry: @Composable (Any?, Boolean) -> Unit = { order, picked ->
            val sorter = sortOptions.first { it.order == order }
            CatalogChipButton(sortLabel(sorter), picked) { onSortSelected(sorter) }
        }
        val genreEntry: @Composable (Any?, Boolean) -> Unit = { item, picked ->
            val choice = item as GenreSelector?
            CatalogChipButton(choice?.label ?: "All genres", picked, genreEnabled) { onGenreSelected(choice) }
        }
        LazyColumn(modifier, contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            SortAndGenreSection(
                sortOptions.map { it.order }, genres, sort, sortEntry as ComposableLambda,
                genreEnabled, genre, genreEntry as ComposableLambda,
            ).invoke(this)
        }
    }
}
