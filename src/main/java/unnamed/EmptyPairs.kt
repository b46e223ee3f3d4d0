package unnamed

/** The empty map a state starts with (ChannelGroup.descMap). */
object EmptyPairs : Map<Any?, Any?> by emptyMap()
