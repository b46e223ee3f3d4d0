package unnamed

/**
 * A channel row of the live list: the channel ([entry], also read as [source]) and how it stands for a group.
 * The first commit's channel row (ChannelRowContent) reads it as its item: [id], [title], [number], [countryCode],
 * [timestamp] (an event's start), [subtitle] (the programme on now, filled in by the list) and [isActive] (the
 * channel last watched).
 */
class ChannelStatus(
    @JvmField val entry: GroupedChannel,
    @JvmField val kind: SourceKind,
    @JvmField val subtitle: String? = null,
    private val active: Boolean = false,
) {
    constructor(entry: GroupedChannel) : this(entry, entry.kind)

    val source: GroupedChannel get() = entry

    @JvmField val id: String = entry.channel.id
    @JvmField val title: String = entry.channel.name
    @JvmField val number: Int? = entry.channel.number
    @JvmField val countryCode: String? = entry.channel.country
    @JvmField val timestamp: Long? = entry.channel.eventStartAt

    fun isActive(): Boolean = active
}
