package unnamed

/** Text to number, as the first commit's tasks read typed digits (ChannelSwitchTask). */
object TextParsing {
    /** The number [text] spells, or null when it is none. */
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}
