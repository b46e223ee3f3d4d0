package unnamed

/** [source] with [transform] applied to each item (kind 2: the update card's release-note lines, markers dropped). */
class ChainedMapper(
    @JvmField val source: Sequence<Any?>,
    @JvmField val transform: (Any?) -> Any?,
    @JvmField val kind: Int,
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.map(transform).iterator()
}
