package unnamed

/** Sequence operations that the first commit's Java calls (Kotlin's SequencesKt). */
object SequenceOps {
    /** The non-null results of transform over source, in order (Kotlin's mapNotNull). */
    @JvmStatic
    fun mapNotNull(source: ItemSequence, transform: (Any?) -> Any?): FilteredSequence {
        val mapped = object : ItemSequence {
            override fun iterator(): Iterator<Any?> = source.map(transform).iterator()
        }
        return FilteredSequence(mapped, false) { it == null }
    }
}
