package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher the Stalker VOD import runs on (VodItemMapper, ChannelVodImporter). */
typealias IoDispatcher = CoroutineDispatcher
