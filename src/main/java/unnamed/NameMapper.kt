package unnamed

/** The lines of [text] as a sequence (kind 4: the update card's release notes, one change a line). */
class NameMapper(@JvmField val kind: Int, @JvmField val text: CharSequence) : Sequence<String> {
    override fun iterator(): Iterator<String> = text.lineSequence().iterator()
}
