/*
 * Seeds one movie, one series with an episode, and a genre link for the movie. Three progress
 * entries then go through home.mapToContentItems, and its result is reused to build the hero and
 * to find the dominant genre.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

// Continue Watching turns saved progress into home tiles (movies by title and year, episodes
// under their series as SxxEyy), drops entries whose title is gone, picks the hero and the genre.
class HomeContinueWatchingTest : ViewModelFixture() {
    @Test
    fun progressBecomesHomeTiles() = runBlocking {
        val source = insertSource("XTREAM", "http://127.0.0.1")
        db.vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Heat", "heat", year = 1995, backdropUrl = "http://127.0.0.1/heat.jpg", plot = "A heist.")))
        db.vodDao().upsertSeries(listOf(SeriesEntity("s1", source, "7", "Dark", "dark", posterUrl = "http://127.0.0.1/dark.jpg")))
        db.vodDao().upsertEpisodes(listOf(EpisodeEntity("e1", "s1", source, "71", 1, 2, "Lies")))
        db.vodDao().upsertVariants2(listOf(GenreVariant("m1", "MOVIE", "CRIME")))

        // The "gone" entry names no stored title, so it produces no tile and only two items come
        // back.
        val items = home.mapToContentItems(listOf(
            WatchProgress("m1", 1, ItemType.MOVIE, 600_000, 6_000_000, 2_000, null),
            WatchProgress("e1", 1, ItemType.SERIES, 1_000, 3_000, 1_000, "s1"),
            WatchProgress("gone", 1, ItemType.MOVIE, 1_000, 3_000, 500, null),
        ))
        // Movie tiles carry their own id as the second value; the episode tile carries null and
        // shows S01E02, built from season 1, episode 2.
        assertEquals(listOf(Triple("Heat", "1995", "m1"), Triple("Dark", "S01E02 · Lies", null)),
            items.map { (item, movieId) -> Triple(item.title, item.subtitle, movieId) })
        // 600,000 of 6,000,000 ms watched gives 0.1.
        assertEquals(0.1f, items[0].first.progress!!, 0.001f)

        val hero = home.buildFeaturedItem(listOf(ContentSection("continue", "Continue watching", null, SectionUi.WIDE, ArrayList(items.map { it.first }))))!!
        assertEquals(listOf("m1", "A heist.", "Play"), listOf(hero.item.id, hero.synopsis, hero.playLabel))
        // CRIME comes from m1's genre link, the only one seeded.
        assertEquals(GenreSelector.CRIME, home.dominantGenre(items))
    }
}
