/*
 * Seeds one favourite whose movie exists and one ("gone") with no movie row. The test then drives
 * FavoriteViewModel and, after each action, polls uiState until it reaches the expected shape.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.MovieEntity

// My List counts the active profile's favourites, removes those whose film left the catalogue,
// and clears only on the second press.
class FavoritesListTest : ViewModelFixture(unconfinedMain = true) {
    /**
     * Polls the view model's uiState until check holds and returns the state that matched.
     */
    private fun FavoriteViewModel.awaitState(check: (FavoriteUiState) -> Boolean) = pollState({ uiState.value }, check)

    @Test
    fun missingFavouritesAreRemovedAndClearAsksTwice() {
        runBlocking {
            val profile = insertActiveProfile()
            val source = insertSource("XTREAM", "http://127.0.0.1")
            db.vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Heat", "heat")))
            db.playbackDao().addFavorite(FavoriteEntity(profile, "m1", "MOVIE", 0, 1))
            db.playbackDao().addFavorite(FavoriteEntity(profile, "gone", "MOVIE", 1, 2))
        }
        val vm = FavoriteViewModel(favourites, profiles)

        val first = vm.awaitState { !it.loading && it.entries.count() == 2 }
        assertEquals(FavoriteCounts(0, 2, 0, 1), first.entries)

        // Only the favourite without a catalogue row is removed; m1 stays.
        vm.removeMissing()
        assertEquals(listOf("m1"), vm.awaitState { it.entries.missingCount == 0 }.items.map { it.itemId })

        // The first press only asks for confirmation, and the next assertion shows one favourite
        // is still there.
        vm.clear()
        assertEquals(true, vm.awaitState { it.confirmingClear }.confirmingClear)
        assertEquals(1, (vm.uiState.value as FavoriteUiState).entries.count())
        // The second press empties the list and also turns the confirmation flag off.
        vm.clear()
        val cleared = vm.awaitState { it.entries.count() == 0 }
        assertEquals(false to 0, cleared.confirmingClear to cleared.entries.count())
    }
}
