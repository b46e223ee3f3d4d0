package unnamed

/** A channel brand (network) of the live index with the number of the profile's channels that carry it. */
data class ItemEntry(@JvmField val item: ChannelBrand, @JvmField val count: Int)
