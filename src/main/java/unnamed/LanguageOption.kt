package unnamed

/** A language of the catalogue on the language filter page: its films and series ([count]) and whether the profile keeps it. */
data class LanguageOption(
    @JvmField val selected: Boolean,
    @JvmField val code: String,
    @JvmField val count: Int,
    @JvmField val name: String,
)
