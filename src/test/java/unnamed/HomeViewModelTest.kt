/*
 * Seeds a profile, movies, a series and watch progress, builds the home view model through
 * GuideViewModelFactory, and polls resultState until loading and refreshing are both done. The
 * first test checks each row's key and items, the hero, and that a focused tile takes the hero
 * over. The second test seeds eight series sessions through habits and checks the row order that
 * results.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.WatchProgressEntity

// The home view model builds the active profile's rows (continue watching, new and top titles
// in its languages, adult titles hidden), picks the hero and lets a focused tile take it over.
class HomeViewModelTest : ViewModelFixture(unconfinedMain = true) {
    private fun FlowViewModel.awaitState(check: (HomeContent) -> Boolean) = pollState({ resultState.value }, check)

    @Test
    fun homeRowsFollowTheProfile() {
        runBlocking {
            val profile = insertActiveProfile("en", "??", hideAdult = true)
            val source = insertSource("XTREAM", "http://127.0.0.1")
            // m2 is French and m3 is adult, so with an English profile that hides adult titles
            // only m1 reaches the new and top film rows.
            db.vodDao().upsertMovies(listOf(
                MovieEntity("m1", source, "1", "Heat", "heat", year = 1995, backdropUrl = "http://127.0.0.1/heat.jpg", rating = 8.3f, plot = "A heist.", language = "en", addedAt = 1),
                MovieEntity("m2", source, "2", "Amelie", "amelie", language = "fr", addedAt = 2),
                MovieEntity("m3", source, "3", "Late", "late", language = "en", isAdult = true, addedAt = 3),
            ))
            db.vodDao().upsertSeries(listOf(SeriesEntity("s1", source, "7", "Dark", "dark", posterUrl = "http://127.0.0.1/dark.jpg", language = "en")))
            db.vodDao().upsertEpisodes(listOf(EpisodeEntity("e1", "s1", source, "71", 1, 2, "Lies")))
            db.vodDao().upsertVariants2(listOf(GenreVariant("m1", "MOVIE", "CRIME")))
            // m1 is 10% watched and e1 a third; both feed the continue row, in that order.
            db.playbackDao().insert(WatchProgressEntity(profile, "m1", "MOVIE", 600_000, 6_000_000, 2_000))
            db.playbackDao().insert(WatchProgressEntity(profile, "e1", "SERIES", 1_000, 3_000, 1_000, "s1"))
        }
        val vm = GuideViewModelFactory(ContextSupplier { home }, ContextSupplier { profiles }).invoke() as FlowViewModel

        val state = vm.awaitState { !it.loading && !it.refreshing }
        assertEquals(
            listOf(
                "continue" to listOf("m1", "e1"),
                "new-movies" to listOf("m1"),
                "new-series" to listOf("s1"),
                "top-movies" to listOf("m1"),
                "top-series" to listOf("s1"),
            ),
            state.rows.map { row -> row.key to row.items.map { it.id } },
        )
        assertEquals(listOf("m1", "A heist.", "Play"), state.nowPlayingCard!!.let { listOf(it.item.id, it.synopsis, it.playLabel) })
        // The greeting depends on the time of day the test runs, so any of the four greetings is
        // accepted.
        assertTrue(state.greeting in listOf("Good morning", "Good afternoon", "Good evening", "Still up"))

        // Focusing the continue row's second tile, episode e1, makes the hero follow it; the card
        // then shows the series title Dark and a Resume label.
        vm.queryState.value = state.rows[0].items[1]
        val focused = vm.awaitState { it.nowPlayingCard?.item?.id == "e1" }.nowPlayingCard!!
        assertEquals(listOf("Dark", "Resume"), listOf(focused.item.title, focused.playLabel))
    }

    // Once a daypart has enough history, its habits order the rows (CategoryScorer): here only
    // series were watched, so the series rows come before the film rows. No film was watched, so no
    // genre is known and MovieQueryCoroutine gives no "top-movies".
    @Test
    fun homeRowsFollowTheDaypartsHabits() {
        runBlocking {
            val profile = insertActiveProfile("en", hideAdult = true)
            val source = insertSource("XTREAM", "http://127.0.0.1")
            db.vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Heat", "heat", language = "en", addedAt = 1)))
            db.vodDao().upsertSeries(listOf(SeriesEntity("s1", source, "7", "Dark", "dark", language = "en")))
            val now = System.currentTimeMillis()
            // Eight 40-minute series sessions stamped with the current time, so they count toward
            // the daypart that the view model built right after will see.
            repeat(8) { habits.maybeShowTimeAwarePrompt(profile, "series-$it", ItemType.SERIES, 40 * 60_000L, now) }
        }
        val vm = GuideViewModelFactory(ContextSupplier { home }, ContextSupplier { profiles }).invoke() as FlowViewModel

        val state = vm.awaitState { !it.loading && !it.refreshing }
        // Both series rows lead and no top-movies key appears.
        assertEquals(listOf("new-series", "top-series", "new-movies"), state.rows.map { it.key })
    }
}
