package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The favourites repository ("My List" and favourite channels). Favourites are stored through the
 * playback DAO ([dao]: the favorites table, beside watch progress); channels and films or series
 * resolve through the catalog DAOs and the channel repository. Built by RecordingRepositoryFactory;
 * the favourite reads and writes run on [dispatcher].
 */
class CoroutineScopeHolder(
    val dao: DbHolder,
    val channelDao: ChannelDao,
    val vodDao: DatabaseHolder,
    val channelRepository: ChannelRepository,
    val dispatcher: CoroutineDispatcher,
)
