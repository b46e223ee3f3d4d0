package unnamed

// Turns a list flow's value into the set the collectors hold (FlowMapper kinds 0 and 22), as the
// sibling mappers in ChannelMappingFlow do: toSet drops duplicates and keeps first-occurrence order.
object ChannelRanking {
    @JvmStatic
    fun rank(list: List<*>): Set<Any?> = list.toSet()
}
