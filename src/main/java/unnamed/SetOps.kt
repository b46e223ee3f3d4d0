package unnamed

/** The set helper CategoryScorer calls: a copy of [set] with [element] added, in insertion order. */
object SetOps {
    @JvmStatic
    fun <T> plus(set: Set<T>, element: T): LinkedHashSet<T> = LinkedHashSet(set).apply { add(element) }
}
