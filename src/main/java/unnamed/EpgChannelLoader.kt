/*
 * Picks, according to kind, a flow built from the view model's repositories and the incoming
 * value, and forwards all of its values into the given collector. The value must have the type
 * that the kind expects, or its cast throws a ClassCastException. Several branches use mapLatest,
 * so a new upstream value cancels the work still running for the previous one.
 */
package unnamed

import androidx.room.CoroutinesRoom
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

/**
 * Latest-value flow switches used by the schedule screen. [kind] picks the step
 * and the type of the incoming value.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EpgChannelLoader(private val viewModel: ScheduleViewModel, private val kind: Int) {

    /**
     * Kinds 0 to 6 expect, in order, a ChannelLoadCoroutine, a Boolean, a Triple, a String, a
     * nullable TvChannel, a Pair and a Pair; any other kind expects a Number. Each branch ends in
     * emitAll, which suspends until the chosen flow completes or collection is cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val repository = viewModel.repository
                val key = value as ChannelLoadCoroutine
                val channelId = key.channelId
                val profileId = key.profileId
                val includeAll = key.includeAll
                val filter = key.filter
                // The two sentinel ids are checked before any lookup. Only other ids go to
                // lookupNetworkImage, and a null result from it falls back to observing channels
                // by that id.
                val source: Flow<*> = if (channelId == "__favorites__") {
                    SimpleFlow(0, FavoritesFlow(repository.favoritesDao.observeFavorites(profileId), 1))
                } else if (channelId == "__all__") {
                    ChannelListFlow(repository.observeChannels(null, !includeAll, filter, 2000), 3)
                } else {
                    val group = lookupNetworkImage(channelId)
                    if (group == null) {
                        ChannelListFlow(repository.observeChannels(channelId, !includeAll, filter, 2000), 4)
                    } else {
                        // Only a two-letter country code is passed on as region.
                        val country = Locale.getDefault().country
                        // For example "US" is kept, while a country of any other length becomes
                        // null.
                        val region = if (country.length == 2) country else null
                        // mapLatest reruns ProviderChannelsBlock with the group's id on each
                        // providersState emission and cancels the run still in progress.
                        ProviderChannelFlow(
                            repository.providersState.mapLatest(
                                ProviderChannelsBlock(repository, group.id, !includeAll, filter, region)
                            ),
                            viewModel,
                            1,
                        )
                    }
                }
                collector.emitAll(source)
            }
            1 -> {
                val flag = value as Boolean
                val repository = viewModel.repository
                collector.emitAll(repository.channelsState.mapLatest(ChannelStateBlock(repository, !flag)))
            }
            2 -> {
                val (channel, flag, filter) = value as Triple<SelectedChannel?, Boolean, ChannelFilter>
                val source: Flow<*> = if (channel == null) {
                    SimpleFlow(5, null)
                } else {
                    SimpleFlow(6, SelectedChannelBlock(channel, viewModel, flag, filter, 0))
                }
                collector.emitAll(source)
            }
            3 -> {
                val query = value as String
                collector.emitAll(SimpleFlow(6, QueryChannelsBlock(query, viewModel, 9)))
            }
            4 -> {
                val channel = value as TvChannel?
                val source: Flow<*> = if (channel == null) {
                    // A missing channel yields an empty list instead of touching the program
                    // repository.
                    SimpleFlow(5, emptyList<Any?>())
                } else {
                    val programs = viewModel.programRepository
                    val now = nowMillis()
                    // For archiveDays 5 the window starts at now minus 3 × 86400000 = 259200000
                    // ms, and for archiveDays 1 it starts at now minus 86400000 ms.
                    val days = channel.archiveDays
                    // At most three days of archive are looked back.
                    val since = now - (if (days <= 3) days else 3) * 86400000L
                    programs.sourceDao.observeSource(EpgSource.SYNTHETIC_EPG)
                        .mapLatest(ArchiveProgramsBlock(programs, channel, since))
                }
                collector.emitAll(source)
            }
            5 -> {
                val (flag, filter) = value as Pair<Boolean, ChannelFilter>
                collector.emitAll(viewModel.repository.observeGroups(filter, !flag))
            }
            6 -> {
                val (flag, filter) = value as Pair<Boolean, ChannelFilter>
                val repository = viewModel.repository
                val filtered = repository.channelsState.mapLatest(
                    FilteredChannelsBlock(repository, !flag, filter, 1)
                )
                collector.emitAll(ChannelListFlow(filtered, 2))
            }
            else -> {
                // Going through Number accepts either an Int or a Long.
                val id = (value as Number).toLong()
                val repository = viewModel.repository
                // Room reruns FavoriteQuery and emits again each time the favorites table is
                // invalidated; false means the query runs outside a transaction.
                val favorites = CoroutinesRoom.createFlow(
                    repository.favoriteStore.database,
                    false,
                    arrayOf("favorites"),
                    FavoriteQuery(11, id, "LIVE"),
                )
                collector.emitAll(FavoritesFlow(favorites, 2))
            }
        }
    }
}
