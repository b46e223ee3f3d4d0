package unnamed

import androidx.lifecycle.ViewModel

/**
 * The view model PairProvider builds over the channel repository and the profile repository (the
 * graph's channel list key). No screen in the tree obtains it yet, so it only holds the two.
 */
class ChannelProfilePair(
    val channelRepository: ChannelRepository,
    val profiles: ProfileRequest,
) : ViewModel()
