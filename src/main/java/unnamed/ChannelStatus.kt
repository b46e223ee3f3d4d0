package unnamed

/** A channel row of the live list: the channel ([entry], also read as [source]) and how it stands for a group. */
class ChannelStatus(@JvmField val entry: GroupedChannel, @JvmField val kind: SourceKind) {
    constructor(entry: GroupedChannel) : this(entry, entry.kind)

    val source: GroupedChannel get() = entry
}
