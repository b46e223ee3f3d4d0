package unnamed

/** A channel brand (network) of the live index with the number of the profile's channels that carry it. */
data class ItemEntry(@JvmField val item: Channel, @JvmField val count: Int) {
    /** [item] under the name the network key (ValueMapper mode 19) reads. */
    @JvmField
    val network: Channel = item
}
