package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.SeriesEntity

internal class SeriesEpisodeLoader {

    suspend fun checkPin(
        viewModel: ParentalPinViewModel,
        pin: String,
        owner: (Boolean) -> Unit
    ) {
        val repository = viewModel.parentalControlRepository
        val settings = repository.settings.first()
        val newState = !settings.enabled

        val valid = pin.length == 4 && pin.all { it in '0'..'9' }

        val isCorrect = when {
            !valid -> false
            !settings.enabled ->
                if (settings.pinSet) repository.verifyPin(pin) is PinVerified else pin == "6969"
            settings.pinSet -> repository.verifyPin(pin) is PinVerified
            // The default PIN is accepted until a PIN has been set
            else -> pin == "6969"
        }

        if (isCorrect) {
            repository.setParentalControl(newState, newState)
        }
        owner(isCorrect)
    }

    suspend fun handleTap(
        x: Int,
        y: Int,
        lastTapTime: MutableLongState,
        tapCount: MutableIntState,
        visible: MutableState<Boolean>
    ) {
        if (x < 0 || y < 40) return

        val now = TimeUtils.now()
        // Taps closer than 260 ms count as one series; three of them show the overlay
        tapCount.intValue = if (now - lastTapTime.longValue < 260L) tapCount.intValue + 1 else 0
        lastTapTime.longValue = now
        if (tapCount.intValue >= 3) {
            visible.value = true
        }
        delay(700L)
        visible.value = false
        tapCount.intValue = 0
    }

    suspend fun requestFocusWithRetry(focusRequester: FocusRequester) {
        // Focus can fail until the target is attached, so retry on the next frames
        repeat(30) {
            withFrameNanos { }
            val result = runCatching { focusRequester.requestFocus() }
            if (result.isSuccess) return
        }
    }

    private fun loadEpisodesGrouped(
        seriesId: String,
        list: List<SeriesEntity>,
        tracklist: List<EpisodeEntity>,
        season: Int,
        episode: Int
    ): Episode? {

        val episodes =
            tracklist.map { it.toEpisodeModel() }

        val series =
            list.map { it.toSeriesModel() }

        val grouped = SeriesGrouper.groupBySeries(
            seriesId,
            series,
            emptyList(),
            episodes
        )

        return SeriesGrouper.findEpisode(grouped.episodes, season, episode)
    }

    suspend fun findEpisode(
        repository: SeriesRepository,
        seriesId: String,
        season: Int,
        episode: Int
    ): Episode? {
        val episodeDao = repository.episodeDao

        if (repository.featureFlags.isEnabled(Feature.SERIES_STITCHING)) {
            val list = repository.getSeriesWithStitches(seriesId)
            if (list.size > 1) {
                val tracklist = episodeDao.getEpisodesBySeriesIds(list.map { it.id })
                return loadEpisodesGrouped(seriesId, list, tracklist, season, episode)
            }
        }

        return episodeDao.getEpisode(seriesId, season, episode)?.toEpisodeModel()
    }
}
