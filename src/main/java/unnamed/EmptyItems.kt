package unnamed

/** The empty list a state starts with. */
object EmptyItems : List<Any?> by emptyList()
