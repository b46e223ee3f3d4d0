package unnamed

/** The empty set a state starts with (ChannelGroup.ids). */
object EmptyMapping : Set<Any?> by emptySet()
