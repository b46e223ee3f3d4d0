package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

// Plays of two minutes or more are counted per daypart in watch_habits; once a daypart has
// four hours and eight plays, the home weighs each kind by its share of the watched time.
class TimeAwareHomeTest : ViewModelFixture() {
    @Test
    fun habitsWeighTheHomeOnceADaypartHasEnoughHistory() = runBlocking {
        val profileId = 1L
        val fortyMinutes = 40 * 60_000L
        val now = System.currentTimeMillis()

        habits.maybeShowTimeAwarePrompt(profileId, "movie-1", ItemType.MOVIE, 60_000L, now) // too short: not counted
        repeat(5) { habits.maybeShowTimeAwarePrompt(profileId, "movie-$it", ItemType.MOVIE, fortyMinutes, now) }
        repeat(2) { habits.maybeShowTimeAwarePrompt(profileId, "series-$it", ItemType.SERIES, fortyMinutes, now) }
        // Seven plays, 4 h 40 min: not enough plays yet.
        assertEquals(HabitState.EMPTY, habits.currentHabitState(profileId))

        habits.maybeShowTimeAwarePrompt(profileId, "movie-9", ItemType.MOVIE, fortyMinutes, now)
        val fresh = TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, io)
        val state = fresh.currentHabitState(profileId)
        assertEquals(0.75f, state.values[CategoryKind.MOVIES]!!, 0.001f)
        assertEquals(0.25f, state.values[CategoryKind.SERIES]!!, 0.001f)

        // With the feature switched off, the home is not weighed.
        store.saveFlag(TuningMode.TIME_AWARE_HOME.key, false)
        assertEquals(HabitState.EMPTY, TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, io).currentHabitState(profileId))
    }
}
