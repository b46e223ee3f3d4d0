package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.WatchProgressEntity

// The Movies screen's state for the active profile: only categories with titles it may see
// (its languages, no adult titles), its My List films and the films it watched to the end (92%); a
// chosen category without titles falls back to all.
class MoviesCatalogTest : ViewModelFixture(unconfinedMain = true) {
    private fun MovieListViewModel.awaitState(check: (VodUiState) -> Boolean) = pollState({ uiState.value }, check)

    private fun moviesViewModel() = MoviesViewModelFactory(
        ContextSupplier { content },
        ContextSupplier { favourites },
        ContextSupplier { progress },
        ContextSupplier { profiles },
    ).invoke() as MovieListViewModel

    @Test
    fun moviesGridFollowsTheProfile() {
        runBlocking {
            val profile = insertActiveProfile("en", hideAdult = true)
            insertMovies(insertSource())
            db.playbackDao().addFavorite(FavoriteEntity(profile, "m1", "MOVIE", 0, 1))
            db.playbackDao().insert(WatchProgressEntity(profile, "m1", "MOVIE", 93_000, 100_000, 1))
            db.playbackDao().insert(WatchProgressEntity(profile, "m2", "MOVIE", 10_000, 100_000, 2))
        }
        val vm = moviesViewModel()

        val state = vm.awaitState { it.categories.isNotEmpty() && it.favoriteIds.isNotEmpty() && it.progress.size == 2 }
        assertEquals(listOf("action" to 1), state.categories.map { (it as CategoryEntity).id to it.itemCount })
        assertEquals(setOf("m1"), state.favoriteIds)
        assertEquals(setOf("m1"), state.watchedIds)
        assertEquals(true, state.languageFiltered)

        vm.searchQuery.value = "action"
        assertEquals("action", vm.awaitState { it.selectedCategoryId == "action" }.selectedCategoryId)
        vm.searchQuery.value = "drama"
        assertEquals("__all__", vm.awaitState { it.selectedCategoryId == "__all__" }.selectedCategoryId)
    }

    // A profile that keeps no language follows its kept countries' languages (MultiStepSuspendFn case 10):
    // Germany keeps m2 (de) and drops m1 (en).
    @Test
    fun withNoLanguageKeptMoviesFollowTheKeptCountries() {
        runBlocking {
            replaceProfileCountries(db.profileDao(), insertActiveProfile(hideAdult = true), listOf("DE"))
            insertMovies(insertSource())
        }
        val state = moviesViewModel().awaitState { it.categories.isNotEmpty() }
        assertEquals(listOf("action" to 1), state.categories.map { (it as CategoryEntity).id to it.itemCount })
    }

    // The hero shows the focused film's backdrop, else its poster (the first commit's MediaItemMapper case 2).
    @Test
    fun theHeroTakesTheFocusedFilmsPosterWhenItHasNoBackdrop() {
        runBlocking { insertMovies(insertSource()) }
        val vm = moviesViewModel()
        vm.selectedItem.value = Movie("m9", 1, "9", "Quiet", null, "http://127.0.0.1/q.png", null, null, null, null, listOf("Comedy", "Romance", "Drama"), emptyList<String>(), null, 0, "mp4", null, null, null, null, false, 0)
        val state = vm.awaitState { it.focusedTitle == "Quiet" }
        assertEquals("http://127.0.0.1/q.png", state.focusedBackdrop)
        // Its tags: the first two genres as one, "Comedy, Romance" (MediaItemMapper case 2).
        assertEquals(listOf("Comedy, Romance"), state.focusedMeta)
    }
}
