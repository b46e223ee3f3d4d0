package unnamed

// The members of SeriesEpisodeLoader.kt (an R8-merged class) that wait on classes the tree lacks:
// checkPin (a parental settings flow with enabled/pinSet, PinVerified, setParentalControl) and
// findEpisode/loadEpisodesGrouped (SeriesRepository, Feature, SeriesGrouper). Out of the build (README).
// Move a member back to SeriesEpisodeLoader.kt once it compiles there.

import kotlinx.coroutines.flow.first
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.SeriesEntity

internal class SeriesEpisodeLoaderParked {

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
